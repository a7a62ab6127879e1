/*
 * Holds a list of per-person study summary rows with a total, result code and message. Each
 * PersonStudyList row carries a date and study hours, plus a mark year and sign month as ints. It
 * also has a reason text nrceducen and the readable monitoring level and type, but no person name.
 * The outer bean has a no-arg constructor while the row type does not, and only the row overrides
 * toString.
 */
package com.talletra.fxry.bean;

import java.util.List;

public class StudyListBean {

    /**
     * Kept as text and set separately from the list, so its value is not derived from the rows.
     */
    private String total;//总数
    private int code;
    private String message;
    private List<PersonStudyList> rceducenVo_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public StudyListBean() {
    }

    /**
     * total is not set here and stays null until setTotal is called.
     */
    public StudyListBean(int code, String message, List<PersonStudyList> rceducenVo_list) {
        this.code = code;
        this.message = message;
        this.rceducenVo_list = rceducenVo_list;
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
     * Returns the stored list itself, so edits made through it alter this bean.
     */
    public List<PersonStudyList> getRceducenVo_list() {
        return rceducenVo_list;
    }

    public void setRceducenVo_list(List<PersonStudyList> rceducenVo_list) {
        this.rceducenVo_list = rceducenVo_list;
    }

    /**
     * Non-static inner class with only an all-fields constructor, so rows are created as bean.new
     * PersonStudyList(...) with all seven values.
     */
    public class PersonStudyList {
        private String educendate;//参加日期（到天）
        private int educenhours;//其中学习小时数
        private int markyear;//记分年份
        /**
         * An int with no check against a month range, so whatever number is passed is stored.
         */
        private int signmonth;//签署矫正方案日期（到月）
        private String nrceducen;//未参加原因
        private String monitorlevel_str;//监管等级
        private String rctype_str;//监管类别 解释

        /**
         * Parameter order is String, int, int, int, then three Strings; swapping markyear and
         * signmonth, both ints, compiles and goes unnoticed.
         */
        public PersonStudyList(String educendate, int educenhours, int markyear, int signmonth, String nrceducen, String monitorlevel_str, String rctype_str) {
            this.educendate = educendate;
            this.educenhours = educenhours;
            this.markyear = markyear;
            this.signmonth = signmonth;
            this.nrceducen = nrceducen;
            this.monitorlevel_str = monitorlevel_str;
            this.rctype_str = rctype_str;
        }

        public String getEducendate() {
            return educendate;
        }

        public void setEducendate(String educendate) {
            this.educendate = educendate;
        }

        public int getEducenhours() {
            return educenhours;
        }

        public void setEducenhours(int educenhours) {
            this.educenhours = educenhours;
        }

        public int getMarkyear() {
            return markyear;
        }

        public void setMarkyear(int markyear) {
            this.markyear = markyear;
        }

        public int getSignmonth() {
            return signmonth;
        }

        public void setSignmonth(int signmonth) {
            this.signmonth = signmonth;
        }

        public String getNrceducen() {
            return nrceducen;
        }

        public void setNrceducen(String nrceducen) {
            this.nrceducen = nrceducen;
        }

        public String getMonitorlevel_str() {
            return monitorlevel_str;
        }

        public void setMonitorlevel_str(String monitorlevel_str) {
            this.monitorlevel_str = monitorlevel_str;
        }

        public String getRctype_str() {
            return rctype_str;
        }

        public void setRctype_str(String rctype_str) {
            this.rctype_str = rctype_str;
        }

        @Override
        public String toString() {
            // No person name appears because the row has none; numbers print unquoted and strings
            // quoted.
            return "PersonStudyList{" +
                    "educendate='" + educendate + '\'' +
                    ", educenhours=" + educenhours +
                    ", markyear=" + markyear +
                    ", signmonth=" + signmonth +
                    ", nrceducen='" + nrceducen + '\'' +
                    ", monitorlevel_str='" + monitorlevel_str + '\'' +
                    ", rctype_str='" + rctype_str + '\'' +
                    '}';
        }
    }
}
