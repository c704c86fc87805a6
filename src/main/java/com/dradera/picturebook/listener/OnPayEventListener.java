/*
 * Receives the chosen payment type as a bare int code, with no other data.
 */
package com.dradera.picturebook.listener;

public interface OnPayEventListener {

    void onPayTypeSelected(int type);
}
