package com.dradera.picturebook.model;

/**
 * Reply of get_validcode: msg is shown whatever the result.
 */
public class GetValidcodeDataBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
