/*
 * Holds a numeric code, a message, a token string and the text fields rcperonid, rcperiod and
 * rcperonname. They are set by the constructor or setters and read by getters without any checks.
 */
package com.talletra.fxry.bean;

public class LoginBean{
    private int code;
    private String message;
    private String token;
    private String rcperonid;
    private String rcperiod;
    private String rcperonname;

   public LoginBean() {

   }

    /**
     * Takes rcperonid and rcperonname before token, which differs from the field declaration
     * order. rcperiod is not a parameter and stays null unless setRcperiod is called.
     */
    public LoginBean(int code, String message, String rcperonid, String rcperonname, String token) {
        this.code = code;
        this.message = message;
        this.rcperonid = rcperonid;
        this.rcperonname = rcperonname;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRcperonid() {
        return rcperonid;
    }

    public void setRcperonid(String rcperonid) {
        this.rcperonid = rcperonid;
    }

    public String getRcperiod() {
        return rcperiod;
    }

    public void setRcperiod(String rcperiod) {
        this.rcperiod = rcperiod;
    }

    public String getRcperonname() {
        return rcperonname;
    }

    public void setRcperonname(String rcperonname) {
        this.rcperonname = rcperonname;
    }

    @Override
    public String toString() {
        // Prints code, message, rcperonid and rcperonname; token and rcperiod do not appear in the
        // output.
        return "LoginBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", rcperonid='" + rcperonid + '\'' +
                ", rcperonname='" + rcperonname + '\'' +
                '}';
    }
}
