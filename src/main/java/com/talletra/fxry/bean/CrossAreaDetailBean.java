/*
 * Holds one result made of a numeric code, a text message and a nested CrossAreaDetail record.
 * Values come in through the three-argument constructor or the setters and go out through the
 * getters, with no checks or conversion in between. CrossAreaDetail is a non-static inner class,
 * so each instance is tied to an enclosing CrossAreaDetailBean and must be created from one, for
 * example outer.new CrossAreaDetail(). The outer toString embeds the inner toString, so printing
 * the bean shows both levels.
 */
package com.talletra.fxry.bean;

public class CrossAreaDetailBean {
    /**
     * Defaults to 0 when the no-argument constructor is used, because nothing assigns it until
     * setCode is called.
     */
    private int code;
    private String message;
    /**
     * Null until it is set; toString then prints rccrossareaVo=null instead of failing.
     */
    private CrossAreaDetail rccrossareaVo;
    public CrossAreaDetailBean() {
    }

    /**
     * Stores the three references as given. A CrossAreaDetail built from another bean keeps that
     * other bean as its enclosing instance.
     */
    public CrossAreaDetailBean(int code, String message, CrossAreaDetail rccrossareaVo) {
        this.code = code;
        this.message = message;
        this.rccrossareaVo = rccrossareaVo;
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

    public CrossAreaDetail getRccrossareaVo() {
        return rccrossareaVo;
    }

    public void setRccrossareaVo(CrossAreaDetail rccrossareaVo) {
        this.rccrossareaVo = rccrossareaVo;
    }

    @Override
    public String toString() {
        // Null fields are concatenated as the word null, so a fresh bean prints
        // CrossAreaDetailBean{code=0, message='null', rccrossareaVo=null}. The message is quoted
        // and the nested record is not.
        return "CrossAreaDetailBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", rccrossareaVo=" + rccrossareaVo +
                '}';
    }
     /**
      * As an inner class it can only be constructed with an enclosing CrossAreaDetailBean in
      * scope. Code that creates it by reflection must pass that outer instance as a hidden first
      * constructor argument.
      */
     public class CrossAreaDetail{
        //穿越时间
        private String crossdate;
        //穿越结束时间
        private String crossenddate;
        //穿越类型
        private String crosstype;
        //穿越时长
        private int crosslong;
        //穿越内容
        private String crosscontent;
        //是否在穿越中
        private int iscrossnow;
        //是否在穿越中内容
        private String iscrossnow_str;
        //穿越类型内容
        private String crosstype_str;

         public CrossAreaDetail() {
         }

         /**
          * Parameters follow the field declaration order. When the no-argument constructor is used
          * instead, crosslong and iscrossnow stay at the int default of 0.
          */
         public CrossAreaDetail(String crossdate, String crossenddate, String crosstype, int crosslong, String crosscontent,  int iscrossnow, String iscrossnow_str, String crosstype_str) {
             this.crossdate = crossdate;
             this.crossenddate = crossenddate;
             this.crosstype = crosstype;
             this.crosslong = crosslong;
             this.crosscontent = crosscontent;
             this.iscrossnow = iscrossnow;
             this.iscrossnow_str = iscrossnow_str;
             this.crosstype_str = crosstype_str;
         }

         public String getCrossdate() {
             return crossdate;
         }

         public void setCrossdate(String crossdate) {
             this.crossdate = crossdate;
         }

         public String getCrossenddate() {
             return crossenddate;
         }

         public void setCrossenddate(String crossenddate) {
             this.crossenddate = crossenddate;
         }

         public String getCrosstype() {
             return crosstype;
         }

         public void setCrosstype(String crosstype) {
             this.crosstype = crosstype;
         }

         public int getCrosslong() {
             return crosslong;
         }

         public void setCrosslong(int crosslong) {
             this.crosslong = crosslong;
         }

         public String getCrosscontent() {
             return crosscontent;
         }

         public void setCrosscontent(String crosscontent) {
             this.crosscontent = crosscontent;
         }

         public int getIscrossnow() {
             return iscrossnow;
         }

         public void setIscrossnow(int iscrossnow) {
             this.iscrossnow = iscrossnow;
         }

         public String getIscrossnow_str() {
             return iscrossnow_str;
         }

         public void setIscrossnow_str(String iscrossnow_str) {
             this.iscrossnow_str = iscrossnow_str;
         }

         public String getCrosstype_str() {
             return crosstype_str;
         }

         public void setCrosstype_str(String crosstype_str) {
             this.crosstype_str = crosstype_str;
         }

         @Override
         public String toString() {
             // Prints every field and quotes the string ones, so a crosslong of 30 with a null
             // crosstype shows as crosslong=30 and crosstype='null'.
             return "CrossAreaDetail{" +
                     "crossdate='" + crossdate + '\'' +
                     ", crossenddate='" + crossenddate + '\'' +
                     ", crosstype='" + crosstype + '\'' +
                     ", crosslong=" + crosslong +
                     ", crosscontent='" + crosscontent + '\'' +
                     ", iscrossnow=" + iscrossnow +
                     ", iscrossnow_str='" + iscrossnow_str + '\'' +
                     ", crosstype_str='" + crosstype_str + '\'' +
                     '}';
         }
     }
}
