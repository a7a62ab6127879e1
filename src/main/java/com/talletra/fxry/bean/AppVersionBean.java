/*
 * Holds a reply made of an integer code, a message and one AppversionVo record, each field
 * reachable through a getter and setter.
 */
package com.talletra.fxry.bean;

public class AppVersionBean {
    private int code;
    private String message;
    private AppversionVo appversionVo;

    public AppVersionBean(){

    }

    public AppVersionBean(int code, String message, AppversionVo appversionVo) {
        this.code = code;
        this.message = message;
        this.appversionVo = appversionVo;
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

    public AppversionVo getAppversionVo() {
        return appversionVo;
    }

    public void setAppversionVo(AppversionVo appversionVo) {
        this.appversionVo = appversionVo;
    }

    /**
     * Non-static inner class, so outside code creates it as bean.new AppversionVo(). It has only
     * the implicit no-argument constructor, so its fields stay null or zero until set.
     */
    public class AppversionVo{

        public int getIsupgrade() {
            return isupgrade;
        }

        public void setIsupgrade(int isupgrade) {
            this.isupgrade = isupgrade;
        }

        private int isupgrade;

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        private String downloadurl;

        public int getVersiontype() {
            return versiontype;
        }

        public void setVersiontype(int versiontype) {
            this.versiontype = versiontype;
        }

        private int versiontype;

        public String getReleasenotes() {
            return releasenotes;
        }

        public void setReleasenotes(String releasenotes) {
            this.releasenotes = releasenotes;
        }

        private String releasenotes;    //发布说明
        private String releasedate;

        public String getReleasedate() {
            return releasedate;
        }

        public void setReleasedate(String releasedate) {
            this.releasedate = releasedate;
        }

        /**
         * The version number is held as a float, not a string.
         */
        public float getAppversionnum() {
            return appversionnum;
        }

        public void setAppversionnum(float appversionnum) {
            this.appversionnum = appversionnum;
        }

        public int getApptype() {
            return apptype;
        }

        public void setApptype(int apptype) {
            this.apptype = apptype;
        }

        private float appversionnum;

        private int apptype;
    }
}
