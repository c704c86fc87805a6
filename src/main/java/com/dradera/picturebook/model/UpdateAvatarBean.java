package com.dradera.picturebook.model;

/**
 * Reply of the avatar uploads (kids_saveuseravatar, kids_savekidsavatar): errorcode 200 means
 * saved; msg is shown in every case.
 */
public class UpdateAvatarBean {
    private int errorcode;
    private String msg;

    public int getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }
}
