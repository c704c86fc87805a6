package com.dradera.picturebook.model;

/**
 * Reply of app_usercancel: errorcode 200 means the account was cancelled.
 */
public class CancelAccountBean {
    private int errorcode;
    private String msg;

    public int getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }
}
