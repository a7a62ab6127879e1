/*
 * Holds a reply made of an integer code, a message and one Rcper record of a person's details.
 * Every Rcper field is a String with a getter and setter, and Rcper has an empty and a 15-argument
 * constructor.
 */
package com.talletra.fxry.bean;

public class ArchivesDetailBean {
    private  int code;
    private  String message;
    private Rcper rcperson;

    public ArchivesDetailBean(){

    }

    public ArchivesDetailBean(int code, String message, Rcper rcperson) {
        this.code = code;
        this.message = message;
        this.rcperson = rcperson;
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

    public Rcper getRcperson() {
        return rcperson;
    }

    public void setRcperson(Rcper rcperson) {
        this.rcperson = rcperson;
    }

    /**
     * Non-static inner class, created from outside as bean.new Rcper().
     */
    public class Rcper{
        private String personname;
        private String sex;
        private String borndate;
        private String contactmobil;

        public String getLivingaddress() {
            return livingaddress;
        }

        public void setLivingaddress(String livingaddress) {
            this.livingaddress = livingaddress;
        }

        private String livingaddress;
        private String nativeaddress;
        private String prisonreason;

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBorndate() {
            return borndate;
        }

        public void setBorndate(String borndate) {
            this.borndate = borndate;
        }

        public String getContactmobil() {
            return contactmobil;
        }

        public void setContactmobil(String contactmobil) {
            this.contactmobil = contactmobil;
        }

        public String getNativeaddress() {
            return nativeaddress;
        }

        public void setNativeaddress(String nativeaddress) {
            this.nativeaddress = nativeaddress;
        }

        public String getPrisonreason() {
            return prisonreason;
        }

        public void setPrisonreason(String prisonreason) {
            this.prisonreason = prisonreason;
        }

        public String getRcenddate() {
            return rcenddate;
        }

        public void setRcenddate(String rcenddate) {
            this.rcenddate = rcenddate;
        }

        public String getRcstartdate() {
            return rcstartdate;
        }

        public void setRcstartdate(String rcstartdate) {
            this.rcstartdate = rcstartdate;
        }

        public String getRctype() {
            return rctype;
        }

        public void setRctype(String rctype) {
            this.rctype = rctype;
        }

        public String getMonitorlevel() {
            return monitorlevel;
        }

        public void setMonitorlevel(String monitorlevel) {
            this.monitorlevel = monitorlevel;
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

        /**
         * Fields are split between the top of the class and here, after their accessors; Java does
         * not care about the order.
         */
        private String rcenddate;
        private String rcstartdate;
        private String rctype;
        private String monitorlevel;
        private String rctype_str;
        private String monitorlevel_str;
        /**
         * idcard has accessors but no constructor parameter, so the full constructor leaves it
         * null.
         */
        private String idcard;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getImprisonment() {
            return imprisonment;
        }

        public void setImprisonment(String imprisonment) {
            this.imprisonment = imprisonment;
        }

        private String imprisonment;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        private String explain;

        public Rcper(){

        }

        /**
         * Parameter order differs from declaration order: contact mobile, living and native
         * address and prison reason come before the end date, which precedes the start date, and
         * explain and imprisonment come last. All are Strings, so a swapped pair compiles without
         * error and callers must follow this order exactly.
         */
        public Rcper(String personname, String sex, String borndate, String contactmobil, String livingaddress, String nativeaddress, String prisonreason, String rcenddate, String rcstartdate, String rctype, String monitorlevel, String rctype_str, String monitorlevel_str,String explain,String imprisonment) {
            this.personname = personname;
            this.sex = sex;
            this.borndate = borndate;
            this.contactmobil = contactmobil;
            this.livingaddress = livingaddress;
            this.nativeaddress = nativeaddress;
            this.prisonreason = prisonreason;
            this.rcenddate = rcenddate;
            this.rcstartdate = rcstartdate;
            this.rctype = rctype;
            this.monitorlevel = monitorlevel;
            this.rctype_str = rctype_str;
            this.monitorlevel_str = monitorlevel_str;
            // explain goes through its setter while the rest are assigned directly; the effect is
            // the same, because the setter only assigns.
            this.setExplain(explain);
            this.imprisonment=imprisonment;
        }
    }
}
