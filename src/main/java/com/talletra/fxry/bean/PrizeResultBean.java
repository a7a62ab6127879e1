/*
 * Reply to an activity sign-up: a status code and a message, read only through getters.
 */
package com.talletra.fxry.bean;

public class PrizeResultBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
