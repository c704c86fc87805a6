package com.dradera.picturebook.listener;

/**
 * 亲子绘本接口
 */

public interface OnKidBookListener {
    /**
     * The clicked book is identified by its title, not by an id.
     */
    void onKidBookClick(String title);
}
