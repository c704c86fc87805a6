/*
 * Robolectric tests that drive the baby-mode book list screens against the in-memory server store.
 * Each test seeds an account with owned and starred books and a baby, opens a list screen with the
 * baby's id in the "kidsid" extra, and taps a cover found by book id in the paging grid. The tests
 * then check which screen starts next and what the shared AudioPlayer holds. A refused tap must
 * show a toast and start nothing. babyOfAUser has to run before the baby field is read, because it
 * is what assigns that field.
 */
package com.dradera.picturebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.KidsBookDataBean;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.widget.pageGridView.PageGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.Store;

import static com.dradera.picturebook.activity.BabySteps.addBaby;
import static com.dradera.picturebook.activity.BabySteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers fix a 640x360dp landscape xhdpi screen, so the grid is laid out under one known
 * size and orientation.
 */
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class BabyModeBookCaseActivityTest extends AppTestCase {

    /**
     * Assigned by babyOfAUser; tests compare its id with the "kidsid" extra that the next screen
     * receives.
     */
    private Store.Baby baby;

    /** A user who got the free audio book 1001 and bought the picture book 1003, and starred the picture book 1004. */
    private Intent babyOfAUser() {
        Store.Account account = logIn("13800000001");
        account.books.add(1001);
        account.books.add(1003);
        // Stars are keyed "accountId:bookId". Book 1004 is starred but not in account.books, which
        // is why the favourites tap in the second test is refused.
        server.store.stars.put(account.id + ":1004", 4.0);
        baby = addBaby(server.store, account, "小明");
        // The list screens are given the baby only through this "kidsid" extra.
        return new Intent().putExtra("kidsid", baby.id);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, and settle() runs before
        // the test looks at the screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Taps the cover of the book in the grid. */
    private void tapBook(Activity screen, int book) {
        PageGridView grid = screen.findViewById(R.id.pagingGridView);
        List<?> data = ((PageGridView.PagingAdapter<?>) grid.getAdapter()).getData();
        // Only attached child views are scanned, so the wanted book must be on the grid's current
        // page.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // getChildAdapterPosition maps a cell back to its slot in the adapter data. Null slots
            // are skipped by the check below.
            Object shown = data.get(grid.getChildAdapterPosition(cell));
            if (shown != null && ((KidsBookDataBean.InfoBean) shown).getBook_id() == book) {
                cell.performClick();
                settle();
                return;
            }
        }
        // Failing here keeps a test from passing after silently tapping nothing.
        throw new AssertionError("book " + book + " not shown");
    }

    @Test
    public void aFreeBookFromTheBookshelfPlaysOnThePlayerScreen() {
        BabyModeBookCaseActivity shelf = open(BabyModeBookCaseActivity.class, babyOfAUser());
        tapBook(shelf, 1001);
        // Playback is checked only after a screen has started. peekNextStartedActivity leaves that
        // intent queued so next() can consume it.
        waitUntil(() -> shadowOf(shelf).peekNextStartedActivity() != null);
        // Either state is accepted, because preparation need not have completed when the check
        // runs.
        assertTrue(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
        assertEquals(1001, AudioPlayer.get().getPlayMusic().getAlbumId());
        MusicPlayingActivity player = next(shelf, MusicPlayingActivity.class);
        assertEquals(baby.id, player.getIntent().getStringExtra("kidsid"));
        settle();
        // next() already consumed the first intent, so any further started activity would mean the
        // player screen was opened twice.
        assertNull("the player screen opens once", shadowOf(shelf).getNextStartedActivity());
    }

    @Test
    public void aBoughtPictureBookOpensTheReaderAndAnUnboughtOneIsRefused() {
        Intent intent = babyOfAUser();
        BabyModeBookCaseActivity shelf = open(BabyModeBookCaseActivity.class, intent);
        tapBook(shelf, 1003);
        // A bought picture book starts the reader directly, with the book passed as the
        // serializable "infoBean" extra.
        Intent reader = shadowOf(shelf).getNextStartedActivity();
        assertEquals(PreviewModePlayActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1003, ((ChildrenStoryDetail.InfoBean) reader.getSerializableExtra("infoBean")).getBook_id());

        // Reusing the same intent opens the favourites list for the same baby, where the starred
        // but unbought 1004 is shown.
        BabyModeMyLoveActivity favourites = open(BabyModeMyLoveActivity.class, intent);
        tapBook(favourites, 1004);
        assertEquals("您还没有购买该书籍", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(favourites).getNextStartedActivity());
    }

    @Test
    public void aFreeBookWithoutAudioLeavesThePlayingBookAsItIs() {
        Intent intent = babyOfAUser();
        // Each book gets a play log for the baby and a star from the baby's owner, so both appear
        // on the recently-read and favourites lists.
        for (int book : new int[]{1006, 1001}) {
            Store.PlayLog log = new Store.PlayLog();
            log.kidsid = baby.id;
            log.bookid = book;
            log.time = System.currentTimeMillis();
            server.store.playLogs.add(log);
            server.store.stars.put(baby.owner + ":" + book, 5.0);
        }
        // Emptying 1006's sections leaves it with no audio. Owning it puts it on the bookshelf as
        // well.
        server.store.book(1006).sections.clear();
        server.store.accounts.get(baby.owner).books.add(1006);

        for (Class<? extends Activity> screen : Arrays.asList(BabyModeRecentlyReadActivity.class, BabyModeMyLoveActivity.class,
                BabyModeBookCaseActivity.class)) {
            ActivityController<? extends Activity> list = Robolectric.buildActivity(screen, intent).setup();
            settle();
            // The first tap starts 1001 playing, and the wait lasts until its screen has been
            // started.
            tapBook(list.get(), 1001);
            waitUntil(() -> shadowOf(list.get()).peekNextStartedActivity() != null);
            tapBook(list.get(), 1006);
            // The tap on the audio-less 1006 must leave album 1001 and its 3-entry music list in
            // place.
            assertEquals(1001, AudioPlayer.get().getPlayMusic().getAlbumId());
            assertEquals(3, AudioPlayer.get().getMusicList().size());
            // Each screen is torn down before the next class in the loop is built.
            list.pause().stop().destroy();
        }
    }
}
