package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_childlist: code 1 means success; info lists the user's babies.
 */
public class BabyListBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One baby. user_id is the baby's id, passed on as the "kidsid" string extra.
     */
    public static class InfoBean {
        private String user_id;
        private String nickname;
        private String avatar_small;
        /**
         * Total listening time as display text, shown after "累计阅读".
         */
        private String listen_duration;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_small() {
            return avatar_small;
        }

        public String getListen_duration() {
            return listen_duration;
        }
    }
}
