package com.dradera.picturebook.model;

import android.graphics.Rect;

/**
 * One image picked for a feedback report: url is its local path, bounds the rectangle its
 * thumbnail takes on screen.
 */
public class UserViewInfo {
    private String url;
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
