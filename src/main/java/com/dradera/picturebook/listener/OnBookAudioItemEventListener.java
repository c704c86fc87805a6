/*
 * Receives clicks on book audio items, identified only by their list position.
 */
package com.dradera.picturebook.listener;

public interface OnBookAudioItemEventListener {
    void onBookAudioItemClick(int position);
}
