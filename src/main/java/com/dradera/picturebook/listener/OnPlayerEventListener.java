/*
 * Receives a music player's track changes, start and pause events, playback progress and buffering
 * updates.
 */
package com.dradera.picturebook.listener;

import com.dradera.picturebook.model.Music;

public interface OnPlayerEventListener {

    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    void onPublish(int progress);

    void onBufferingUpdate(int percent);
}
