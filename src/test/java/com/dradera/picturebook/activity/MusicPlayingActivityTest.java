/*
 * Exercises MusicPlayingActivity and the shared AudioPlayer along the path a user takes. listen()
 * opens a book's detail screen, taps its listen mode and builds the player from the intent the
 * detail screen started. Time moves only when run() idles the main looper for a set number of
 * milliseconds, so track progress depends on how far the test moves the clock. tapSection opens
 * the section dialog and taps a row with touch events sent to the RecyclerView. The tests cover
 * the play button, seeking, section changes, a locked section, and buying a whole book or one
 * section against the account kept in server.store.
 */
package com.dradera.picturebook.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.service.AudioPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MusicPlayingActivityTest extends AppTestCase {

    /**
     * Opens the book's detail, taps 听书模式 and opens the player screen it asks for. Animations are
     * off: the turning cover would ask for frame after frame, each moving the clock on, so the track's
     * time goes only as far as the test runs it.
     */
    public static MusicPlayingActivity listen(String bookid) {
        ValueAnimator.setDurationScale(0);
        AlbumDetailActivity detail = AlbumDetailActivityTest.open(bookid, 0);
        detail.findViewById(R.id.layout_listen_model).performClick();
        settle();
        // The player is built from the intent the detail screen really started, so it reads the
        // extras that screen put in.
        MusicPlayingActivity player = Robolectric.buildActivity(MusicPlayingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        return player;
    }

    private static void run(long ms) {
        // Moves the main looper's clock forward by ms and runs each task that falls due in that
        // span, including the player's progress updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String title(MusicPlayingActivity player) {
        return player.myToolbar.getmTextTitle().getText().toString();
    }

    private void click(View view) {
        view.performClick();
        settle();
    }

    /** Opens the section list and taps the row. */
    private Dialog tapSection(MusicPlayingActivity player, int row) {
        click(player.findViewById(R.id.iv_menu));
        run(50); // lets the list lay out its rows before one is touched
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        View item = list.getChildAt(row);
        // at and base hold window coordinates. Their difference is the row's position inside the
        // list, and half the row size aims at its centre. For example, a row at window y 300 in a
        // list at y 200, with a height of 80, gets y = 100 + 40 = 140.
        int[] at = new int[2], base = new int[2];
        item.getLocationInWindow(at);
        list.getLocationInWindow(base);
        float x = at[0] - base[0] + item.getWidth() / 2f, y = at[1] - base[1] + item.getHeight() / 2f;
        // The down and up events share one point and one timestamp, so together they form a tap on
        // the row under them.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        // The newest dialog after the tap is returned, so callers can work with a purchase prompt
        // that a locked row opens.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void playsPausesSeeksAndMovesAcrossSections() {
        MusicPlayingActivity player = listen("1001");
        SeekBar seekBar = player.findViewById(R.id.sb_progress);
        assertEquals("第1集", title(player));
        assertEquals("03:00", ((TextView) player.findViewById(R.id.tv_total_time)).getText().toString());
        int before = seekBar.getProgress();
        // Five seconds of clock must move the bar by at least 4000 ms, which leaves a second of
        // slack for playback to start.
        run(5_000);
        assertTrue(seekBar.getProgress() >= before + 4_000);

        click(player.findViewById(R.id.iv_play));
        assertTrue(AudioPlayer.get().isPausing());
        assertFalse(player.findViewById(R.id.iv_play).isSelected());
        click(player.findViewById(R.id.iv_play));
        assertTrue(AudioPlayer.get().isPlaying());

        // x is the middle of the bar's track, between its paddings. On the 03:00 track that point
        // is 90 000 ms, so the position is checked to within one second and the label must read
        // 01:30.
        int x = seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / 2;
        long t = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        settle();
        assertEquals(90_000, AudioPlayer.get().getAudioPosition(), 1_000);
        assertEquals("01:30", ((TextView) player.findViewById(R.id.tv_current_time)).getText().toString());

        click(player.findViewById(R.id.iv_next));
        run(100);
        assertEquals("第2集", title(player));
        assertTrue(AudioPlayer.get().isPlaying());
        // Two prev presses from section 2 land on section 3, so prev on the first section goes
        // round to the last.
        click(player.findViewById(R.id.iv_prev));
        click(player.findViewById(R.id.iv_prev));
        assertEquals("第3集", title(player));

        // Row 1 is the second section in the list, so tapping it brings back 第2集 and keeps
        // playing.
        tapSection(player, 1);
        run(100);
        assertEquals("第2集", title(player));
        assertTrue(AudioPlayer.get().isPlaying());

        click(player.myToolbar.getmRightButton());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_weixin));
        // Sharing to WeChat where no WeChat client is installed ends in the install toast.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSectionNotBoughtIsLockedAndStops() {
        // Book 1002 is opened by a logged-in account that owns none of its paid sections.
        logIn("13800000001");
        MusicPlayingActivity player = listen("1002");
        click(player.findViewById(R.id.iv_next));
        assertEquals("这一集为收费内容，购买后即可畅听", ShadowToast.getTextOfLatestToast());
        // The locked section leaves the player neither playing nor preparing, yet its current
        // track is still 10022, the section that was tried.
        assertFalse(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
        assertEquals(10022, AudioPlayer.get().getPlayMusic().getId());

        // A player screen opened on the locked section has played none: the list marks none.
        MusicPlayingActivity reopened = Robolectric.buildActivity(MusicPlayingActivity.class,
                new Intent().putExtra("bookid", "1002")).setup().get();
        settle();
        click(reopened.findViewById(R.id.iv_menu));
        assertEquals("作品列表(3)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_audio_count)).getText().toString());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // No row shows the play marker, and only rows 1 and 2 show the pay marker, because the
        // first section is open to all.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.image_play_status).getVisibility());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, list.getChildAt(i).findViewById(R.id.image_pay_status).getVisibility());
        }
    }

    @Test
    public void buyingTheBookTakesCoinsOrSendsToRecharge() {
        Store.Account account = logIn("13800000001");
        MusicPlayingActivity player = listen("1002");
        Dialog ask = tapSection(player, 1);
        assertEquals("整本购买", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        click(ask.findViewById(R.id.tv_confirm));
        // With too little fenbei, confirming the whole-book prompt starts RechargeActivity and
        // adds no book to the account.
        assertEquals("面包币不足,前往充值", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.books.isEmpty());

        // The balance is changed while holding server.store's monitor, as the other tests do when
        // they change store state the server reads.
        synchronized (server.store) {
            account.fenbei = 50;
        }
        click(tapSection(player, 1).findViewById(R.id.tv_confirm));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The balance goes from 50 to 20, so the book cost 30 fenbei, and 1002 is now in the
        // account's books, which unlocks row 1.
        assertEquals(20, account.fenbei, 0);
        assertTrue(account.books.contains(1002));
        tapSection(player, 1);
        run(100);
        assertEquals("第2集", title(player));
        assertTrue(AudioPlayer.get().isPlaying());
    }

    @Test
    public void buyingOneSectionTakesItsPrice() {
        Store.Account account = logIn("13800000001");
        // Setting pricetype to 3 makes book 1007 ask with the single-section prompt checked below,
        // instead of the whole-book one.
        server.store.book(1007).pricetype = 3;
        account.fenbei = 10;
        MusicPlayingActivity player = listen("1007");
        Dialog ask = tapSection(player, 1);
        assertEquals("单章购买", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        click(ask.findViewById(R.id.tv_confirm));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The balance goes from 10 to 2, so the section cost 8. Only section 10072 is added, and
        // with enough balance no recharge screen starts.
        assertEquals(2, account.fenbei, 0);
        assertTrue(account.sections.contains(10072));
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}
