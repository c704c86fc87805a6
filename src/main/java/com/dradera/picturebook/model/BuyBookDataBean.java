package com.dradera.picturebook.model;

/**
 * Reply of kids_buybook and kids_buyarticle: errorcode 200 means bought, msg says what happened.
 */
public class BuyBookDataBean {
    private int errorcode;
    private String msg;

    public int getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }
}
