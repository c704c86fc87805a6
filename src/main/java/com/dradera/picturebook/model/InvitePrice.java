package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_invite_price: code 1 means success, otherwise msg is shown. price_num is the
 * reward in yuan and rule the invitation rules, one line each.
 */
public class InvitePrice {
    private int code;
    private String msg;
    private int price_num;
    private List<String> rule;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPrice_num() {
        return price_num;
    }

    public List<String> getRule() {
        return rule;
    }
}
