/*
 * Holds intent action strings: the system volume-change action and a stop action.
 */
package com.dradera.picturebook.constants;

/**
 * 常量
 */
public interface Actions {
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    String ACTION_STOP = "me.wcy.music.ACTION_STOP";
}
