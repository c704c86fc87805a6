/*
 * Shows one pager page per book category stored in the local database, with a tab strip whose
 * titles come from the same category list. The "bid" intent extra picks the starting tab, and an
 * EventBus CategoryEvent can later switch pages by index. Whenever a page is selected, the
 * fragment for that page has sendMessage called on it. This happens both at start-up, when a "bid"
 * matches, and on every later page change.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;
import com.dradera.picturebook.eventBus.CategoryEvent;
import com.dradera.picturebook.fragment.BookCategoryFragment;
import com.dradera.picturebook.model.CategoryEntity;
import com.dradera.picturebook.storage.database.databaseDao.CategoryDao;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookCategoryActivity extends BaseActivity {


    CommonToolBar myToolbar;
    /**
     * 分类
     */
    ColorTrackTabLayout mTabChannel;
    ViewPager mVpContent;
    /**
     * One fragment per category, filled in list order so that index i matches tagListBeans.get(i)
     * for both the pages and the tab titles.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private SimpleFragmentPagerAdapter mAdapter;
    /**
     * Index of the category whose tag_id equals the "bid" extra. It stays 0 when nothing matches.
     */
    private int curTab = 0;
    private List<CategoryEntity> tagListBeans;
    /**
     * Filled from the "bid" intent extra. getStringExtra returns null when that extra is absent,
     * and both later checks accept null.
     */
    private String tag_id = "";

    /**
     * The page index comes from the event's id. Delivery is forced onto the main thread because
     * ViewPager may only be changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(CategoryEvent event) {
        if (event != null) {
            MyLogger.o("onRecvNativeMessage", "event==" + JSON.toJSONString(event));
            // The id goes through String.valueOf and then parseInt, so it works whatever numeric
            // type getId returns. An id whose text is not an integer throws NumberFormatException.
            mVpContent.setCurrentItem(Integer.parseInt(String.valueOf(event.getId())));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_category;
    }

    @Override
    protected void initData() {
        // Both the category list and tag_id must be set before initCategoryAdapter runs, because
        // it reads both.
        tagListBeans = getCategoryFromDB();
        tag_id = getIntent().getStringExtra("bid");
        initCategoryAdapter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("分类");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    /**
     * 从数据库中获取数据
     */
    private List<CategoryEntity> getCategoryFromDB() {
        CategoryDao categoryDao = new CategoryDao(this);
        return categoryDao.queryCategoryList();
    }

    /**
     * 初始化适配器
     */
    private void initCategoryAdapter() {

        // With tags "3", "7", "9" and bid "7", curTab ends as 1. If several entries match, the
        // last one wins. A null or unmatched bid leaves curTab at 0.
        for (int i = 0; i < tagListBeans.size(); i++) {
            if (tagListBeans.get(i).getTag_id().equals(tag_id)) {
                curTab = i;
            }
        }
        for (int i = 0; i < tagListBeans.size(); i++) {
            // Every fragment gets the same curTab and its own position, so each page knows which
            // tab was chosen first.
            BookCategoryFragment fragment = new BookCategoryFragment(curTab);
            fragment.setTabPos(i);
            fragment.setTagId(tagListBeans.get(i).getTag_id());
            mFragments.add(fragment);
        }
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        // The adapter is set before setupWithViewPager so the tab layout can read the count and
        // titles from it.
        mVpContent.setAdapter(mAdapter);
        mTabChannel.setupWithViewPager(mVpContent);
        mTabChannel.setSmoothScrollingEnabled(true);


        // The listener is only added below, so selecting the starting page here does not reach
        // onPageSelected. sendMessage is therefore called by hand for the matched page. If tag_id
        // is set but matches nothing, the pager stays on its first page and no fragment is
        // messaged.
        if (!TextUtils.isEmpty(tag_id)) {
            for (int i = 0; i < tagListBeans.size(); i++) {
                if (tag_id.equals(tagListBeans.get(i).getTag_id())) {
                    mVpContent.setCurrentItem(i);
                    ((BookCategoryFragment) mAdapter.getItem(i)).sendMessage();
                }
            }
        } else {
            mVpContent.setCurrentItem(curTab);
        }


        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Each page the user lands on, by swipe, tab tap or event, has its fragment's
            // sendMessage invoked.
            @Override
            public void onPageSelected(int i) {
                ((BookCategoryFragment) mAdapter.getItem(i)).sendMessage();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * getItem hands back the prebuilt fragments instead of creating new ones. The count and titles
     * come from tagListBeans, so both lists must keep the same length.
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;


        public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tagListBeans.size();
        }

        /*显示页面tab标题*/
        @Override
        public CharSequence getPageTitle(int position) {
            return tagListBeans.get(position).getTag_name();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不调用父类实现，页面不被销毁
        }
    }

    /**
     * Opens the full category list when the iv_operation view is tapped. The binding class
     * attaches this handler.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_operation) {
            startActivity(new Intent(BookCategoryActivity.this, AllCategoryActivity.class));
        }
    }
}
