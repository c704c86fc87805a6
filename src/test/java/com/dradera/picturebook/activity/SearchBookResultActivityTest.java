/*
 * search opens the result screen for a word and collects every text on it. The test checks which
 * book titles appear for three words, and that the empty view's text shows only when nothing
 * matches.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;

import com.dradera.picturebook.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchBookResultActivityTest extends AppTestCase {

    private List<String> search(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchBookResultActivity.class).putExtra("searchWord", word);
        SearchBookResultActivity activity = Robolectric.buildActivity(SearchBookResultActivity.class, intent).setup().get();
        settle();
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void findsWordsInNamesAuthorsAndOutlinesAndShowsTheEmptyViewWhenNothingMatches() {
        List<String> byAuthor = search("科普编辑部");
        assertTrue(byAuthor.toString(), byAuthor.contains("十万个为什么") && byAuthor.contains("恐龙大百科"));
        // When there are matches, the empty view's text is not on screen.
        assertFalse(byAuthor.contains("暂无数据"));
        assertTrue(search("蝴蝶").contains("好饿的毛毛虫"));
        List<String> none = search("不存在的书");
        // With no match, the screen's texts are just the searched word and the empty view's text,
        // in that order.
        assertEquals("[不存在的书, 暂无数据]", none.toString());
    }
}
