/*
 * Turns media-button key events into calls on the shared AudioPlayer singleton, acting only when a
 * key is released.
 */
package com.dradera.picturebook.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.dradera.picturebook.service.AudioPlayer;

public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without a key event are ignored.
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent == null) {
            return;
        }
        // A single press sends both a down and an up event, so acting only on ACTION_UP runs each
        // command once.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return;
        }

        // Key codes not listed here fall through with nothing done.
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                AudioPlayer.get().startPlayer();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                AudioPlayer.get().pausePlayer();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            // A headset button press toggles play and pause like the play/pause key does.
            case KeyEvent.KEYCODE_HEADSETHOOK:
                AudioPlayer.get().playPause();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                AudioPlayer.get().next();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                AudioPlayer.get().prev();
                break;
        }
    }

}
