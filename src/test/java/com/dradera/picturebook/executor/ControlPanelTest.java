/*
 * Follows the home screen's play bar through its life: hidden at first, shown with the episode and
 * time once a track has been listened to, toggling pause and play, opening the playing screen, and
 * hiding on close.
 */
package com.dradera.picturebook.executor;

import android.content.Intent;
import android.view.View;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.HomeActivity;
import com.dradera.picturebook.activity.MusicPlayingActivity;
import com.dradera.picturebook.activity.MusicPlayingActivityTest;
import com.dradera.picturebook.service.AudioPlayer;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ControlPanelTest extends AppTestCase {

    @Test
    public void theHomeTabShowsThePlayingTrack() {
        HomeActivity home = openHome().get();
        View bar = home.findViewById(R.id.fl_play_bar);
        assertEquals(View.GONE, bar.getVisibility());

        // listen comes from MusicPlayingActivityTest; finishing the playing screen returns to
        // home, and settle lets the bar refresh.
        MusicPlayingActivityTest.listen("1001").finish();
        settle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(texts(bar).containsAll(Arrays.asList("第1集", "03:00")));
        View play = home.findViewById(R.id.iv_play_bar_play);
        play.performClick();
        assertTrue(AudioPlayer.get().isPausing());
        // After a pause the play button is no longer selected, so its selected state follows
        // playback.
        assertFalse(play.isSelected());
        play.performClick();
        assertTrue(AudioPlayer.get().isPlaying());

        bar.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MusicPlayingActivity.class.getName(), intent.getComponent().getClassName());
        // The bar passes on the album id "1001", the same id given to listen.
        assertEquals("1001", intent.getStringExtra("bookid"));
        home.findViewById(R.id.image_close_play_bar).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }
}
