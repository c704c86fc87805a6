/*
 * Robolectric tests of the baby-mode home screen. openBabyMode seeds an account with two babies,
 * owned books 1002 and 1004 and a starred 1005, plus play logs for two books ten days apart, then
 * opens the screen for the first baby. tap converts a point given in the background picture's own
 * pixels into view coordinates through the image matrix, so the tap coordinates stay valid however
 * the picture is scaled. region taps a point, checks the toast, opens the list screen that started
 * and returns its book ids in order. The tests compare those orders region by region.
 */
package com.dradera.picturebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.KidsBookDataBean;
import com.dradera.picturebook.widget.pageGridView.PageGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

import static com.dradera.picturebook.activity.BabySteps.addBaby;
import static com.dradera.picturebook.activity.BabySteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a landscape phone, where the picture is drawn smaller than its own pixels. */
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class BabyModeHomeActivityTest extends AppTestCase {

    /**
     * Milliseconds in a day; 10 * DAY dates book 1004's plays ten days before now.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Both fields are assigned by openBabyMode and read by played and region, so openBabyMode must
     * run first.
     */
    private Store.Account account;
    private Store.Baby baby;

    /** The baby's player sent its running position each second while the section played. */
    private void played(int book, int section, int seconds, long when) {
        // Positions 0 through seconds inclusive are logged, so played(1004, s, 60, t) adds 61 logs
        // with playtime 0..60, all with time t.
        for (int position = 0; position <= seconds; position++) {
            Store.PlayLog log = new Store.PlayLog();
            log.account = account.id;
            log.kidsid = baby.id;
            log.bookid = book;
            log.articleId = section;
            log.playtime = position;
            log.time = when;
            server.store.playLogs.add(log);
        }
    }

    private BabyModeHomeActivity openBabyMode() {
        account = logIn("13800000001");
        baby = addBaby(server.store, account, "小明");
        // A second baby of the same account, with no play logs of its own.
        addBaby(server.store, account, "小红");
        account.books.add(1002);
        account.books.add(1004);
        server.store.stars.put(account.id + ":1005", 5.0);
        // Book 1004 was played for 60 s ten days ago and 1002 for 90 s now. This is why recently
        // read lists 1002 first and long unread holds only 1004.
        played(1004, server.store.book(1004).sections.get(0).section_id, 60, System.currentTimeMillis() - 10 * DAY);
        played(1002, server.store.book(1002).sections.get(0).section_id, 90, System.currentTimeMillis());
        BabyModeHomeActivity activity = Robolectric.buildActivity(BabyModeHomeActivity.class,
                new Intent().putExtra("kidsid", baby.id)).setup().get();
        settle();
        return activity;
    }

    /** A tap on the picture at a point of the picture's own pixels. */
    private static void tap(BabyModeHomeActivity activity, float x, float y) {
        ImageView picture = activity.findViewById(R.id.image_bg);
        float[] point = {x, y};
        // mapPoints rewrites the array in place, turning a point in the drawable's pixels into the
        // view coordinates where that pixel is drawn.
        picture.getImageMatrix().mapPoints(point);
        // A DOWN and an UP at the same point, 10 ms apart, make the view see a tap rather than a
        // drag.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    /** The books of the grid the list screen shows, in their order. */
    private List<Integer> grid(Activity list) {
        // settle() runs before the adapter is read, so the list reflects what the screen loaded.
        settle();
        PageGridView grid = list.findViewById(R.id.pagingGridView);
        List<Integer> books = new ArrayList<>();
        for (Object book : ((PageGridView.PagingAdapter<?>) grid.getAdapter()).getData()) {
            // Null slots in the adapter data are not books and are skipped.
            if (book != null) {
                books.add(((KidsBookDataBean.InfoBean) book).getBook_id());
            }
        }
        return books;
    }

    /**
     * Besides the grid, this also checks that the list screen received the same "kidsid" extra.
     */
    private List<Integer> region(BabyModeHomeActivity activity, float x, float y, String toast, Class<? extends Activity> screen) {
        tap(activity, x, y);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        Activity list = next(activity, screen);
        assertEquals(baby.id, list.getIntent().getStringExtra("kidsid"));
        return grid(list);
    }

    @Test
    public void theFiveRegionsOpenTheBabysBooks() {
        BabyModeHomeActivity activity = openBabyMode();
        Drawable picture = ((ImageView) activity.findViewById(R.id.image_bg)).getDrawable();
        // The tap coordinates below are given in this 1930x860 pixel space. Checking the size
        // first makes a changed drawable fail here instead of as a missed region.
        assertEquals(1930, picture.getIntrinsicWidth());
        assertEquals(860, picture.getIntrinsicHeight());
        assertEquals("recently read, latest first", Arrays.asList(1002, 1004),
                region(activity, 568, 269, "最近阅读", BabyModeRecentlyReadActivity.class));
        assertEquals("just bought, latest first", Arrays.asList(1004, 1002),
                region(activity, 814, 762, "刚刚购买", BabyModeJustBuyActivity.class));
        assertEquals(Arrays.asList(1002, 1004), region(activity, 1086, 427, "宝宝书架", BabyModeBookCaseActivity.class));
        // Favourites holds only the starred 1005, not the owned books.
        assertEquals(Arrays.asList(1005), region(activity, 1541, 308, "我的最爱", BabyModeMyLoveActivity.class));
        assertEquals("bought, not played in the last days", Arrays.asList(1004),
                region(activity, 1810, 591, "好久未读", BabyModeLongTimeUnReadActivity.class));
        // Both points lie outside every region, so neither may start a screen.
        tap(activity, 100, 100);
        tap(activity, 1300, 800);
        // Every region's intent was already consumed by next(), so any non-null intent here came
        // from one of the two stray taps.
        assertNull("between the regions nothing opens", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theCentreShowsTheBabysReadingAndTheMenuCloses() {
        BabyModeHomeActivity activity = openBabyMode();
        activity.findViewById(R.id.image_baby_center).performClick();
        BabyHomePageActivity page = next(activity, BabyHomePageActivity.class);
        settle();
        List<String> shown = texts(page.getWindow().getDecorView());
        // containsAll ignores order and extra texts; the message lists everything that was shown
        // if the check fails.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小明", "2分钟", "2本", "1分钟", "超过全国 50% 的孩子")));
        activity.findViewById(R.id.image_baby_menu).performClick();
        // The menu button finishes the home screen instead of starting another one.
        assertTrue(activity.isFinishing());
    }
}
