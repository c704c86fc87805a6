/*
 * Checks NewReleasesActivity's paging against the kids_newest data kept in server.store. Refresh
 * and load-more are driven through the SmartRefreshLayout, and the looper is idled for 100 ms
 * after each. The first test seeds fifteen extra books so that the list holds 20 after opening and
 * 23 after one load-more. A further load-more only shows a toast, and a refresh starts again from
 * the first page. The second test swaps the route for an empty reply and checks that the screen
 * falls back to its empty view.
 */
package com.dradera.picturebook.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.NewReleasesData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewReleasesActivityTest extends AppTestCase {

    private void pass100ms() {
        // The 100 ms idle lets the refresh layout's delayed callbacks run; settle() then lets the
        // request's reply reach the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    @Test
    public void pagesToTheEndAndRefreshesFromTheFirstPage() {
        // With the seed's own books these fifteen make a total of 23: a first page of 20 and a
        // second page of 3.
        synchronized (server.store) {
            for (int i = 0; i < 15; i++) {
                Store.Book book = new Store.Book();
                book.book_id = 2000 + i;
                book.book_name = "旧书" + i;
                book.public_time = "2020-01-" + (10 + i);
                server.store.seed.books.add(book);
            }
        }
        NewReleasesActivity activity = Robolectric.setupActivity(NewReleasesActivity.class);
        settle();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(20, list.getData().size());

        refresh.autoLoadMore();
        pass100ms();
        assertEquals(23, list.getData().size());
        // 旧书0 carries the earliest public_time of the added books, so it sorts last, at index 22.
        assertEquals("旧书0", ((NewReleasesData.BooksBean) list.getData().get(22)).getBook_name());

        refresh.autoLoadMore();
        pass100ms();
        // A load-more past the last page only shows the toast and leaves the 23 rows as they are.
        assertEquals("暂无更多的数据啦", ShadowToast.getTextOfLatestToast());
        assertEquals(23, list.getData().size());

        refresh.autoRefresh();
        pass100ms();
        // A refresh swaps the list for the first page again, so the next load-more fetches the
        // same 3 rows rather than a third page.
        assertEquals(20, list.getData().size());
        refresh.autoLoadMore();
        pass100ms();
        assertEquals(23, list.getData().size());
    }

    @Test
    public void aRefreshWithoutBooksShowsTheEmptyList() {
        NewReleasesActivity activity = Robolectric.setupActivity(NewReleasesActivity.class);
        settle();
        // The route is replaced after the first load, so only the refresh sees a total of 0.
        server.route("kids_newest", req -> StandInServer.reply("total", 0, "next_offset", 0));
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        pass100ms();
        assertEquals("[最新上架, 暂无数据]", texts(activity.getWindow().getDecorView()).toString());
    }
}
