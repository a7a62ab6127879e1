/*
 * Holds a list of per-person community-service summary rows with a total count, result code and
 * message. ServiceDetailListBean carries one row per work entry. Each ServiceList row here instead
 * holds hours, a sign month and a mark year as ints, plus a text field nedupubwork, beside the
 * monitorlevel and rctype codes and their _str forms. Only the inner ServiceList overrides
 * toString; the outer bean keeps Object's default.
 */
package com.talletra.fxry.bean;

import java.util.ArrayList;

/**
 * Description: 重点人员参加社区服务列表实体
 */
public class ServiceListBean {

    /**
     * A text count set separately from the rows; nothing checks it against the list size.
     */
    private String total;//总数
    private int code;
    private String message;
    private ArrayList<ServiceList> rcedupubworkVo_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ServiceListBean() {
    }

    /**
     * Leaves total null, so call setTotal after construction when a count is needed.
     */
    public ServiceListBean(int code, String message, ArrayList<ServiceList> rcedupubworkVo_list) {
        this.code = code;
        this.message = message;
        this.rcedupubworkVo_list = rcedupubworkVo_list;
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
     * Returns the internal list, not a copy, so edits made through it change this bean.
     */
    public ArrayList<ServiceList> getRcedupubworkVo_list() {
        return rcedupubworkVo_list;
    }

    public void setRcedupubworkVo_list(ArrayList<ServiceList> rcedupubworkVo_list) {
        this.rcedupubworkVo_list = rcedupubworkVo_list;
    }

    /**
     * Non-static inner class: rows are built with bean.new ServiceList(...), which also ties each
     * row to that bean.
     */
    public class ServiceList {
        private String rcedupubworkid; //编码
        private String personname;//姓名
        private String monitorlevel;//MONITOR_LEVEL 控制级别
        private String rctype;//PERMISSION_TYPE
        /**
         * An int month with no range check, so any value, including 0 or 13, is stored as given; 0
         * is also what the no-arg constructor leaves.
         */
        private int signmonth; //社区服务时间（月）
        private String rctype_str;//PERMISSION_TYPE 解释
        private String monitorlevel_str;//MONITOR_LEVEL 解释
        /**
         * Defaults to 0 like the other int fields, so an unset value and a real zero look the
         * same.
         */
        private int workhours;//累计工作小时数
        private String nedupubwork;//社区矫正期内未参加公益活动
        private int markyear;//记分年份

        public ServiceList() {
        }

        /**
         * Takes ten positional arguments: signmonth, workhours and markyear are ints at positions
         * five, eight and ten, and the Strings between them can be swapped without a compile
         * error.
         */
        public ServiceList(String rcedupubworkid, String personname, String monitorlevel, String rctype, int signmonth, String rctype_str, String monitorlevel_str, int workhours, String nedupubwork, int markyear) {
            this.rcedupubworkid = rcedupubworkid;
            this.personname = personname;
            this.monitorlevel = monitorlevel;
            this.rctype = rctype;
            this.signmonth = signmonth;
            this.rctype_str = rctype_str;
            this.monitorlevel_str = monitorlevel_str;
            this.workhours = workhours;
            this.nedupubwork = nedupubwork;
            this.markyear = markyear;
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

        public int getSignmonth() {
            return signmonth;
        }

        public void setSignmonth(int signmonth) {
            this.signmonth = signmonth;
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

        public int getWorkhours() {
            return workhours;
        }

        public void setWorkhours(int workhours) {
            this.workhours = workhours;
        }

        public String getNedupubwork() {
            return nedupubwork;
        }

        public void setNedupubwork(String nedupubwork) {
            this.nedupubwork = nedupubwork;
        }

        public int getMarkyear() {
            return markyear;
        }

        public void setMarkyear(int markyear) {
            this.markyear = markyear;
        }

        @Override
        public String toString() {
            // Int fields print unquoted and String fields quoted, so a row made with the no-arg
            // constructor shows signmonth=0 but rctype='null'.
            return "ServiceList{" +
                    "rcedupubworkid='" + rcedupubworkid + '\'' +
                    ", personname='" + personname + '\'' +
                    ", monitorlevel='" + monitorlevel + '\'' +
                    ", rctype='" + rctype + '\'' +
                    ", signmonth=" + signmonth +
                    ", rctype_str='" + rctype_str + '\'' +
                    ", monitorlevel_str='" + monitorlevel_str + '\'' +
                    ", workhours=" + workhours +
                    ", nedupubwork='" + nedupubwork + '\'' +
                    ", markyear=" + markyear +
                    '}';
        }
    }
}
