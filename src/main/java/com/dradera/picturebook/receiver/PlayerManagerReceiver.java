/*
 * Handles broadcast player commands by reading an integer "cmd" extra and driving the shared
 * AudioPlayer: playing a Music extra, toggling play and pause, stopping, skipping, or seeking to a
 * "current" position. Stop commands also draw a new threadNumber and reset the static status, both
 * readable from outside.
 */
package com.dradera.picturebook.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.service.AudioPlayer;

public class PlayerManagerReceiver extends BroadcastReceiver {
    private static final String TAG = PlayerManagerReceiver.class.getName();
    private Context context;
    private AudioPlayer mediaPlayer;

    public static final String ACTION_UPDATE_UI_ADAPTER = "com.dradera.picturebook.receiver" +
            ".PlayerManagerReceiver:action_update_ui_adapter_broad_cast";
    private int threadNumber;
    /**
     * Shared by every instance: 2 after a play/pause command, 0 after a stop command, and
     * unchanged by other commands.
     */
    public static int status = 0;

    public PlayerManagerReceiver(Context context) {
        this.context = context;
        // mediaPlayer comes from the AudioPlayer singleton, so every receiver built this way
        // drives the same player.
        mediaPlayer = AudioPlayer.get();
        Log.d(TAG, "create");
    }

    public PlayerManagerReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no "cmd" extra the value defaults to 1, the init case, which only logs.
        int command = intent.getIntExtra("cmd", 1);
        Log.d(TAG, "cmd = " + command);
        switch (command) {
            case 1:
                Log.d(TAG, "COMMAND_INIT");
                break;
            case 2:
                Log.d(TAG, "COMMAND_PLAY_ONE");
                Music music = (Music) intent.getSerializableExtra("music");
                mediaPlayer.addAndPlay(music);
                break;
            case 3:
                Log.d(TAG, "COMMAND_PLAY_AND_PAUSE");
                status = 2;
                mediaPlayer.playPause();
                break;
            case 4:
                // stop playback
                NumberRandom();
                status = 0;
                // The null check covers an instance built with the no-arg constructor, which never
                // sets mediaPlayer.
                if (mediaPlayer != null) mediaPlayer.stopPlayer();
                break;
            case 6:
                // stop playback
                NumberRandom();
                status = 0;
                if (mediaPlayer != null) mediaPlayer.stopPlayer();
                break;
            case 7:
                Log.d(TAG, "COMMAND_SKIP_PRE");
                mediaPlayer.prev();
                break;
            case 8:
                Log.d(TAG, "COMMAND_SKIP_NEXT");
                mediaPlayer.next();
                break;
            case 5:
                // seek to the given position
                int current = intent.getIntExtra("current", 0);
                mediaPlayer.seekTo(current);
                break;
            default:
                break;
        }
        UpdateUI();
    }

    /**
     * Draws integers from 0 to 99 until one differs from the current threadNumber, so each stop
     * command changes it; for example, if threadNumber is 42 and 42 is drawn, it draws again.
     */
    private void NumberRandom() {
        for (; ; ) {
            int i = (int) (Math.random() * 100);
            if (i != threadNumber) {
                threadNumber = i;
                break;
            } else continue;
        }
    }

    private void UpdateUI() {
    }

    public AudioPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getThreadNumber() {
        return threadNumber;
    }
}
