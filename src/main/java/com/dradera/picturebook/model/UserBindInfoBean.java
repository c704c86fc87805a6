/*
 * Holds an account's binding-status reply: an error code and message at the top level, and a
 * ResultBean with one int flag each for phone, email and three social accounts. The flags are
 * stored and returned exactly as set, and nothing here maps them to booleans or checks their
 * range.
 */
package com.dradera.picturebook.model;

import java.io.Serializable;

public class UserBindInfoBean implements Serializable {
    private int errorcode;
    private String msg;
    private ResultBean result;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * result stays null until it is set, so callers must check it before reading any binding flag.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Each flag documents 1 as unbound and 2 as bound, but an unset field reads as 0, so test a
     * binding with == 2 rather than != 1.
     */
    public static class ResultBean implements Serializable {
        /**
         * 手机是否绑定，1未绑定，2已绑定
         */
        private int phone_audit;
        /**
         * 邮箱是否绑定，1未绑定，2已绑定
         */
        private int email_audit;
        /**
         * qq是否绑定，1未绑定，2已绑定
         */
        private int qq;
        /**
         * 微信是否绑定，1未绑定，2已绑定
         */
        private int wechat;
        /**
         * 微博是否绑定，1未绑定，2已绑定
         */
        private int weibo;

        public int getPhone_audit() {
            return phone_audit;
        }

        public void setPhone_audit(int phone_audit) {
            this.phone_audit = phone_audit;
        }

        public int getEmail_audit() {
            return email_audit;
        }

        public void setEmail_audit(int email_audit) {
            this.email_audit = email_audit;
        }

        public int getQq() {
            return qq;
        }

        public void setQq(int qq) {
            this.qq = qq;
        }

        public int getWechat() {
            return wechat;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public int getWeibo() {
            return weibo;
        }

        public void setWeibo(int weibo) {
            this.weibo = weibo;
        }
    }
}
