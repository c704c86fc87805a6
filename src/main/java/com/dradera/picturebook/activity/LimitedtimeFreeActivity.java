/*
 * Lists limited-time free books and opens AlbumDetailActivity for the tapped one. initView sets up
 * the toolbar and a vertical list whose LimitedtimeFreeAdapter shares limitedtimeFreeBeans with
 * the activity. initData sends a GET tagged "kids_limitedtimefree". onRecvNetworkResponse parses
 * the body as a JSON array of LimitedtimeFreeBean, appends it to the shared list and refreshes the
 * adapter. Item clicks read that same list by position, so the list and the adapter must stay in
 * step.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.LimitedtimeFreeAdapter;
import com.dradera.picturebook.model.LimitedtimeFreeBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 限时免费
 */

public class LimitedtimeFreeActivity extends BaseActivity {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LimitedtimeFreeAdapter limitedtimeFreeAdapter;
    /**
     * Shared with the adapter; click positions index straight into this list.
     */
    private List<LimitedtimeFreeBean> limitedtimeFreeBeans = new ArrayList<>();
    private View emptyView;

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("限时免费");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestLimitedtimeFree();
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    private void initRecyclerView() {
        // Items stack top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        limitedtimeFreeAdapter = new LimitedtimeFreeAdapter(LimitedtimeFreeActivity.this, limitedtimeFreeBeans);
        recyclerView.setAdapter(limitedtimeFreeAdapter);

        limitedtimeFreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's type_id becomes the "bookid" string extra; for example, type_id 37 is
                // sent as "37".
                startActivity(new Intent(LimitedtimeFreeActivity.this, AlbumDetailActivity.class)
                        .putExtra("bookid", String.valueOf(limitedtimeFreeBeans.get(position).getType_id())));
            }
        });

    }

    //限时免费图书
    private void requestLimitedtimeFree() {
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpGetRequest("https://app.picturebook.example/api/kids_limitedtimefree", "kids_limitedtimefree");
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every reply, before the tag check.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_limitedtimefree".equals(event.requestTag)) {
            MyLogger.o("kids_limitedtimefree", "event =:\n" + event.response);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<LimitedtimeFreeBean> at
            // run time, so Gson builds typed beans rather than generic maps.
            List<LimitedtimeFreeBean> receivedBeans = gson.fromJson(event.response, new TypeToken<List<LimitedtimeFreeBean>>() {
            }.getType());
            // Appends rather than replaces, so a second response would duplicate items. An empty
            // body makes Gson return null, and nothing is added.
            if (receivedBeans != null) {
                limitedtimeFreeBeans.addAll(receivedBeans);
            }
            // Logs the whole accumulated list, serialized with fastjson, not just the items from
            // this reply.
            MyLogger.o("limitedtimeFreeBeans","limitedtimeFreeBeans=="+ JSON.toJSONString(limitedtimeFreeBeans));
            // Refreshes the whole list even when nothing was added.
            limitedtimeFreeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limitedtime_free_layout;
    }
}
