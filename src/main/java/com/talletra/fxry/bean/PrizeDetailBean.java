/*
 * Holds a numeric code, a message and one nested PrizeDetail record. The record carries an id,
 * type, start and end times, title, address and content as text, plus three ints: status, count
 * and cutcount. Values are set through the constructor or setters and read back unchanged; nothing
 * compares count with cutcount. PrizeDetail is a non-static inner class, so it is created from an
 * enclosing PrizeDetailBean. Both toString methods print every field, with the outer one embedding
 * the inner.
 */
package com.talletra.fxry.bean;

public class PrizeDetailBean {
    /**
     * Stays 0 until it is set, which is also the int default.
     */
    private int code;
    private String message;

    public PrizeDetailBean() {
    }

    /**
     * Keeps the given PrizeDetail reference; a null argument leaves activity null.
     */
    public PrizeDetailBean(int code, String message, PrizeDetail activity) {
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

    /**
     * Declared below the methods that read it; Java allows this, so its position does not matter.
     */
    private PrizeDetail activity ;
    /**
     * As an inner class, each instance requires an enclosing bean, for example bean.new
     * PrizeDetail().
     */
    public  class PrizeDetail{
        //id
        private String activityid;
        //类型
        private String activitytype;
        //开始时间
        private String activitystartime;
        //结束时间
        private String activityendtime;
        //标题
        private String activitytitle;
        //地址
        private String activityaddress;
        //报名状态
        private int status;
        //报名人数
        private int count;
        //报名满额人数
        private int cutcount;
        //内容
        private String activitycontent;

        public PrizeDetail() {
        }

        /**
         * Takes ten values in field declaration order; status, count and cutcount are the int
         * ones.
         */
        public PrizeDetail(String activityid, String activitytype, String activitystartime, String activityendtime, String activitytitle, String activityaddress, int status, int count, int cutcount, String activitycontent) {
            this.activityid = activityid;
            this.activitytype = activitytype;
            this.activitystartime = activitystartime;
            this.activityendtime = activityendtime;
            this.activitytitle = activitytitle;
            this.activityaddress = activityaddress;
            this.status = status;
            this.count = count;
            this.cutcount = cutcount;
            this.activitycontent = activitycontent;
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

        public String getActivitycontent() {
            return activitycontent;
        }

        public void setActivitycontent(String activitycontent) {
            this.activitycontent = activitycontent;
        }

        @Override
        public String toString() {
            // Prints ints bare and strings quoted, so a count of 12 and a cutcount of 20 show as
            // count=12, cutcount=20.
            return "PrizeDetail{" +
                    "activityid='" + activityid + '\'' +
                    ", activitytype='" + activitytype + '\'' +
                    ", activitystartime='" + activitystartime + '\'' +
                    ", activityendtime='" + activityendtime + '\'' +
                    ", activitytitle='" + activitytitle + '\'' +
                    ", activityaddress='" + activityaddress + '\'' +
                    ", status=" + status +
                    ", count=" + count +
                    ", cutcount=" + cutcount +
                    ", activitycontent='" + activitycontent + '\'' +
                    '}';
        }
    }

    public PrizeDetail getActivity() {
        return activity;
    }

    public void setActivity(PrizeDetail activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        // Embeds the nested record's own toString, so a bean without an activity prints
        // activity=null.
        return "PrizeListBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", activity=" + activity +
                '}';
    }
}
