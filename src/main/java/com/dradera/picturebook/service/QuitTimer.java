/*
 * The eye-care countdown (定时护眼). start(ms) begins a countdown, replacing a running one, and
 * start(0) cancels it. Every second the listener gets the time left in ms, and 0 when the
 * countdown is cancelled or over. When it is over, playback pauses and the eye-care screen
 * (CareEyeModeActivity) opens over whatever is showing. Runs on the main thread.
 */
package com.dradera.picturebook.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.dradera.picturebook.ReaderApplication;
import com.dradera.picturebook.activity.CareEyeModeActivity;

public class QuitTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimerListener listener;
    private long timerRemain;

    public interface OnTimerListener {
        /**
         * Time left in ms; 0 when the countdown is cancelled or over.
         */
        void onTimer(long remain);
    }

    public static QuitTimer get() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final QuitTimer instance = new QuitTimer();
    }

    private QuitTimer() {
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    /** Drops the listener if it is this one; a newer one stays. */
    public void removeOnTimerListener(Object listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void start(long milli) {
        handler.removeCallbacks(quitRunnable);
        if (milli > 0) {
            // One second more, since the first tick takes one off before reporting.
            timerRemain = milli + DateUtils.SECOND_IN_MILLIS;
            handler.post(quitRunnable);
        } else {
            timerRemain = 0;
            notifyTimer();
        }
    }

    private final Runnable quitRunnable = new Runnable() {
        @Override
        public void run() {
            timerRemain -= DateUtils.SECOND_IN_MILLIS;
            if (timerRemain > 0) {
                notifyTimer();
                handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
            } else {
                timerRemain = 0;
                notifyTimer();
                AudioPlayer.get().pausePlayer();
                Context context = ReaderApplication.getContext();
                Intent intent = new Intent(context, CareEyeModeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    };

    private void notifyTimer() {
        if (listener != null) {
            listener.onTimer(timerRemain);
        }
    }
}
