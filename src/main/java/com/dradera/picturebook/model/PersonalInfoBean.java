package com.dradera.picturebook.model;

/**
 * Reply of the logins (app_checklogin, mobile_login, app_saveuser): code 200 means logged in and
 * user_info carries the user id and token, otherwise msg is shown.
 */
public class PersonalInfoBean {
    private int code;
    private String msg;
    private UserInfoBean user_info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * The logged-in user's id and the token sent with later requests.
     */
    public static class UserInfoBean {
        private int user_id;
        private String apptoken;

        public int getUser_id() {
            return user_id;
        }

        public String getApptoken() {
            return apptoken;
        }
    }
}
