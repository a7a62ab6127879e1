/*
 * Holds a reply made of an integer code, a message and an ArrayList of Rcperson summaries, each
 * with an id, name, organisation name, mobile number and two monitor-level strings.
 */
package com.talletra.fxry.bean;

import java.util.ArrayList;

public class ArchivesListBean {
    private int code;
    private String message;
    /**
     * Stays null until set, so callers of getRcperson_list should handle null as well as an empty
     * list.
     */
    private ArrayList<Rcperson> rcperson_list;

    public ArchivesListBean(){

    }

    public ArchivesListBean(int code, String message, ArrayList<Rcperson> rcperson_list) {
        this.code = code;
        this.message = message;
        this.rcperson_list = rcperson_list;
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
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public ArrayList<Rcperson> getRcperson_list() {
        return rcperson_list;
    }

    public void setRcperson_list(ArrayList<Rcperson> rcperson_list) {
        this.rcperson_list = rcperson_list;
    }

    /**
     * Non-static inner class, created from outside as bean.new Rcperson(). monitorlevel and
     * monitorlevel_str are separate strings, and nothing here keeps them consistent.
     */
    public class Rcperson{
        private String rcpersonid;
        private String personname;
        private String orgname;
        private String contactmobil;
        private String monitorlevel;
        private String monitorlevel_str;

        public String getRcpersonid() {
            return rcpersonid;
        }

        public void setRcpersonid(String rcpersonid) {
            this.rcpersonid = rcpersonid;
        }

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getContactmobil() {
            return contactmobil;
        }

        public void setContactmobil(String contactmobil) {
            this.contactmobil = contactmobil;
        }

        public String getMonitorlevel() {
            return monitorlevel;
        }

        public void setMonitorlevel(String monitorlevel) {
            this.monitorlevel = monitorlevel;
        }

        public String getMonitorlevel_str() {
            return monitorlevel_str;
        }

        public void setMonitorlevel_str(String monitorlevel_str) {
            this.monitorlevel_str = monitorlevel_str;
        }

        public Rcperson(){

        }

        /**
         * Argument order matches the field order; all six are Strings, so arguments in the wrong
         * order still compile.
         */
        public Rcperson(String rcpersonid,String personname,String orgname,String contactmobil,String monitorlevel,String monitorlevel_str){
            this.rcpersonid = rcpersonid;
            this.personname = personname;
            this.orgname = orgname;
            this.contactmobil = contactmobil;
            this.monitorlevel = monitorlevel;
            this.monitorlevel_str = monitorlevel_str;
        }
    }
}
