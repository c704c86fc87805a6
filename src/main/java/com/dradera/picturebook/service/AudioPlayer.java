/*
 * The process-wide audio player. It keeps the play list (getMusicList, filled by the screens) and
 * the current track, and plays each track's path on one MediaPlayer: reset, setDataSource,
 * prepareAsync, and start once prepared. The path is a local file or an audio URL, which goes
 * where the app's other requests go (HttpInterceptor.redirect). A track with an empty path is a
 * section not bought yet: it becomes the current track and listeners hear onChange, but nothing
 * plays. When a track ends the next one in the list starts; prev and next wrap around the list.
 * Listeners are called on the main thread: onChange on every track change,
 * onPlayerStart/onPlayerPause, onPublish(position in ms) every 300 ms while playing, and
 * onBufferingUpdate(percent) while streaming. Call it from the main thread.
 */
package com.dradera.picturebook.service;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dradera.picturebook.executor.downHttp.HttpInterceptor;
import com.dradera.picturebook.listener.OnPlayerEventListener;
import com.dradera.picturebook.model.Music;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    private static final long TIME_UPDATE = 300L;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Music> musicList = new ArrayList<>();
    /** A listener may add or remove listeners while being called. */
    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private Music playMusic;
    private int state = STATE_IDLE;

    public static AudioPlayer get() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AudioPlayer instance = new AudioPlayer();
    }

    private AudioPlayer() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A stop during preparation leaves the state idle, and then nothing starts.
                if (isPreparing()) {
                    start();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (isPlaying() || isPausing()) {
                    for (OnPlayerEventListener listener : listeners) {
                        listener.onBufferingUpdate(percent);
                    }
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                next();
            }
        });
        // Handled here so that an error does not count as a completion, which would move on to
        // the next track and, with the network gone, through the whole list.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlayer();
                return true;
            }
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Plays the track, first adding it to the end of the list unless the list already holds it
     * (same section of the same book), in which case it takes that entry's place.
     */
    public void addAndPlay(Music music) {
        int position = musicList.indexOf(music);
        if (position < 0) {
            musicList.add(music);
            position = musicList.size() - 1;
        } else {
            musicList.set(position, music);
        }
        play(position);
    }

    /**
     * Makes the list entry at position (wrapped into the list) the current track and starts
     * preparing it, unless its path is empty.
     */
    private void play(int position) {
        if (musicList.isEmpty()) {
            return;
        }
        if (position < 0) {
            position = musicList.size() - 1;
        } else if (position >= musicList.size()) {
            position = 0;
        }
        playMusic = musicList.get(position);
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        state = STATE_IDLE;
        if (!TextUtils.isEmpty(playMusic.getPath())) {
            try {
                mediaPlayer.setDataSource(HttpInterceptor.redirect(playMusic.getPath()));
                mediaPlayer.prepareAsync();
                state = STATE_PREPARING;
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.reset();
            }
        }
        for (OnPlayerEventListener listener : listeners) {
            listener.onChange(playMusic);
        }
    }

    public void prev() {
        play(musicList.indexOf(playMusic) - 1);
    }

    public void next() {
        play(musicList.indexOf(playMusic) + 1);
    }

    /**
     * Playing pauses, paused resumes, preparing stops. Idle (nothing loaded, stopped, or a
     * section not bought) stays idle.
     */
    public void playPause() {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        }
    }

    public void startPlayer() {
        if (isPausing()) {
            start();
        }
    }

    public void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    /**
     * Unloads the current track; it stays the current track, so getPlayMusic still returns it.
     */
    public void stopPlayer() {
        if (state == STATE_IDLE) {
            return;
        }
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        state = STATE_IDLE;
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : listeners) {
                listener.onPublish(msec);
            }
        }
    }

    public Music getPlayMusic() {
        return playMusic;
    }

    /**
     * The live list: screens clear and refill it with a book's sections.
     */
    public List<Music> getMusicList() {
        return musicList;
    }

    /**
     * Position in the current track in ms, 0 unless it is playing or paused.
     */
    public long getAudioPosition() {
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    private void start() {
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.removeCallbacks(publishRunnable);
        handler.post(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerStart();
        }
    }

    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPublish(position);
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };
}
