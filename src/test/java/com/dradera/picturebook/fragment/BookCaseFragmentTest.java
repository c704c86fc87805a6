/*
 * Checks the bookcase tab's two pages, all books and downloaded books, against the account's books
 * and the download folder on disk. openBookcase finds both page fragments and keeps them in fields
 * that the tests read through list. The first test seeds two books and one downloaded folder,
 * deletes it through the long-press confirm dialog and checks both lists refresh; the second shows
 * that logged out, nothing is listed even with a folder on disk.
 */
package com.dradera.picturebook.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class BookCaseFragmentTest extends AppTestCase {

    /**
     * Set by openBookcase; null before it runs.
     */
    private Fragment all, downloaded;

    /** The app on its bookcase tab, with the replies in. */
    private void openBookcase() {
        HomeActivity home = openHome().get();
        home.findViewById(R.id.tv_tab_bookcase).performClick();
        settle();
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof BookCaseFragment) {
                List<Fragment> pages = tab.getChildFragmentManager().getFragments();
                // The child fragment order is not assumed: whichever of the first two is the
                // all-books page becomes all, and the other becomes downloaded.
                all = pages.get(0) instanceof BookCaseAllBookFragment ? pages.get(0) : pages.get(1);
                downloaded = pages.get(0) == all ? pages.get(1) : pages.get(0);
            }
        }
        lists();
    }

    /** Lets the lists lay out their items. */
    private void lists() {
        settle();
        // The extra 100 ms of main-looper time lets the RecyclerViews lay out rows posted after
        // the data arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void listsTheBooksAndDeletesOneFromTheDownloadedTab() {
        logIn("13800000004").books.addAll(List.of(1003, 1004));
        // A Preview folder under the book's name is what makes it count as downloaded here, so the
        // all list labels it 已下载 while the other book keeps 绘本.
        new File(Constants.DOWNLOAD_BOOK_DIR + "好饿的毛毛虫/Preview").mkdirs();
        openBookcase();
        assertEquals(List.of("好饿的毛毛虫", "已下载", "月亮的味道", "绘本"), texts(list(all)));
        assertEquals(List.of("好饿的毛毛虫", "已下载"), texts(list(downloaded)));

        list(downloaded).getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("确认删除好饿的毛毛虫?", "取消", "确定"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // Deleting removes the book's whole folder, not just its Preview folder.
        assertFalse(new File(Constants.DOWNLOAD_BOOK_DIR + "好饿的毛毛虫").exists());
        lists();
        // The all list keeps the deleted book, but its label goes back to 绘本.
        assertEquals(List.of("好饿的毛毛虫", "绘本", "月亮的味道", "绘本"), texts(list(all)));
        assertEquals(List.of(), texts(list(downloaded)));
    }

    @Test
    public void loggedOutBothTabsAreEmpty() {
        new File(Constants.DOWNLOAD_BOOK_DIR + "好饿的毛毛虫").mkdirs();
        openBookcase();
        assertEquals(0, list(all).getAdapter().getItemCount());
        assertEquals(0, list(downloaded).getAdapter().getItemCount());
    }
}
