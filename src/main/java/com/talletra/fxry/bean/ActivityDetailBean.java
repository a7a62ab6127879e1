/*
 * Holds a reply made of an integer code, a message and one Act record describing an activity, with
 * a getter and setter for each field plus an empty and a full constructor on both classes.
 */
package com.talletra.fxry.bean;

public class ActivityDetailBean {
    private int code;
    private String message;
    /**
     * The only public field here, so it can be read or set directly as well as through getActivity
     * and setActivity.
     */
    public Act activity;

    public ActivityDetailBean(){

    }

    public ActivityDetailBean(int code, String message, Act activity) {
        this.code = code;
        this.message = message;
        this.activity = activity;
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

    public Act getActivity() {
        return activity;
    }

    public void setActivity(Act activity) {
        this.activity = activity;
    }

    /**
     * Act is a non-static inner class, so code outside ActivityDetailBean must create it through
     * an instance, as bean.new Act().
     */
    public class Act{
        private String activityid;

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

        public String getActivityendtime() {
            return activityendtime;
        }

        public void setActivityendtime(String activityendtime) {
            this.activityendtime = activityendtime;
        }

        public String getActivitytitle() {
            return activitytitle;
        }

        public void setActivitytitle(String activitytitle) {
            this.activitytitle = activitytitle;
        }

        public String getActivityaddress() {
            return activityaddress;
        }

        public void setActivityaddress(String activityaddress) {
            this.activityaddress = activityaddress;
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

        public int getCutcount() {
            return cutcount;
        }

        public void setCutcount(int cutcount) {
            this.cutcount = cutcount;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows; the
         * empty constructor leaves the strings null and the ints at zero.
         */
        private String activitytype;
        private String activitystartime;
        private String activityendtime;
        private String activitytitle;
        private String activityaddress;
        private int status;

        private int count;
        private int cutcount;

        public Act(){

        }

        /**
         * Arguments follow the field order: id, type, start time, end time, title, address, then
         * the three ints status, count and cutcount; swapping two String arguments still compiles.
         */
        public Act(String activityid, String activitytype, String activitystartime, String activityendtime, String activitytitle, String activityaddress, int status, int count, int cutcount) {
            this.activityid = activityid;
            this.activitytype = activitytype;
            this.activitystartime = activitystartime;
            this.activityendtime = activityendtime;
            this.activitytitle = activitytitle;
            this.activityaddress = activityaddress;
            this.status = status;
            this.count = count;
            this.cutcount = cutcount;
        }
    }
}
