package com.dradera.picturebook.model;

/**
 * Reply of kids_userinfo: code 1 means success, otherwise msg is shown. info is the user's
 * profile and account, which UserInfoCache also stores with fastjson.
 */
public class UserInfoDataBean {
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
     * The user's profile and account. Getters and setters are all public because fastjson stores
     * and restores it through them.
     */
    public static class InfoBean {
        private String avatar;
        private String nickname;
        private String profile;
        /**
         * 性别 1男 2女, 0未选择
         */
        private int sex;
        /**
         * yyyy-MM-dd, or null when not set
         */
        private String birthday;
        private String province;
        private String education;
        private String position;
        private String profession;
        /**
         * Coin balance; a double, so an empty balance reads "0.0".
         */
        private double fenbei;
        /**
         * 是否VIP会员 0否 1是
         */
        private int is_vip;
        /**
         * VIP end date as display text
         */
        private String vip_end_dateVIP;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public double getFenbei() {
            return fenbei;
        }

        public void setFenbei(double fenbei) {
            this.fenbei = fenbei;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getVip_end_dateVIP() {
            return vip_end_dateVIP;
        }

        public void setVip_end_dateVIP(String vip_end_dateVIP) {
            this.vip_end_dateVIP = vip_end_dateVIP;
        }
    }
}
