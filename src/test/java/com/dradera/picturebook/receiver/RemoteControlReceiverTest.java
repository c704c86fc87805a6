/*
 * Sends media-button broadcasts to the app and checks how AudioPlayer responds. The hook key acts
 * on release only, play/pause toggles, next and previous move through a two-track list and wrap at
 * both ends, and a track that runs out goes on to the next.
 */
package com.dradera.picturebook.receiver;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.service.AudioPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemoteControlReceiverTest extends AppTestCase {

    /**
     * Wraps a key event in an ACTION_MEDIA_BUTTON broadcast and settles so the receiver and the
     * player both run.
     */
    private void press(int action, int key) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, key)));
        settle();
    }

    @Test
    public void mediaKeysPlayPauseAndMoveOn() {
        // Two tracks, ids 1 and 2, each with a path under /sdcard.
        for (long id = 1; id <= 2; id++) {
            Music music = new Music();
            music.setId(id);
            music.setPath("/sdcard/" + id + ".mp3");
            AudioPlayer.get().getMusicList().add(music);
        }
        AudioPlayer.get().addAndPlay(AudioPlayer.get().getMusicList().get(0));
        settle();
        assertTrue(AudioPlayer.get().isPlaying());

        // A key press alone leaves playback as it was; only the release below toggles it.
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(AudioPlayer.get().isPlaying());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(AudioPlayer.get().isPausing());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(AudioPlayer.get().isPlaying());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(2, AudioPlayer.get().getPlayMusic().getId());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(1, AudioPlayer.get().getPlayMusic().getId());

        // The list wraps around at both ends.
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(2, AudioPlayer.get().getPlayMusic().getId());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(1, AudioPlayer.get().getPlayMusic().getId());

        // The last track again, played to its end.
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(2, AudioPlayer.get().getPlayMusic().getId());
        // 180_000 ms is three minutes of main-looper time, enough here for track 2 to end; as it
        // is the last one, the player wraps to track 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(180_000));
        assertEquals("a finished track goes on to the next", 1, AudioPlayer.get().getPlayMusic().getId());
    }
}
