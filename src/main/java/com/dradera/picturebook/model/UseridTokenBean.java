package com.dradera.picturebook.model;

/**
 * The logged-in user's id and app token, stored by UseridTokenCache with fastjson and sent with
 * every request that needs a login.
 */
public class UseridTokenBean {
    private int userid;
    private String apptoken;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getApptoken() {
        return apptoken;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }
}
