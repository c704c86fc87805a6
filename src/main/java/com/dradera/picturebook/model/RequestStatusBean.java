package com.dradera.picturebook.model;

/**
 * Plain status reply of the requests that only report success: code and msg. Most endpoints
 * use code 1 for success; kids_reset_password and kids_binduser use 200.
 */
public class RequestStatusBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
