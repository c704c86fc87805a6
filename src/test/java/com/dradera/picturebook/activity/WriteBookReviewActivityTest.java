/*
 * Tests writing a book review: rating through touches on MyRatingBar, publishing the text, and the
 * score sent to the server. tapStar works out where the n-th star sits from the bar's size and a 4
 * dp gap, then taps its left or right half. The first test starts from the comments screen and
 * checks that the new comment leads the list and that the book's score changes. The second records
 * each score_num the server receives.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.MyRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WriteBookReviewActivityTest extends AppTestCase {

    /** Lifts a finger on the left (half) or right (whole) part of the n-th star. */
    private static void tapStar(MyRatingBar bar, int n, boolean half) {
        // Five stars share the width with four gaps, and a star is as wide as the bar is high
        // unless the width is too small. For example, density 2 gives a gap of 8. A bar 400 wide
        // and 40 high gives size min(40, 73.6) = 40, so the right part of the 3rd star is at x =
        // 2*48 + 30 = 126.
        float gap = 4 * bar.getResources().getDisplayMetrics().density;
        float size = Math.min(bar.getHeight(), (bar.getWidth() - 4 * gap) / 5);
        float x = (n - 1) * (size + gap) + size * (half ? 0.25f : 0.75f);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // y is the middle of a star's height, inside the bar.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, size / 2, 0));
        }
    }

    private WriteBookReviewActivity write(Intent intent) {
        WriteBookReviewActivity activity = Robolectric.buildActivity(WriteBookReviewActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static TextView publish(WriteBookReviewActivity activity) {
        return ((CommonToolBar) activity.findViewById(R.id.myToolbar)).getmRightTextView();
    }

    @Test
    public void reviewWithThreeStarsShowsOnTopAndChangesTheScore() {
        // Another account's earlier comment and its 5-star rating go into the store under the
        // store's lock before any screen opens. Ratings are keyed as account id, colon, book id.
        synchronized (server.store) {
            Store.Account other = server.store.newAccount("13800000001");
            comment(other, 1001, "早先的评论");
            server.store.stars.put(other.id + ":1001", 5.0);
        }
        Store.Account me = logIn("13900000002");
        ActivityController<BookCommentsActivity> comments = Robolectric.buildActivity(BookCommentsActivity.class,
                new Intent().putExtra("bookid", "1001")).setup();
        settle();
        ((CommonToolBar) comments.get().findViewById(R.id.myToolbar)).getmRightTextView().performClick();
        Intent next = shadowOf(comments.get()).getNextStartedActivity();
        assertEquals(WriteBookReviewActivity.class.getName(), next.getComponent().getClassName());
        // The comments screen is paused and stopped while the writer runs, then restarted, as when
        // coming back from another screen.
        comments.pause().stop();

        WriteBookReviewActivity activity = write(next);
        tapStar(activity.findViewById(R.id.ratingBar), 3, false);
        settle();
        // A star tap on its own sends the rating: the store holds 3 for this account before
        // anything is published.
        assertEquals(3.0, server.store.stars.get(me.id + ":1001"), 0);
        ((EditText) activity.findViewById(R.id.edit_contents)).setText("讲得真好");
        publish(activity).performClick();
        settle();
        assertTrue(activity.isFinishing());

        // Restarting the comments screen reloads its list, which now has two comments, the new one
        // first.
        comments.restart().resume();
        settle();
        RecyclerView list = comments.get().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("13900000002", "讲得真好")));

        AlbumDetailActivity detail = AlbumDetailActivityTest.open("1001", 0);
        // With 5 from the other account and 3 from this one, the book's score reads 4.0.
        assertEquals("4.0", ((TextView) detail.findViewById(R.id.tv_book_score)).getText().toString());
    }

    @Test
    public void scoreIsSentWithoutTrailingZerosAndFiveUntilChanged() {
        List<String> sent = new ArrayList<>();
        // Replaces the kids_bookstar route so that each score_num is recorded and answered with
        // success.
        server.route("kids_bookstar", req -> {
            sent.add(req.str("score_num"));
            return StandInServer.reply("code", 1, "msg", "ok");
        });
        logIn("13900000002");
        WriteBookReviewActivity untouched = write(new Intent().putExtra("bookid", "1001"));
        // Publishing without touching the bar sends 5.
        publish(untouched).performClick();
        settle();
        assertEquals(Arrays.asList("5"), sent);

        WriteBookReviewActivity activity = write(new Intent().putExtra("bookid", "1001"));
        MyRatingBar bar = activity.findViewById(R.id.ratingBar);
        // The right half of the 4th star sends 4, then its left half sends 3.5. Whole values are
        // sent without a trailing .0.
        tapStar(bar, 4, false);
        settle();
        tapStar(bar, 4, true);
        settle();
        assertEquals(Arrays.asList("5", "4", "3.5"), sent);
    }
}
