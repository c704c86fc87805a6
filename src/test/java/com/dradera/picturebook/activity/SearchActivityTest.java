/*
 * Tests the search screen. It shows hot words from the server; submitting a query or tapping a hot
 * word starts the results screen with that word as searchWord; tapping a result opens the book
 * detail for its id. The results screen is built from the intent the search screen started, so the
 * word arrives through that intent.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.SearchToolBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestCase {

    @Test
    public void aHotWordOrATypedQueryOpensTheResultsWhoseBookOpensItsDetail() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        settle();
        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小兔子", "三只小猪", "恐龙")));

        ((SearchToolBar) search.findViewById(R.id.myToolbar)).getSearchView().setQuery("毛毛虫", true);
        // Submitting the query starts the results at once, carrying the typed word.
        assertEquals("毛毛虫", shadowOf(search).getNextStartedActivity().getStringExtra("searchWord"));

        RecyclerView hot = search.findViewById(R.id.recyclerView);
        // Position 1 is the second hot word, and its word is the one checked next.
        hot.getLayoutManager().findViewByPosition(1).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("三只小猪", results.getStringExtra("searchWord"));
        SearchBookResultActivity found = Robolectric.buildActivity(SearchBookResultActivity.class, results).setup().get();
        settle();
        assertTrue(texts(found.getWindow().getDecorView()).contains("乐乐老师"));
        ((RecyclerView) found.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0).performClick();
        // The first result's row opens AlbumDetailActivity with that book's id.
        Intent detail = shadowOf(found).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("bookid"));
    }
}
