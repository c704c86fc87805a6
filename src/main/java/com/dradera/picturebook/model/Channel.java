/*
 * Holds a channel's public title and code; the two-argument constructor delegates to the
 * three-argument one with TYPE_MY_CHANNEL as the type.
 */
package com.dradera.picturebook.model;

public class Channel {


    public static final int TYPE_MY_CHANNEL = 1;

    public Channel(String title,String channelCode) {
        this(TYPE_MY_CHANNEL, title,channelCode);
    }

    public Channel(int type, String title,String channelCode) {
        this.title = title;
        this.channelCode = channelCode;
    }

    public String title;
    public String channelCode;
}
