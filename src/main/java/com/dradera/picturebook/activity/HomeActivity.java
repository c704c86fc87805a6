/*
 * Hosts the three home pages in a ViewPager with a matching row of tab labels. Swiping, tapping a
 * tab, or an ExchangeEvent from the event bus moves the pager, and onPageSelected highlights the
 * tab with the same index. The tab array order must therefore match the fragment order in
 * HomeFragmentAdapter. On the very first launch the screen records that and hands over to
 * CreateBabySexActivity before building any of this.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.HomeFragmentAdapter;
import com.dradera.picturebook.constants.SystemShare;
import com.dradera.picturebook.eventBus.ExchangeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、书架、我的 三个标签页，底部栏切换。第一次打开时先进入创建宝宝引导。
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // The first-launch flag is set before redirecting, so the next launch shows the tabs.
        // return skips the setup, which leaves viewPager and tabs unset for this instance.
        if (SystemShare.isFirstIn()) {
            SystemShare.setFirstIn();
            startActivity(new Intent(this, CreateBabySexActivity.class));
            finish();
            return;
        }
        viewPager = findViewById(R.id.vp_content);
        // A limit equal to the page count keeps every page's fragment alive, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(HomeFragmentAdapter.FRAGMENT_ARRAY.length);
        viewPager.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager()));
        // Array index equals page index: 0 is home, 1 the bookcase, 2 mine, which lets selectTab
        // and onClick map between them by position.
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_bookcase), findViewById(R.id.tv_tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The first page shown triggers no onPageSelected, so the initial highlight is set by
        // hand.
        selectTab(HomeFragmentAdapter.FRAGMENT_HOME);
    }

    @Override
    protected void initData() {
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab is selected; the others are cleared, so their selected-state
            // drawables switch back.
            tabs[i].setSelected(i == position);
        }
    }

    /** 兑换成功后点“去书架”：显示书架标签页。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchange(ExchangeEvent event) {
        // false jumps without animation; onPageSelected still fires when the page changes, which
        // updates the tab highlight.
        viewPager.setCurrentItem(HomeFragmentAdapter.FRAGMENT_BOOKCASE, false);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Views are compared by identity, and the matching index becomes the page, for example
            // the third label selects page 2.
            if (tabs[i] == v) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }
}
