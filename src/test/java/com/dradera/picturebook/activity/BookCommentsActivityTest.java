/*
 * Robolectric tests of the book comments list. One test seeds 25 comments on book 1001 and scrolls
 * to load the rest in pages. The other opens a book with no comments and taps the toolbar's write
 * action while logged out. open passes the book id as a string "bookid" extra.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookCommentsActivityTest extends AppTestCase {

    private BookCommentsActivity open(String bookid) {
        BookCommentsActivity activity = Robolectric.buildActivity(BookCommentsActivity.class,
                new Intent().putExtra("bookid", bookid)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void pagesThroughAllCommentsToTheEnd() {
        // The comments are added while holding the store's monitor, as one batch.
        synchronized (server.store) {
            Store.Account reader = server.store.newAccount("13800000001");
            for (int i = 0; i < 25; i++) {
                // Comment i is stamped i minutes, so "评论24" is the newest and appears on the first
                // page.
                comment(reader, 1001, "评论" + i).time = i * 60_000L;
            }
        }
        BookCommentsActivity activity = open("1001");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(texts(list).contains("评论24"));
        // The first page holds 20 of the 25 comments.
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling 100000 px runs the list past its end. idleFor then lets delayed main-looper
        // posts run before settle().
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        // The second page adds the remaining 5: 20 + 5 = 25.
        assertEquals(25, list.getAdapter().getItemCount());

        // Scrolling back a little and then to the end again asks for another page, which the
        // server has no data for.
        list.scrollBy(0, -10);
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        assertEquals("暂无更多的数据啦", ShadowToast.getTextOfLatestToast());
        assertEquals(25, list.getAdapter().getItemCount());
        // The oldest comment is now in the list, at the end of the last page.
        assertTrue(texts(list).contains("评论0"));
    }

    @Test
    public void bookWithoutCommentsShowsTheEmptyViewAndWritingAsksToLogIn() {
        BookCommentsActivity activity = open("1002");
        assertTrue(texts(activity.findViewById(R.id.recyclerView)).contains("暂无数据"));
        CommonToolBar toolbar = activity.findViewById(R.id.myToolbar);
        assertEquals("写书评", toolbar.getmRightTextView().getText().toString());
        toolbar.getmRightTextView().performClick();
        // Writing a review while logged out starts the login guide.
        assertEquals(GuideLoginAndRegistActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
