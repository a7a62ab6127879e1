/*
 * Holds a numeric code, a message and a list of LocList entries. Each entry pairs a person's id
 * and name with a position record id, a fix value and its source code and text. Fields are set
 * through constructors or setters and read back through getters, and the fix value is never
 * parsed. LocList is a non-static inner class, so each entry is created from an enclosing
 * LocListBean. Neither class here overrides toString.
 */
package com.talletra.fxry.bean;

import java.util.ArrayList;

public class LocListBean {
    private int code;
    private String message;
    /**
     * Null until the constructor or setPjgps_list supplies a list. The getter returns this same
     * reference.
     */
    private  ArrayList<LocList> pjgps_list;

    public LocListBean() {
    }

    /**
     * Keeps the given list reference, so entries added to that list afterwards appear in the bean.
     */
    public LocListBean(int code, String message,  ArrayList<LocList> pjgps_list) {
        this.code = code;
        this.message = message;
        this.pjgps_list = pjgps_list;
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

    public  ArrayList<LocList> getPjgps_list() {
        return pjgps_list;
    }

    public void setPjgps_list( ArrayList<LocList> pjgps_list) {
        this.pjgps_list = pjgps_list;
    }

     /**
      * Both coordinates stay in the single String fixnumber; splitting them apart is left to
      * whoever reads the entry.
      */
     public class LocList{
        // 人员id
        private String rcpersonid;
        // id
        private String pjgpsid;
        //人员姓名
        private String personname;
        // 纬度经度
        private String fixnumber;
        // 定位来源
        private String source;
         // 来源内容
        private String source_str;

         public LocList() {
         }

         /**
          * Parameter order matches the field declaration order, with source_str last.
          */
         public LocList(String rcpersonid, String pjgpsid, String personname, String fixnumber, String source, String source_str) {
             this.rcpersonid = rcpersonid;
             this.pjgpsid = pjgpsid;
             this.personname = personname;
             this.fixnumber = fixnumber;
             this.source = source;
             this.source_str = source_str;
         }

         public String getRcpersonid() {
             return rcpersonid;
         }

         public void setRcpersonid(String rcpersonid) {
             this.rcpersonid = rcpersonid;
         }

         public String getPjgpsid() {
             return pjgpsid;
         }

         public void setPjgpsid(String pjgpsid) {
             this.pjgpsid = pjgpsid;
         }

         public String getPersonname() {
             return personname;
         }

         public void setPersonname(String personname) {
             this.personname = personname;
         }

         public String getFixnumber() {
             return fixnumber;
         }

         public void setFixnumber(String fixnumber) {
             this.fixnumber = fixnumber;
         }

         public String getSource() {
             return source;
         }

         public void setSource(String source) {
             this.source = source;
         }

         public String getSource_str() {
             return source_str;
         }

         public void setSource_str(String source_str) {
             this.source_str = source_str;
         }
     }
}
