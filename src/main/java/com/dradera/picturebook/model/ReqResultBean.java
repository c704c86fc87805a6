package com.dradera.picturebook.model;

/**
 * Reply of app_buycompilation (code 200 means bought, otherwise msg is shown), also the JSON error
 * reply of the Alipay order requests.
 */
public class ReqResultBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
