/*
 * Tests the play-history list. play sends the same play-log post the player makes, straight
 * through InterfaceManager, so the server records that an account played a book. The list shows
 * only the logged-in account's books, most recently played first and each once, and a tapped row
 * starts AlbumDetailActivity with the book id as a string extra. Logged out or with no plays the
 * list shows 暂无数据.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.InterfaceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryRecordActivityTest extends AppTestCase {

    /** The play log the player sends while a book plays. */
    private void play(Store.Account account, int bookid) {
        // bookid, userid and apptoken decide which book and account the log belongs to; the
        // article and playtime values are fixed and the assertions do not depend on them.
        Map<String, Object> map = new HashMap<>();
        map.put("bookid", bookid);
        map.put("article_id", 0);
        map.put("article_index", 0);
        map.put("playtime", 10);
        map.put("userid", account.id);
        map.put("apptoken", account.token);
        InterfaceManager.executeHttpPostRequest(InterfaceManager.INTERFACE_KIDS_PLAYLOG, map, "kids_playlog");
        // Lets the post reach the server before the next play, so the plays are recorded in order.
        settle();
    }

    private HistoryRecordActivity open() {
        HistoryRecordActivity activity = Robolectric.setupActivity(HistoryRecordActivity.class);
        settle();
        return activity;
    }

    @Test
    public void showsTheBooksThisAccountPlayedNewestFirstEachOpeningItsDetail() {
        // A different account plays book 1008 first, and its title must not appear in this
        // account's history.
        Store.Account other = logIn("13800000002");
        play(other, 1008);
        Store.Account me = logIn("13800000001");
        // Plays 1001, 1003, then 1001 again: the repeat makes 1001 the newest, so it is listed
        // once and ahead of 1003.
        play(me, 1001);
        play(me, 1003);
        play(me, 1001);
        HistoryRecordActivity history = open();
        List<String> shown = texts(history.getWindow().getDecorView());
        // A non-negative index proves the title is shown, and a smaller index than the other title
        // proves it comes first.
        assertTrue(shown.toString(), shown.indexOf("小兔子乖乖") >= 0 && shown.indexOf("小兔子乖乖") < shown.indexOf("好饿的毛毛虫"));
        assertEquals(shown.indexOf("小兔子乖乖"), shown.lastIndexOf("小兔子乖乖"));
        assertFalse(shown.contains("恐龙大百科"));

        ((RecyclerView) history.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(1).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("bookid"));
    }

    @Test
    public void showsTheEmptyViewWhenLoggedOutOrNothingWasPlayed() {
        // Logged out the list is empty, and after logging in with nothing played it still shows
        // 暂无数据.
        assertTrue(texts(open().getWindow().getDecorView()).contains("暂无数据"));
        logIn("13800000001");
        assertTrue(texts(open().getWindow().getDecorView()).contains("暂无数据"));
    }
}
