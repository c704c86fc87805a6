/*
 * Checks that the recommendation list opened for elite id 1 sends each kind of item to its own
 * screen: a book to its detail, a category to the category screen, and a link to the web page with
 * its URL and title. tap sends a down and up touch pair to an item's centre instead of calling
 * performClick, so the tap goes through the list's own touch handling.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecommendMoreActivityTest extends AppTestCase {

    private static void tap(RecyclerView list, int position) {
        // findViewByPosition gives null for items not laid out, so the position must be on screen
        // after setup.
        View item = list.getLayoutManager().findViewByPosition(position);
        // This is the item's centre in the list's coordinates. For example, an item at left 0 and
        // 1080 wide gives x 540.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event keeps the down time and comes 50 ms later, a short press and not a long
        // one.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void itemsOpenABookACategoryOrALink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendMoreActivity.class)
                .putExtra("eliteid", "1").putExtra("title", "精选推荐");
        RecommendMoreActivity activity = Robolectric.buildActivity(RecommendMoreActivity.class, intent).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // Positions 0, 1 and 2 carry a book, a category and a link in the server's data for this
        // list.
        tap(list, 0);
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1001", book.getStringExtra("bookid"));
        tap(list, 1);
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("3", category.getStringExtra("bid"));
        tap(list, 2);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://www.picturebook.example/about", link.getStringExtra("loadUrl"));
        assertEquals("关于绘本", link.getStringExtra("title"));
    }
}
