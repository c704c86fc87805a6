/*
 * Supplies the three main pages to a ViewPager: home, bookcase and mine, in that order. The
 * FRAGMENT_* constants are the page positions, FRAGMENT_ARRAY fixes the count, and getItem builds
 * a new fragment for a position. FragmentPagerAdapter calls getItem only when no fragment for that
 * position exists yet.
 */
package com.dradera.picturebook.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dradera.picturebook.fragment.BookCaseFragment;
import com.dradera.picturebook.fragment.HomeFragment;
import com.dradera.picturebook.fragment.MineFragment;

public class HomeFragmentAdapter extends FragmentPagerAdapter {

    public static final int FRAGMENT_HOME = 0;
    public static final int FRAGMENT_BOOKCASE = 1;
    public static final int FRAGMENT_MINE = 2;
    /**
     * Adding a page needs a constant here, an entry in this array and a case in getItem.
     */
    public static final int[] FRAGMENT_ARRAY = new int[]{
            FRAGMENT_HOME,
            FRAGMENT_BOOKCASE,
            FRAGMENT_MINE
    };

    public HomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case FRAGMENT_HOME:
                return new HomeFragment();
            case FRAGMENT_BOOKCASE:
                return new BookCaseFragment();
            case FRAGMENT_MINE:
                return new MineFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_ARRAY.length;
    }
}
