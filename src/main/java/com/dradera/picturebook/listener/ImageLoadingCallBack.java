/*
 * Notified when an image has finished loading, receiving that image's URI as a string.
 */
package com.dradera.picturebook.listener;

public interface ImageLoadingCallBack {
    void onLoadingFinish(String uri);
}
