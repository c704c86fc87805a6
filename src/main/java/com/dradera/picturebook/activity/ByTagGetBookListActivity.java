/*
 * Shows the books of one channel, chosen by the "bid" extra, in a three-column grid, and opens a
 * book's detail screen when one is tapped. initView reads the extras, sets the toolbar title from
 * "bname" and builds the list; initData then sends a GET request tagged "kids_channel". The reply
 * arrives in onRecvNetworkResponse, which parses it with Gson, replaces the contents of
 * resultBeans and refreshes the adapter. The adapter and the click handler read the same
 * resultBeans list, so it is changed in place and never replaced.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.TagBookListAdapter;
import com.dradera.picturebook.model.ChannelBookBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 按标签获取图书
 */
public class ByTagGetBookListActivity extends BaseActivity {
    /**
     * Set from R.id.myToolbar by ByTagGetBookListActivity_ViewBinding.
     */
    CommonToolBar myToolbar;
    RecyclerView recyclerView;

    /**
     * Shared by the adapter and the item click handler; it is never reassigned, so the adapter
     * keeps seeing its updates.
     */
    private List<ChannelBookBean.BooksBean> resultBeans = new ArrayList<>();
    private TagBookListAdapter adapter;
    private String bid;
    private String bname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_more_layout;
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
        // bid becomes the last path segment of the request URL in requestChannelData.
        bid = getIntent().getStringExtra("bid");
        bname = getIntent().getStringExtra("bname");
        myToolbar.getmTextTitle().setText(bname);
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
        requestChannelData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new TagBookListAdapter(resultBeans);
        recyclerView.setAdapter(adapter);
        // position indexes resultBeans directly, which matches the adapter because the adapter was
        // built on this same list.
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ByTagGetBookListActivity.this, AlbumDetailActivity.class);
                // book_id is converted to text because AlbumDetailActivity receives it as the
                // "bookid" string extra.
                intent.putExtra("bookid", String.valueOf(resultBeans.get(position).getBook_id()));
                startActivity(intent);
            }
        });
    }

    private void requestChannelData() {
        // The progress dialog opened here is closed at the top of onRecvNetworkResponse.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // The tag "kids_channel" is what onRecvNetworkResponse matches to recognise this reply.
        InterfaceManager.executeHttpGetRequest("https://api.picturebook.example/api/kids_channel/" + bid, "kids_channel");
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed before the tag check, so any response ends the progress dialog.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_channel".equals(event.requestTag)) {
            MyLogger.o("kids_channel", "event =:\n" + event.response);
            Gson gson = new Gson();
            ChannelBookBean channelBookBean = gson.fromJson(event.response, ChannelBookBean.class);
            // The list is cleared before the code check, so a reply with a code other than 1, or
            // with no books, leaves the grid empty instead of showing old books.
            resultBeans.clear();
            if (channelBookBean.getCode() == 1 && !UIUtils.isNullOrEmpty(channelBookBean.getBooks())) {
                resultBeans.addAll(channelBookBean.getBooks());
            }
            // Called even when nothing was added, so an emptied list is also shown.
            adapter.notifyDataSetChanged();
        }
    }
}
