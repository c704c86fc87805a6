package com.dradera.picturebook.listener;

/**
 * 亲子绘本接口
 */

public interface OnKidBookListener {
    /**
     * The clicked book is identified by its id, passed as a string.
     */
    void onKidBookClick(String bookId);
}
