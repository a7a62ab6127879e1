/*
 * Holds a numeric code, a message and one nested PersonDetail record. The record carries an id, a
 * name, level and type codes with their display texts, work date, place and hours, an organisation
 * name, and workexam. Values are set through the constructor or setters and returned unchanged by
 * getters. PersonDetail is a non-static inner class, so it is created from an enclosing
 * PersonDetailBean. Neither class overrides toString.
 */
package com.talletra.fxry.bean;

public class PersonDetailBean {
    /**
     * Defaults to 0 until the constructor or setCode assigns it.
     */
    private int code;
    private String message;

    public PersonDetailBean() {
    }

    /**
     * Stores the given PersonDetail reference as is; passing null leaves the record absent.
     */
    public PersonDetailBean(int code, String message, PersonDetail rcedupubworkVo) {
        this.code = code;
        this.message = message;
        this.rcedupubworkVo = rcedupubworkVo;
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
     * Declared after the methods that use it, which Java permits for fields, so moving it changes
     * nothing.
     */
    private PersonDetail rcedupubworkVo;
    /**
     * Because it is an inner class, each instance needs an enclosing bean, for example bean.new
     * PersonDetail().
     */
    public  class PersonDetail{
        // id
        private String rcedupubworkid;
        // 人员姓名
        private String personname;
        // 监管等级
        private String monitorlevel;
        // 人员类别
        private String rctype;
        // 工作日期
        private String workdate;
        // 工作地点
        private String workplace;
        // 工作时长
        private int workhours;
        // 单位名称
        private String orgname;
        /**
         * Plain text with no label of its own; in the full constructor it is the ninth argument,
         * between orgname and rctype_str.
         */
        private String workexam;
        //人员类别内容
        private String rctype_str;
        // 监管等级内容
        private String monitorlevel_str;

        public PersonDetail() {
        }

        /**
         * Takes eleven values in field declaration order. workhours is the only int, and it is 0
         * when the no-argument constructor is used.
         */
        public PersonDetail(String rcedupubworkid, String personname, String monitorlevel, String rctype, String workdate, String workplace, int workhours, String orgname, String workexam, String rctype_str, String monitorlevel_str) {
            this.rcedupubworkid = rcedupubworkid;
            this.personname = personname;
            this.monitorlevel = monitorlevel;
            this.rctype = rctype;
            this.workdate = workdate;
            this.workplace = workplace;
            this.workhours = workhours;
            this.orgname = orgname;
            this.workexam = workexam;
            this.rctype_str = rctype_str;
            this.monitorlevel_str = monitorlevel_str;
        }

        public String getRcedupubworkid() {
            return rcedupubworkid;
        }

        public void setRcedupubworkid(String rcedupubworkid) {
            this.rcedupubworkid = rcedupubworkid;
        }

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getMonitorlevel() {
            return monitorlevel;
        }

        public void setMonitorlevel(String monitorlevel) {
            this.monitorlevel = monitorlevel;
        }

        public String getRctype() {
            return rctype;
        }

        public void setRctype(String rctype) {
            this.rctype = rctype;
        }

        public String getWorkdate() {
            return workdate;
        }

        public void setWorkdate(String workdate) {
            this.workdate = workdate;
        }

        public String getWorkplace() {
            return workplace;
        }

        public void setWorkplace(String workplace) {
            this.workplace = workplace;
        }

        public int getWorkhours() {
            return workhours;
        }

        public void setWorkhours(int workhours) {
            this.workhours = workhours;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getWorkexam() {
            return workexam;
        }

        public void setWorkexam(String workexam) {
            this.workexam = workexam;
        }

        public String getRctype_str() {
            return rctype_str;
        }

        public void setRctype_str(String rctype_str) {
            this.rctype_str = rctype_str;
        }

        public String getMonitorlevel_str() {
            return monitorlevel_str;
        }

        public void setMonitorlevel_str(String monitorlevel_str) {
            this.monitorlevel_str = monitorlevel_str;
        }
    }

    /**
     * Returns the stored reference, which is null until the constructor or setRcedupubworkVo sets
     * it.
     */
    public PersonDetail getRcedupubworkVo() {
        return rcedupubworkVo;
    }

    public void setRcedupubworkVo(PersonDetail rcedupubworkVo) {
        this.rcedupubworkVo = rcedupubworkVo;
    }
}
