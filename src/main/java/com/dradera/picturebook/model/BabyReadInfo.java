package com.dradera.picturebook.model;

/**
 * Reply of kids_childinfo: code 1 means success, otherwise msg is shown. info is the baby's
 * profile and reading statistics.
 */
public class BabyReadInfo {
    private int code;
    private String msg;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Baby profile and reading statistics. The durations and rank are display texts.
     */
    public static class InfoBean {
        private String avatar_small;
        private String nickname;
        /**
         * 性别 1男 2女, 0未选择
         */
        private int sex;
        /**
         * yyyy-MM-dd, or null when not set
         */
        private String birthday;
        private String listen_duration;
        private String today_duration;
        private int book_count;
        private String rank_percent;

        public String getAvatar_small() {
            return avatar_small;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getListen_duration() {
            return listen_duration;
        }

        public String getToday_duration() {
            return today_duration;
        }

        public int getBook_count() {
            return book_count;
        }

        public String getRank_percent() {
            return rank_percent;
        }
    }
}
