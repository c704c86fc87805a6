/*
 * Checks the eye-care timer on the mine tab. Picking a time from its list starts a countdown on
 * QuitTimer that is shown in the row, keeps running after the home screen is destroyed, and on
 * reaching zero starts CareEyeModeActivity; picking the first entry cancels it. choose opens the
 * home screen on first use, and the @After method resets the shared timer so a countdown cannot
 * leak into the next test.
 */
package com.dradera.picturebook.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.CareEyeModeActivity;
import com.dradera.picturebook.activity.HomeActivity;
import com.dradera.picturebook.service.QuitTimer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EyeCareTest extends AppTestCase {

    /**
     * Both fields are set by openMineTab; home stays null until then, which tells choose whether
     * it must open the tab.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @After
    public void stopTimer() {
        // QuitTimer.get() is shared across tests, so after each one it is restarted with 0 and its
        // listener is cleared.
        QuitTimer.get().start(0);
        QuitTimer.get().setOnTimerListener(null);
    }

    /** Opens the mine tab's time list and picks the entry. */
    private void choose(int entry) {
        if (home == null) {
            openMineTab();
        }
        home.findViewById(R.id.layout_eyecare).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is fetched first; settling then lets its list fill before it is read.
        settle();
        ListView times = dialog.getListView();
        // Comparing with the timer_text array checks that the index tapped is the entry expected.
        assertEquals(Arrays.asList(home.getResources().getStringArray(R.array.timer_text)).get(entry),
                times.getAdapter().getItem(entry));
        shadowOf(times).performItemClick(entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openMineTab() {
        controller = openHome();
        home = controller.get();
        tapMineTab(home);
    }

    private String row() {
        return ((TextView) home.findViewById(R.id.tv_eyecare)).getText().toString();
    }

    @Test
    public void shortestTimeCountsDownPastTheHomeScreenAndOpensTheEyeCareScreen() {
        // Entry 1 is the shortest time, ten minutes, as the toast and row below show.
        choose(1);
        assertEquals("10分钟后开启护眼模式", ShadowToast.getTextOfLatestToast());
        assertEquals("定时护眼(10:00)", row());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Ten minutes less 61 seconds gives 08:59.
        assertEquals("定时护眼(08:59)", row());
        // The home screen is destroyed and a minute passes with no screen, showing the countdown
        // does not depend on it.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        openMineTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // About 61 + 60 + 1 seconds have passed, leaving near 07:58; the pattern also allows 06
        // for the time spent settling and reopening.
        assertTrue(row(), row().matches("定时护眼\\(0[67]:\\d\\d\\)"));
        // Eight more minutes pass zero, so the row drops back to its plain label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        assertEquals("定时护眼", row());

        // The eye-care screen is started through the application, so it is read from the
        // application's shadow rather than the home screen's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CareEyeModeActivity.class.getName(), opened.getComponent().getClassName());
        CareEyeModeActivity care = Robolectric.buildActivity(CareEyeModeActivity.class, opened).setup().get();
        View bar = care.findViewById(R.id.layout_bottom);
        // The bottom bar stays hidden until the eye image is tapped, and its stop button finishes
        // the screen.
        assertEquals(View.GONE, bar.getVisibility());
        care.findViewById(R.id.image_care_eye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        care.findViewById(R.id.tv_stop_care_eye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(care.isFinishing());
    }

    @Test
    public void firstEntryCancelsTheCountdown() {
        choose(2);
        // One minute runs so the countdown is under way before it is cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        choose(0);
        assertEquals("已取消定时护眼", ShadowToast.getTextOfLatestToast());
        assertEquals("定时护眼", row());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        // With the countdown cancelled, twenty more minutes pass without any screen being started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
