/*
 * Separates opening a feedback row from deleting it, each giving the row's list position.
 */
package com.dradera.picturebook.listener;

/**
 * 用户中心，意见反馈列表接口
 */

public interface OnFeedBackEventListener {

    void onItemClick(int position);
    void onDeleteClick(int position);
}
