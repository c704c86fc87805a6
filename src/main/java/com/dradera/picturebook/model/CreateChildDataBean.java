package com.dradera.picturebook.model;

/**
 * Reply of kids_createchild: code 1 means the baby was created and kids_id is its id,
 * otherwise msg is shown.
 */
public class CreateChildDataBean {
    private int code;
    private String msg;
    private String kids_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getKids_id() {
        return kids_id;
    }
}
