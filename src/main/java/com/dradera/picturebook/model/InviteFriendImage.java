package com.dradera.picturebook.model;

/**
 * Reply of kids_invite: code 1 means success and html_url is the invitation image, otherwise
 * msg is shown.
 */
public class InviteFriendImage {
    private int code;
    private String msg;
    private String html_url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getHtml_url() {
        return html_url;
    }
}
