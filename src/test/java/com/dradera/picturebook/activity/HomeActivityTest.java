/*
 * Checks that the home screen's pager has three pages and that tapping the mine, bookcase and home
 * tabs moves to pages 2, 1 and 0, with the mine tab marked selected once tapped.
 */
package com.dradera.picturebook.activity;

import android.support.v4.view.ViewPager;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void startsOnItsThreeTabs() {
        HomeActivity activity = openHome().get();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        assertEquals(3, pager.getAdapter().getCount());
        // tapMineTab from AppTestCase taps the last tab, page index 2.
        tapMineTab(activity);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tv_tab_mine).isSelected());
        activity.findViewById(R.id.tv_tab_bookcase).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.tv_tab_home).performClick();
        settle();
        assertEquals(0, pager.getCurrentItem());
    }
}
