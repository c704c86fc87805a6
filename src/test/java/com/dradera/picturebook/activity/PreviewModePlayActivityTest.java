/*
 * Tests PreviewModePlayActivity, the picture reader whose pages turn with the book's audio. It is
 * opened from AlbumDetailActivity and held as an ActivityController so the test can drive its
 * lifecycle. readDownloaded logs in an account that owns the book and creates the book's folder
 * under DOWNLOAD_BOOK_DIR, which picture mode needs. Time passes only when the main looper is
 * idled for whole seconds. The mode dialog behind image_more switches between along mode, with
 * manual turns and visible audio controls, and extensive mode, with automatic turns. Other tests
 * cover the ends of along mode, closing on a paused book, a one-minute try of an unbought book and
 * the checks before picture mode opens.
 */
package com.dradera.picturebook.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.PreviewShareDialog;
import com.dradera.picturebook.service.AudioPlayer;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreviewModePlayActivityTest extends AppTestCase {


    /** Opens the book's detail screen, waits for its reply and taps the view. */
    private AlbumDetailActivity tapOnDetail(int bookid, int viewId) {
        AlbumDetailActivity detail = AlbumDetailActivityTest.open(String.valueOf(bookid), 0);
        click(detail.findViewById(viewId));
        return detail;
    }

    /** The picture reader the detail screen started, playing. */
    private ActivityController<PreviewModePlayActivity> reader(AlbumDetailActivity detail) {
        // The intent is checked to be for the reader first, so a tap that ended in a toast fails
        // here rather than later.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewModePlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PreviewModePlayActivity> reader = Robolectric.buildActivity(PreviewModePlayActivity.class, intent).setup();
        // It returns once the player reports playing, so every test starts with the audio running.
        waitUntil(() -> AudioPlayer.get().isPlaying());
        return reader;
    }

    /** A bought book whose folder is on disk, read in picture mode. */
    private ActivityController<PreviewModePlayActivity> readDownloaded(int bookid, String name) {
        logIn("13800000002").books.add(bookid);
        // Only the folder is made; with the book owned, that is enough to get past the download
        // check.
        new File(Constants.DOWNLOAD_BOOK_DIR + name).mkdirs();
        return reader(tapOnDetail(bookid, R.id.layout_draw_model));
    }

    private static void click(View view) {
        view.performClick();
        // idle() runs only tasks already due, without moving the clock, so no page turns while a
        // click settles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void play(long seconds) {
        // idleFor moves the clock forward, which lets the audio and the page-turn timers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int page(PreviewModePlayActivity reader) {
        return ((XBanner) reader.findViewById(R.id.banner)).getBannerCurrentItem();
    }

    /** Opens the mode dialog and taps one of its entries. */
    private static void menu(PreviewModePlayActivity reader, int entry) {
        click(reader.findViewById(R.id.image_more));
        click(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    @Test
    public void readsADownloadedBookTurningPagesWithTheAudio() {
        PreviewModePlayActivity reader = readDownloaded(1003, "好饿的毛毛虫").get();
        assertEquals(0, page(reader));
        // Nine seconds reach page 1 and ten more reach page 2, so in extensive mode the pages
        // follow the audio time.
        play(9);
        assertEquals(1, page(reader));
        play(10);
        assertEquals(2, page(reader));

        menu(reader, R.id.tv_along_mode);
        assertEquals("您已进入伴读模式，手动翻页。", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.layout_change_audio).getVisibility());
        waitUntil(() -> AudioPlayer.get().isPlaying());
        // Along mode starts again from page 0 and holds it however long the audio runs.
        assertEquals(0, page(reader));
        play(9);
        assertEquals("along mode waits for the reader", 0, page(reader));
        click(reader.findViewById(R.id.play_preview_next));
        click(reader.findViewById(R.id.play_preview_next));
        assertEquals(2, page(reader));
        // The banner's first child is the ImageView of the page shown, and its picture arrives
        // later, so the test waits for it.
        ImageView picture = (ImageView) ((XBanner) reader.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> picture.getDrawable() != null);
        assertNotNull("the page's picture comes from the server", picture.getDrawable());

        menu(reader, R.id.tv_extensive_mode);
        assertEquals("您已进入泛读模式，自动翻页。", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reader.findViewById(R.id.layout_change_audio).getVisibility());
        // Switching back to extensive mode returns to page 0 and hides the audio controls.
        assertEquals(0, page(reader));

        menu(reader, R.id.tv_share_book);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PreviewShareDialog);
        ShadowDialog.getLatestDialog().dismiss();

        menu(reader, R.id.tv_exit_read);
        assertEquals("退出阅读", ShadowToast.getTextOfLatestToast());
        assertTrue(reader.isFinishing());
        // Exiting finishes the reader and stops the audio.
        assertFalse(AudioPlayer.get().isPlaying());
    }

    @Test
    public void alongModeStopsAtBothEndsAndAPausedBookStaysPausedOnClose() {
        ActivityController<PreviewModePlayActivity> controller = readDownloaded(1004, "月亮的味道");
        PreviewModePlayActivity reader = controller.get();
        menu(reader, R.id.tv_along_mode);
        click(reader.findViewById(R.id.play_preview_next));
        // Next on the first page already gives the last-chapter toast, so book 1004 has a single
        // page, and prev gives the first-chapter toast.
        assertEquals("亲，已经最后一章了", ShadowToast.getTextOfLatestToast());
        click(reader.findViewById(R.id.play_preview_pre));
        assertEquals("亲，已经第一章了", ShadowToast.getTextOfLatestToast());

        menu(reader, R.id.tv_extensive_mode);
        waitUntil(() -> AudioPlayer.get().isPlaying());
        click(reader.findViewById(R.id.image_play_pause));
        assertTrue(AudioPlayer.get().isPausing());
        // The reader is destroyed while paused; a further second of clock checks that nothing
        // starts the audio again.
        controller.pause().stop().destroy();
        play(1);
        assertFalse(AudioPlayer.get().isPlaying());
    }

    @Test
    public void triesAnUnboughtBookForOneMinute() {
        // No account is logged in here, and tv_tryRead opens book 1008 without owning it.
        PreviewModePlayActivity reader = reader(tapOnDetail(1008, R.id.tv_tryRead)).get();
        menu(reader, R.id.tv_along_mode);
        assertEquals("您当前是试读模式，没有该权限。", ShadowToast.getTextOfLatestToast());
        // At 44 s page 1 shows, at 58 s the audio still plays, and at 61 s it has stopped, so the
        // try ends at one minute.
        play(44);
        assertEquals(1, page(reader));
        play(14);
        assertTrue(AudioPlayer.get().isPlaying());

        play(3);
        assertFalse(AudioPlayer.get().isPlaying());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("试读时间到了,即将退出。"));
        // Tapping tv_sure on the tip closes the reader.
        click(tip.findViewById(R.id.tv_sure));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void pictureModeNeedsAPictureBookBoughtAndOnDisk() {
        Store.Account account = logIn("13800000003");
        // Book 1001 gives the listen-only toast. Book 1003 then fails first for not being owned
        // and, once owned, for not being downloaded.
        tapOnDetail(1001, R.id.layout_draw_model);
        assertEquals("本书籍仅支持听书模式", ShadowToast.getTextOfLatestToast());
        tapOnDetail(1003, R.id.layout_draw_model);
        assertEquals("您还没有购买该书籍", ShadowToast.getTextOfLatestToast());
        account.books.add(1003);
        tapOnDetail(1003, R.id.layout_draw_model);
        assertEquals("请先下载后再播放", ShadowToast.getTextOfLatestToast());
    }
}
