/*
 * Shows a consumption-record screen: a toolbar with a back button above a vertical list backed by
 * ConsumeRecordAdapter. The list is seeded with ten empty strings, so ten rows appear without any
 * network data. onRecvNetworkResponse dismisses the progress dialog and logs replies tagged
 * kids_newest.
 */
package com.dradera.picturebook.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.ConsumeRecordAdapter;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class ConsumeRecordActivity extends BaseActivity {
    CommonToolBar myToolbar;
    RecyclerView recyclerView;
    private ConsumeRecordAdapter consumeRecordAdapter;
    private View emptyView;
    private List<String> listBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_record_layout;
    }

    @Override
    protected void initData() {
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
        myToolbar.getmTextTitle().setText("消费记录");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecyclerView();
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    private void initRecyclerView() {
        // Ten placeholder entries; while they are present, the empty view set below is not shown.
        for (int i = 0; i < 10; i++) {
            listBean.add("");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        consumeRecordAdapter = new ConsumeRecordAdapter(listBean);
        recyclerView.setAdapter(consumeRecordAdapter);
        emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        // The adapter shows this layout in place of rows when its data list is empty.
        consumeRecordAdapter.setEmptyView(emptyView);
    }

    //最新发布
    private void requestNewReleases() {
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // The kids_newest tag is the one onRecvNetworkResponse matches.
        InterfaceManager.executeHttpGetRequest("https://books.example/api/kids_newest/public_time/", "kids_newest");
    }


    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for any reply, before the tag is checked.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_newest".equals(event.requestTag)) {
            MyLogger.o("kids_newest", "event =:\n" + event.response);
        }
    }
}
