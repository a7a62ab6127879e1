/*
 * Wraps one reward-and-punishment record in a response envelope of a result code and message, with
 * getters, setters and toString at both levels. RewardDetail keeps each coded value (apcode,
 * rctype, monitorlevel) beside a matching _str field for its readable form. Nothing here derives
 * one from the other, so whoever fills the bean must set both. The outer toString embeds the inner
 * one, so printing the bean prints the whole record.
 */
package com.talletra.fxry.bean;

/**
 * Description: 重点人员奖惩明细实体
 */
public class RewardDetailBean {

    private int code;
    private String message;
    /**
     * A single record, not a list; it is null until set through the constructor or setRcawpunVo.
     */
    private RewardDetail rcawpunVo;

    public RewardDetailBean() {
    }

    /**
     * Qualifying the parameter as RewardDetailBean.RewardDetail names the same inner type as the
     * field, and the reference is stored without copying.
     */
    public RewardDetailBean(int code, String message, RewardDetailBean.RewardDetail rcawpunVo) {
        this.code = code;
        this.message = message;
        this.rcawpunVo = rcawpunVo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RewardDetail getRcawpunVo() {
        return rcawpunVo;
    }

    public void setRcawpunVo(RewardDetail rcawpunVo) {
        this.rcawpunVo = rcawpunVo;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, and rcawpunVo is expanded
        // through its own toString; a bean made with the no-arg constructor prints
        // RewardDetailBean{code=0, message='null', rcawpunVo=null}.
        return "RewardDetailBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", rcawpunVo=" + rcawpunVo +
                '}';
    }

    /**
     * Non-static inner class: creating one needs an enclosing RewardDetailBean, as in bean.new
     * RewardDetail(), and each instance keeps a reference to that outer bean.
     */
    public class RewardDetail {
        private String rcawpunid;  //主键
        private String personname;  //姓名
        /**
         * Held as a string, so no date format is checked here and the value passes through as
         * given.
         */
        private String apdate; //奖惩日期
        private String apcode; //奖惩编码
        private String sex; //性别
        private String rctype;//PERMISSION_TYPE 取值
        private String monitorlevel;//MONITOR_LEVEL 取值
        private String apcontent;//工作内容
        private String rctype_str;//PERMISSION_TYPE 解释
        private String apcode_str;//奖惩编码 解释
        private String monitorlevel_str;//MONITOR_LEVEL 解释

        public RewardDetail() {
        }

        /**
         * Arguments map to fields strictly by position and all are Strings, so swapping two of
         * them, such as apcode and apcode_str, still compiles and goes unnoticed.
         */
        public RewardDetail(String rcawpunid, String personname, String apdate, String apcode, String sex, String rctype, String monitorlevel, String apcontent, String rctype_str, String apcode_str, String monitorlevel_str) {
            this.rcawpunid = rcawpunid;
            this.personname = personname;
            this.apdate = apdate;
            this.apcode = apcode;
            this.sex = sex;
            this.rctype = rctype;
            this.monitorlevel = monitorlevel;
            this.apcontent = apcontent;
            this.rctype_str = rctype_str;
            this.apcode_str = apcode_str;
            this.monitorlevel_str = monitorlevel_str;
        }

        public String getRcawpunid() {
            return rcawpunid;
        }

        public void setRcawpunid(String rcawpunid) {
            this.rcawpunid = rcawpunid;
        }

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getApdate() {
            return apdate;
        }

        public void setApdate(String apdate) {
            this.apdate = apdate;
        }

        public String getApcode() {
            return apcode;
        }

        public void setApcode(String apcode) {
            this.apcode = apcode;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRctype() {
            return rctype;
        }

        public void setRctype(String rctype) {
            this.rctype = rctype;
        }

        public String getMonitorlevel() {
            return monitorlevel;
        }

        public void setMonitorlevel(String monitorlevel) {
            this.monitorlevel = monitorlevel;
        }

        public String getApcontent() {
            return apcontent;
        }

        public void setApcontent(String apcontent) {
            this.apcontent = apcontent;
        }

        public String getRctype_str() {
            return rctype_str;
        }

        public void setRctype_str(String rctype_str) {
            this.rctype_str = rctype_str;
        }

        public String getApcode_str() {
            return apcode_str;
        }

        public void setApcode_str(String apcode_str) {
            this.apcode_str = apcode_str;
        }

        public String getMonitorlevel_str() {
            return monitorlevel_str;
        }

        public void setMonitorlevel_str(String monitorlevel_str) {
            this.monitorlevel_str = monitorlevel_str;
        }

        @Override
        public String toString() {
            // Lists all eleven fields in declaration order, each quoted, with null shown as
            // 'null'.
            return "RewardDetail{" +
                    "rcawpunid='" + rcawpunid + '\'' +
                    ", personname='" + personname + '\'' +
                    ", apdate='" + apdate + '\'' +
                    ", apcode='" + apcode + '\'' +
                    ", sex='" + sex + '\'' +
                    ", rctype='" + rctype + '\'' +
                    ", monitorlevel='" + monitorlevel + '\'' +
                    ", apcontent='" + apcontent + '\'' +
                    ", rctype_str='" + rctype_str + '\'' +
                    ", apcode_str='" + apcode_str + '\'' +
                    ", monitorlevel_str='" + monitorlevel_str + '\'' +
                    '}';
        }
    }
}
