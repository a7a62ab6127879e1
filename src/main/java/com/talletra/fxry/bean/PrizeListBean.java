/*
 * Holds a numeric code, a message, a total kept as text and a list of PrizeList entries. Each
 * entry carries an id, a type and a start time as text, plus the ints status, count, cutcount and
 * issingup. Data is set through the constructor or setters and read through getters without
 * checks. PrizeList is a non-static inner class, so entries are created from an enclosing
 * PrizeListBean.
 */
package com.talletra.fxry.bean;

import java.util.ArrayList;
import java.util.List;

public class PrizeListBean {
    private int code;
    private String message;
    /**
     * Text rather than a number. The three-argument constructor does not set it, so it stays null
     * until setTotal is called.
     */
    private String total;
    /**
     * Declared as List: the constructor accepts only an ArrayList, while setActivity_list accepts
     * any List implementation.
     */
    private List<PrizeList> activity_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public PrizeListBean() {
    }

    /**
     * Stores the caller's list reference, so later edits to that list are visible through the
     * bean.
     */
    public PrizeListBean(int code, String message, ArrayList<PrizeList> activity_list) {
        this.code = code;
        this.message = message;
        this.activity_list = activity_list;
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
     * Returns the stored list itself rather than a copy, so modifying the result changes the bean.
     */
    public List<PrizeList> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<PrizeList> activity_list) {
        this.activity_list = activity_list;
    }

    @Override
    public String toString() {
        // Prints code, message and the list but not total; each entry is rendered by its own
        // toString.
        return "PrizeListBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", activity_list=" + activity_list +
                '}';
    }

    /**
     * Inner class, so constructing an entry needs an enclosing bean, for example bean.new
     * PrizeList().
     */
    public  class PrizeList{
        //id
        private String activityid;
        //类型
        private String activitytype;
        //开始时间
        private String activitystartime;
        //报名状态
        private int status;
        //报名人数
        private int count;
        //报名满额人数
        private int cutcount;
        //是否报名 1是 0 否
        private int issingup;

        public PrizeList() {
        }

        /**
         * Seven arguments in declaration order; the four ints default to 0 when the no-argument
         * constructor is used.
         */
        public PrizeList(String activityid, String activitytype, String activitystartime, int status, int count, int cutcount, int issingup) {
            this.activityid = activityid;
            this.activitytype = activitytype;
            this.activitystartime = activitystartime;
            this.status = status;
            this.count = count;
            this.cutcount = cutcount;
            this.issingup = issingup;
        }

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getActivitytype() {
            return activitytype;
        }

        public void setActivitytype(String activitytype) {
            this.activitytype = activitytype;
        }

        public String getActivitystartime() {
            return activitystartime;
        }

        public void setActivitystartime(String activitystartime) {
            this.activitystartime = activitystartime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIssingup() {
            return issingup;
        }

        public void setIssingup(int issingup) {
            this.issingup = issingup;
        }

        public int getCutcount() {
            return cutcount;
        }

        public void setCutcount(int cutcount) {
            this.cutcount = cutcount;
        }

        @Override
        public String toString() {
            // Prints six of the seven fields, with cutcount not among them; ints are bare and
            // strings quoted.
            return "PrizeDetail{" +
                    "activityid='" + activityid + '\'' +
                    ", activitytype='" + activitytype + '\'' +
                    ", activitystartime='" + activitystartime + '\'' +
                    ", status=" + status +
                    ", count=" + count +
                    ", issingup=" + issingup +
                    '}';
        }
    }
}
