/*
 * Robolectric tests of the book category screen and its tabs. The @Before step opens the home
 * screen first, so the categories are stored before this screen builds its tabs. open passes an
 * optional "bid" extra and keeps the ViewPager. tab reads the texts of one tab fragment's view, so
 * each tab's books are compared in order.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookCategoryActivityTest extends AppTestCase {

    /**
     * Assigned by open; tab reads the fragments through this pager's adapter.
     */
    private ViewPager pager;

    /** The home tab stores the categories the server has. */
    @Before
    public void storeTheCategories() {
        // Every test calls open afterwards, and it relies on this step having run first.
        openHome();
    }

    private BookCategoryActivity open(String bid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookCategoryActivity.class).putExtra("bid", bid);
        BookCategoryActivity activity = Robolectric.buildActivity(BookCategoryActivity.class, intent).setup().get();
        settle();
        pager = activity.findViewById(R.id.vp_content);
        return activity;
    }

    private List<String> tab(int i) {
        return texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView());
    }

    @Test
    public void eachTabShowsItsOwnBooksAndAllCategoriesSwitchesTheTab() {
        // A null bid opens the screen without a preselected tab, on tab 0.
        BookCategoryActivity activity = open(null);
        // One tab per stored category, four in all.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("小兔子乖乖", "三只小猪", "猜猜我有多爱你"), tab(0));
        pager.setCurrentItem(2);
        settle();
        assertEquals(Arrays.asList("十万个为什么", "恐龙大百科"), tab(2));
        assertEquals(Arrays.asList("小兔子乖乖", "三只小猪", "猜猜我有多爱你"), tab(0));
        // Tab 1 reads as empty here, while opening on it with bid "2" shows four books in it.
        assertEquals(Arrays.asList(), tab(1));

        activity.findViewById(R.id.iv_operation).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        AllCategoryActivity categories = Robolectric.buildActivity(AllCategoryActivity.class, all).setup().get();
        GridView grid = categories.findViewById(R.id.gridView);
        // Tapping item 3 in the all-categories grid returns to this screen and selects tab 3.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        settle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(Arrays.asList("三字经"), tab(3));
    }

    @Test
    public void opensOnTheTabOfTheGivenBidWithItsBooks() {
        open("2");
        // bid "2" selects tab index 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("三只小猪", "好饿的毛毛虫", "月亮的味道", "猜猜我有多爱你"), tab(1));
    }
}
