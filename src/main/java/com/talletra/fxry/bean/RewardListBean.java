/*
 * Holds a page of reward-and-punishment summary rows with a total count, result code and message.
 * Each RewardList row is a slimmer form of RewardDetailBean.RewardDetail. It keeps the id, name,
 * date, codes and their readable _str forms, but has no sex, rctype or apcontent fields, though it
 * does carry rctype_str. The count and the rows are set independently, so total is not derived
 * from the list size.
 */
package com.talletra.fxry.bean;

import java.util.ArrayList;

/**
 * Description:查询重点人员奖惩信息实体
 */
public class RewardListBean {

    /**
     * Kept as a String, unlike code; nothing here parses it or checks it against
     * rcawpunVo_list.size().
     */
    private String total; //总数
    private int code;
    private String message;
    private ArrayList<RewardList> rcawpunVo_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public RewardListBean() {
    }

    /**
     * Sets everything except total, which stays null until setTotal is called.
     */
    public RewardListBean(int code, String message, ArrayList<RewardList> rcawpunVo_list) {
        this.code = code;
        this.message = message;
        this.rcawpunVo_list = rcawpunVo_list;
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

    /**
     * Returns the stored list itself, so changes made through it alter this bean's contents.
     */
    public ArrayList<RewardList> getRcawpunVo_list() {
        return rcawpunVo_list;
    }

    public void setRcawpunVo_list(ArrayList<RewardList> rcawpunVo_list) {
        this.rcawpunVo_list = rcawpunVo_list;
    }

    @Override
    public String toString() {
        // Prints code, message and the list, whose elements use RewardList.toString; total does
        // not appear in the output.
        return "RewardListBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", rcawpunVo_list=" + rcawpunVo_list +
                '}';
    }

    /**
     * Non-static inner class, so rows are built through an enclosing bean, as in bean.new
     * RewardList(...).
     */
    public class RewardList {
        private String rcawpunid; //主键
        private String personname; //姓名
        private String apdate; //奖惩日期
        private String apcode; //奖惩编码 参考  RewardDetailBean
        private String monitorlevel;//MONITOR_LEVEL 控制级别
        /**
         * Present even though this row type has no rctype field to pair with it.
         */
        private String rctype_str;//PERMISSION_TYPE 解释
        private String apcode_str;//奖惩编码 解释
        private String monitorlevel_str;//MONITOR_LEVEL 解释

        public RewardList() {
        }

        /**
         * All eight parameters are Strings taken in the same order as the fields, so a swapped
         * pair still compiles.
         */
        public RewardList(String rcawpunid, String personname, String apdate, String apcode, String monitorlevel, String rctype_str, String apcode_str, String monitorlevel_str) {
            this.rcawpunid = rcawpunid;
            this.personname = personname;
            this.apdate = apdate;
            this.apcode = apcode;
            this.monitorlevel = monitorlevel;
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

        public String getMonitorlevel() {
            return monitorlevel;
        }

        public void setMonitorlevel(String monitorlevel) {
            this.monitorlevel = monitorlevel;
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
            // Every field is quoted, including code values, because all of them are Strings.
            return "RewardList{" +
                    "rcawpunid='" + rcawpunid + '\'' +
                    ", personname='" + personname + '\'' +
                    ", apdate='" + apdate + '\'' +
                    ", apcode='" + apcode + '\'' +
                    ", monitorlevel='" + monitorlevel + '\'' +
                    ", rctype_str='" + rctype_str + '\'' +
                    ", apcode_str='" + apcode_str + '\'' +
                    ", monitorlevel_str='" + monitorlevel_str + '\'' +
                    '}';
        }
    }
}
