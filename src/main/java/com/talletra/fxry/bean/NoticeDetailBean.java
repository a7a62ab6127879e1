/*
 * Holds a numeric code, a message and one nested NoticeDetail record with sender, send time, title
 * and content, all kept as text. Values go in through the constructor or setters and come back
 * unchanged through getters. NoticeDetail is a non-static inner class, so it is created from an
 * enclosing NoticeDetailBean. The outer toString embeds the inner one, so both levels print
 * together.
 */
package com.talletra.fxry.bean;

public class NoticeDetailBean {
    private int code;
    private String message;

    public NoticeDetailBean() {
    }

    /**
     * Stores the given NoticeDetail reference as is; a null argument leaves notice null.
     */
    public NoticeDetailBean(int code, String message, NoticeDetail notice) {
        this.code = code;
        this.message = message;
        this.notice = notice;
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

    @Override
    public String toString() {
        // A bean built with the no-argument constructor prints NoticeDetailBean{code=0,
        // message='null', notice=null}.
        return "NoticeDetailBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", notice=" + notice +
                '}';
    }

    /**
     * Declared after the methods that read it; Java lets method bodies refer to fields declared
     * later, so its position has no effect.
     */
    private NoticeDetail notice;
    /**
     * Because it is an inner class, creating it takes an enclosing bean, for example bean.new
     * NoticeDetail().
     */
    public  class NoticeDetail{
        // 发布人
        private String notice_send_user;
        // 发布时间
        private String notice_send_time;
        // 标题
        private String notice_title;
        //内容
        private String notice_content;

        public NoticeDetail() {
        }

        public NoticeDetail(String notice_send_user, String notice_send_time, String notice_title, String notice_content) {
            this.notice_send_user = notice_send_user;
            this.notice_send_time = notice_send_time;
            this.notice_title = notice_title;
            this.notice_content = notice_content;
        }

        public String getNotice_send_user() {
            return notice_send_user;
        }

        public void setNotice_send_user(String notice_send_user) {
            this.notice_send_user = notice_send_user;
        }

        public String getNotice_send_time() {
            return notice_send_time;
        }

        public void setNotice_send_time(String notice_send_time) {
            this.notice_send_time = notice_send_time;
        }

        public String getNotice_title() {
            return notice_title;
        }

        public void setNotice_title(String notice_title) {
            this.notice_title = notice_title;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }

        @Override
        public String toString() {
            // Quotes each of the four string fields and prints a missing one as 'null'.
            return "NoticeDetail{" +
                    "notice_send_user='" + notice_send_user + '\'' +
                    ", notice_send_time='" + notice_send_time + '\'' +
                    ", notice_title='" + notice_title + '\'' +
                    ", notice_content='" + notice_content + '\'' +
                    '}';
        }
    }

    public NoticeDetail getNotice() {
        return notice;
    }

    public void setNotice(NoticeDetail notice) {
        this.notice = notice;
    }
}
