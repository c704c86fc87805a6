/*
 * Checks that a section with an empty path becomes the current track but does not start playing.
 */
package com.dradera.picturebook.service;

import android.os.Looper;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.model.Music;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AudioPlayerTest extends AppTestCase {

    /**
     * Builds a track in album 1001 titled 第N集 with a 10-second duration; the given path decides
     * whether it has audio.
     */
    private static Music music(long id, String path) {
        Music music = new Music();
        music.setId(id);
        music.setAlbumId(1001L);
        music.setTitle("第" + id + "集");
        music.setPath(path);
        music.setDuration(10_000);
        return music;
    }

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aSectionWithoutAudioIsNotPlayed() {
        AudioPlayer.get().addAndPlay(music(3, ""));
        // 100 ms lets any posted start run before isPlaying is read.
        run(100);
        assertEquals(3, AudioPlayer.get().getPlayMusic().getId());
        assertFalse(AudioPlayer.get().isPlaying());
    }
}
