/*
 * Holds a numeric code, a message, a total kept as text and a list of NoticeList entries. Each
 * entry carries an id, a read flag, a send time, a title and a sender, all as Strings. Data is set
 * through the constructor or setters and read through getters with no conversion. NoticeList is a
 * non-static inner class, so entries are created from an enclosing NoticeListBean.
 */
package com.talletra.fxry.bean;

import java.util.ArrayList;

public class NoticeListBean {
    private int code;
    private String message;
    /**
     * Text, not a number, so callers parse it. The three-argument constructor does not set it,
     * leaving it null until setTotal is called.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public NoticeListBean() {
    }

    /**
     * Keeps the caller's list reference, so changes made to that list later are seen through
     * getNotice_list.
     */
    public NoticeListBean(int code, String message, ArrayList<NoticeList> notice_list) {
        this.code = code;
        this.message = message;
        this.notice_list = notice_list;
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
     * Null until it is supplied; getNotice_list returns this reference directly, not a copy.
     */
    private ArrayList<NoticeList> notice_list;
    /**
     * is_read holds text such as "1" or "0", so checks must compare strings with equals rather
     * than treat it as a number.
     */
    public  class NoticeList{
       // id
        private String notice_id;
         // 是否已读 1已读 0未读
        private String is_read;
        // 发布时间
        private String notice_send_time;
        // 标题
        private String notice_title;
        // 发布人
        private String notice_send_user;

        public NoticeList() {
        }

        /**
         * Arguments follow the field declaration order, with notice_send_user last.
         */
        public NoticeList(String notice_id, String is_read, String notice_send_time, String notice_title, String notice_send_user) {
            this.notice_id = notice_id;
            this.is_read = is_read;
            this.notice_send_time = notice_send_time;
            this.notice_title = notice_title;
            this.notice_send_user = notice_send_user;
        }

        public String getNotice_id() {
            return notice_id;
        }

        public void setNotice_id(String notice_id) {
            this.notice_id = notice_id;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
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

        public String getNotice_send_user() {
            return notice_send_user;
        }

        public void setNotice_send_user(String notice_send_user) {
            this.notice_send_user = notice_send_user;
        }
    }

    public ArrayList<NoticeList> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(ArrayList<NoticeList> notice_list) {
        this.notice_list = notice_list;
    }
}
