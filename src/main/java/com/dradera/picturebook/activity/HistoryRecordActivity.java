/*
 * Shows the logged-in account's listening history. initView gives the adapter the booksBeans list
 * and opens AlbumDetailActivity for a tapped row. initData requests the history by user id, and
 * only when logged in. onRecvNetworkResponse parses the reply and appends its books to the same
 * list before calling notifyDataSetChanged. The adapter must exist before a reply arrives, because
 * the handler uses it without a check.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.HistoryRecordAdapter;
import com.dradera.picturebook.model.BookResultBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录：当前账号听过的书，最近的在前。
 */
public class HistoryRecordActivity extends BaseActivity {

    private CommonToolBar myToolbar;
    /**
     * Shared with the adapter, which displays this very list, so results are added to it in place
     * rather than by assigning a new list.
     */
    private List<BookResultBean.BooksBean> booksBeans = new ArrayList<>();
    private HistoryRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_record;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(findViewById(R.id.myToolbar), false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        myToolbar = findViewById(R.id.myToolbar);
        myToolbar.getmTextTitle().setText("历史记录");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryRecordAdapter(booksBeans);
        recyclerView.setAdapter(adapter);
        // The empty view is what shows when there is nothing in the list: when not logged in,
        // before the reply, or when the reply carries no books.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes booksBeans directly, and the numeric book id is sent as a
                // String extra under bookid.
                startActivity(new Intent(HistoryRecordActivity.this, AlbumDetailActivity.class).putExtra("bookid",
                        String.valueOf(booksBeans.get(position).getBook_id())));
            }
        });
    }

    @Override
    protected void initData() {
        // Without a login, no dialog is shown and nothing is requested, so the screen stays on the
        // empty view.
        if (UIUtils.isLogin(this)) {
            DialogProgressHelper.getInstance(this).showProgressDialog(this);
            // The URL is the endpoint constant with the user id appended, and REQUEST_KIDS_HISTORY
            // is the tag that identifies the reply later.
            InterfaceManager.executeHttpGetRequest(InterfaceManager.INTERFACE_KIDS_HISTORY
                    + UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid(), InterfaceManager.REQUEST_KIDS_HISTORY);
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Every network reply for this activity arrives here, so the tag picks out the history
        // request.
        if (InterfaceManager.REQUEST_KIDS_HISTORY.equals(event.requestTag)) {
            // The dialog is closed before parsing, so it goes away even if the body does not
            // parse.
            DialogProgressHelper.getInstance(this).dismissProgressDialog();
            MyLogger.o("kids_history", "event =:\n" + event.response);
            // Gson returns null for an empty body, and books is null when the field is absent;
            // both cases leave the list unchanged.
            BookResultBean resultBean = new Gson().fromJson(event.response, BookResultBean.class);
            if (resultBean != null && resultBean.getBooks() != null) {
                // Appends rather than replaces, so each reply adds its books after the rows
                // already shown.
                booksBeans.addAll(resultBean.getBooks());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
