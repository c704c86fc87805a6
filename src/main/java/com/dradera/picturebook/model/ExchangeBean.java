package com.dradera.picturebook.model;

/**
 * Reply of exchange (redeeming a card): code 200 means success, otherwise msg says why.
 */
public class ExchangeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
