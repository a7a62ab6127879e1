/*
 * Carries a result code, a message and a list of person entries (name, type, mobile), with plain
 * getters and setters and no checks on any value. RcgroupListVo is an inner, non-static class, so
 * each entry must be created through an existing RcgroupListBean instance, for example outer.new
 * RcgroupListVo().
 */
package com.talletra.fxry.bean;

import java.util.ArrayList;

public class RcgroupListBean {
    private int code;
    private String message;
    private ArrayList<RcgroupListVo> rcgroupListVo;

    public RcgroupListBean() {
    }

    public RcgroupListBean(int code, String message, ArrayList<RcgroupListVo> rcgroupListVo) {
        this.code = code;
        this.message = message;
        this.rcgroupListVo = rcgroupListVo;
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

    public ArrayList<RcgroupListVo> getRcgroupListVo() {
        return rcgroupListVo;
    }

    /**
     * Stores the given list reference, not a copy, in the field that getRcgroupListVo reads, so
     * later changes to the caller's list show through that getter.
     */
    public void setRcperson_list(ArrayList<RcgroupListVo> rcgroupListVo) {
        this.rcgroupListVo = rcgroupListVo;
    }

    /**
     * Holds one person entry; all three fields start null and stay null until their setters run.
     */
    public class RcgroupListVo{
        private String personname;
        private String persontype;
        private String mobile;

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getPersontype() {
            return persontype;
        }

        public void setPersontype(String persontype) {
            this.persontype = persontype;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


    }
}
