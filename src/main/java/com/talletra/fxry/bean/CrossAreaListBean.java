/*
 * Holds a numeric code, a message, a total kept as text, and a list of CrossAreaList entries, each
 * with an id, a date, a type and its display text. Data goes in through the constructor or setters
 * and comes out through getters; nothing is validated or derived. The getter and setter expose the
 * list under the property name rccrossareaListVo, while the field and toString use
 * rccrossPersonListVo. CrossAreaList is a non-static inner class, so each entry needs an enclosing
 * CrossAreaListBean to be created.
 */
package com.talletra.fxry.bean;

import java.util.ArrayList;

public class CrossAreaListBean {
    private int code;
    private String message;
    /**
     * Kept as a String, so readers must parse it themselves. The three-argument constructor does
     * not fill it, and it stays null unless setTotal is called.
     */
    private String total;//记录总数

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public CrossAreaListBean() {
    }

    /**
     * Keeps the caller's ArrayList reference, so later changes to that list show through the bean.
     */
    public CrossAreaListBean(int code, String message, ArrayList<CrossAreaList> rccrossPersonListVo) {
        this.code = code;
        this.message = message;
        this.rccrossPersonListVo = rccrossPersonListVo;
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
        // Prints code, message and the list, but not total. The list is rendered by ArrayList's
        // own toString, which calls each entry's toString, giving [CrossAreaList{...}, ...].
        return "CrossAreaListBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", rccrossPersonListVo=" + rccrossPersonListVo +
                '}';
    }

    /**
     * Null until it is supplied by the constructor or setRccrossareaListVo; toString then prints
     * null for it.
     */
    private ArrayList<CrossAreaList> rccrossPersonListVo;
    public  class CrossAreaList{
        //穿越记录id
        private String rccrossareaid;
        //穿越时间
        private String crossdate;
        //穿越类型
        private String crosstype;
        //穿越类型内容
        private String crosstype_str;

        public CrossAreaList() {
        }

        /**
         * The four arguments map one-to-one onto the fields in declaration order.
         */
        public CrossAreaList(String rccrossareaid, String crossdate, String crosstype, String crosstype_str) {
            this.rccrossareaid = rccrossareaid;
            this.crossdate = crossdate;
            this.crosstype = crosstype;
            this.crosstype_str = crosstype_str;
        }

        public String getRccrossareaid() {
            return rccrossareaid;
        }

        public void setRccrossareaid(String rccrossareaid) {
            this.rccrossareaid = rccrossareaid;
        }

        public String getCrossdate() {
            return crossdate;
        }

        public void setCrossdate(String crossdate) {
            this.crossdate = crossdate;
        }

        public String getCrosstype() {
            return crosstype;
        }

        public void setCrosstype(String crosstype) {
            this.crosstype = crosstype;
        }

        public String getCrosstype_str() {
            return crosstype_str;
        }

        public void setCrosstype_str(String crosstype_str) {
            this.crosstype_str = crosstype_str;
        }

        @Override
        public String toString() {
            return "CrossAreaList{" +
                    "rccrossareaid='" + rccrossareaid + '\'' +
                    ", crossdate='" + crossdate + '\'' +
                    ", crosstype='" + crosstype + '\'' +
                    ", crosstype_str='" + crosstype_str + '\'' +
                    '}';
        }
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that add or remove entries
     * change the bean's contents.
     */
    public ArrayList<CrossAreaList> getRccrossareaListVo() {
        return rccrossPersonListVo;
    }

    public void setRccrossareaListVo(ArrayList<CrossAreaList> rccrossPersonListVo) {
        this.rccrossPersonListVo = rccrossPersonListVo;
    }
}
