/*
 * Hosts the bookcase screen: a tab strip over a ViewPager with two child fragments, the all-books
 * tab and the downloaded tab. Each child gets an "isAllBookFragment" argument that decides which
 * "kids_bookstack" responses it processes. The nested Adapter keeps the fragments and their titles
 * in parallel lists, and the tab strip reads its labels from those lists.
 */
package com.dradera.picturebook.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.BookcaseToolBar;

import java.util.ArrayList;
import java.util.List;

public class BookCaseFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    BookcaseToolBar myToolbar;

    /**
     * Index of the page selected in initData; 0 is the all-books tab.
     */
    private int curTab = 0;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView(View rootView) {
        if(viewPager!=null) {
            setupViewPager(viewPager);
        }
        // setupWithViewPager builds the tabs from the pager adapter's titles, so the adapter has
        // to be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        viewPager.setCurrentItem(curTab);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Child fragments are managed by the child fragment manager, so their lifecycle follows
        // this fragment.
        Adapter adapter = new Adapter(getChildFragmentManager());

        BookCaseAllBookFragment bookCaseAllBookFragment = new BookCaseAllBookFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isAllBookFragment",true);
        bookCaseAllBookFragment.setArguments(bundle1);
        adapter.addFragment(bookCaseAllBookFragment, "全部绘本");

        BookCaseDownLoadFragment bookCaseDownLoadFragment = new BookCaseDownLoadFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("isAllBookFragment",false);
        bookCaseDownLoadFragment.setArguments(bundle2);
        adapter.addFragment(bookCaseDownLoadFragment, "已下载");

        // Both fragments must be added before setAdapter, because the pager reads getCount from
        // the adapter.
        viewPager.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_room;
    }

    static class Adapter extends FragmentStatePagerAdapter {
        /**
         * Index i in mFragments pairs with index i in mFragmentTitles; addFragment keeps the two
         * lists the same length.
         */
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
}
