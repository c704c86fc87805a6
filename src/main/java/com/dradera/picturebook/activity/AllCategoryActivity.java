/*
 * Shows every category stored in the local database in a grid and lets the user pick one. initData
 * reads the list through CategoryDao and hands that same list to AllCategoryAdapter. A tap posts a
 * CategoryEvent carrying the chosen entry's id and tag id on the default EventBus and closes the
 * screen, so the choice reaches whoever subscribed to that event.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.AllCategoryAdapter;
import com.dradera.picturebook.eventBus.CategoryEvent;
import com.dradera.picturebook.model.CategoryEntity;
import com.dradera.picturebook.storage.database.databaseDao.CategoryDao;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全部标签
 */
public class AllCategoryActivity extends BaseActivity {
    CommonToolBar myToolbar;
    GridView gridView;
    /**
     * Shared by the adapter and the click handler, so a grid position indexes the same entry in
     * both.
     */
    private List<CategoryEntity> tagListBeans; //标签列表
    private AllCategoryAdapter categoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_categpry_layout;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats the toolbar as the title bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("全部分类");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tagListBeans = getCategoryFromDB();
        // Logs the whole list as JSON, which also shows when the database returned nothing.
        MyLogger.o("tagListBeans", "tagListBeans=" + JSON.toJSONString(tagListBeans));
        initListView();
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    //从数据库获取数据
    private List<CategoryEntity> getCategoryFromDB() {
        // A new DAO is created on each call; the list comes straight from the query.
        CategoryDao categoryDao = new CategoryDao(this);
        return categoryDao.queryCategoryList();
    }


    /**
     * 初始化listView
     */
    private void initListView() {
        categoryAdapter = new AllCategoryAdapter(this, tagListBeans);
        gridView.setAdapter(categoryAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event is built from the list entry at the tapped position, relying on the
                // adapter showing tagListBeans in the same order.
                EventBus.getDefault().post(new CategoryEvent(tagListBeans.get(position).getId(), tagListBeans.get(position).getTag_id()));
                // Closes right after posting, leaving subscribers to act on the chosen category.
                finish();
            }
        });
    }
}
