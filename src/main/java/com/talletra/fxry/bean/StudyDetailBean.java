/*
 * Holds a list of political-study attendance records with a total, result code and message.
 * Neither the bean nor its StudyDetail rows has a no-arg constructor, so code creating either must
 * supply every constructor argument at once. Rows carry only the readable _str values for
 * monitoring level and type, not the codes behind them.
 */
package com.talletra.fxry.bean;

import java.util.List;

/**
 * Description: 重点人员参加政治学习情况明细实体
 */
public class StudyDetailBean {

    /**
     * Not set by the constructor, so it stays null until setTotal runs.
     */
    private String total;//总数
    private int code;
    private String message;
    private List<StudyDetail> rceducenVo_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The only constructor, so code, message and list are always supplied together; the list
     * reference is kept as passed.
     */
    public StudyDetailBean(int code, String message, List<StudyDetail> rceducenVo_list) {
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

    public List<StudyDetail> getRceducenVo_list() {
        return rceducenVo_list;
    }

    public void setRceducenVo_list(List<StudyDetail> rceducenVo_list) {
        this.rceducenVo_list = rceducenVo_list;
    }

    @Override
    public String toString() {
        // total is left out, and the list prints through each StudyDetail.toString.
        return "StudyDetailBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", rceducenVo_list=" + rceducenVo_list +
                '}';
    }

    /**
     * Non-static inner class with a single all-fields constructor, so rows are made as bean.new
     * StudyDetail(name, date, place, hours, level, type).
     */
    public class StudyDetail {
        private String personname;//姓名
        private String educendate;//参加日期（到天）
        private String educenplace;
        /**
         * An int, so hours are whole numbers only and a fraction of an hour cannot be stored.
         */
        private int educenhours;//学习小时数
        private String monitorlevel_str;//监管等级
        private String rctype_str;//监管类别 解释

        /**
         * Takes six positional arguments with one int in fourth place, so the five Strings can be
         * swapped without a compile error.
         */
        public StudyDetail(String personname, String educendate, String educenplace, int educenhours, String monitorlevel_str, String rctype_str) {
            this.personname = personname;
            this.educendate = educendate;
            this.educenplace = educenplace;
            this.educenhours = educenhours;
            this.monitorlevel_str = monitorlevel_str;
            this.rctype_str = rctype_str;
        }

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getEducendate() {
            return educendate;
        }

        public void setEducendate(String educendate) {
            this.educendate = educendate;
        }

        public String getEducenplace() {
            return educenplace;
        }

        public void setEducenplace(String educenplace) {
            this.educenplace = educenplace;
        }

        public int getEducenhours() {
            return educenhours;
        }

        public void setEducenhours(int educenhours) {
            this.educenhours = educenhours;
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
            // Hours print unquoted and the other fields quoted, with null shown as 'null'.
            return "StudyDetail{" +
                    "personname='" + personname + '\'' +
                    ", educendate='" + educendate + '\'' +
                    ", educenplace='" + educenplace + '\'' +
                    ", educenhours=" + educenhours +
                    ", monitorlevel_str='" + monitorlevel_str + '\'' +
                    ", rctype_str='" + rctype_str + '\'' +
                    '}';
        }
    }
}
