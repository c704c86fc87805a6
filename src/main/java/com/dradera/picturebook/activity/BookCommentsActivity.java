/*
 * Shows the paged comment list for the book named by the "bookid" extra, 20 comments per request.
 * Opening the screen and pull-to-refresh both restart at offset 0 and replace the list. Load-more
 * keeps the offset from the last response and appends to it. Responses are matched by the
 * "kids_comment" tag. next_offset and total in each response drive the next page and the stop
 * condition. The toolbar's right button opens the review editor for logged-in users, or the login
 * guide for everyone else.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.BookCommentsAdapter;
import com.dradera.picturebook.model.BookCommentsBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 */
public class BookCommentsActivity extends BaseActivity {
    CommonToolBar myToolbar;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private List<BookCommentsBean.CommentsBean> commentsBeans = new ArrayList<>();
    private BookCommentsAdapter bookCommentsAdapter;
    private View emptyView;

    private String bookid = "";
    /**
     * True makes the next response replace the list, and false makes it append.
     */
    private boolean refreshType;//是否刷新
    /**
     * offset is the next_offset from the last response and total is the server's comment count;
     * both start at 0. count is the fixed page size sent in the URL.
     */
    private int offset = 0, total, count = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_comments;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("全部评论");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myToolbar.getmRightTextView().setVisibility(View.VISIBLE);
        myToolbar.getmRightTextView().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_write_book_review, null), null, null, null);
        myToolbar.getmRightTextView().setText("写书评");
        myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing a review needs a login. Guests are sent to the login guide instead, and
                // the book id is only passed to the review screen.
                if (UIUtils.isLogin(BookCommentsActivity.this)) {
                    startActivity(new Intent(BookCommentsActivity.this, WriteBookReviewActivity.class).putExtra("bookid", bookid));
                } else {
                    startActivity(new Intent(BookCommentsActivity.this, GuideLoginAndRegistActivity.class));
                }
            }
        });

        if (getIntent() != null) {
            // bookid must be read here because every request URL is built from it.
            bookid = getIntent().getStringExtra("bookid");
        }
        initRecyclerView();
    }

    @Override
    protected void updateView() {
        // The first load works like a pull-to-refresh: the list is replaced from offset 0.
        refreshType = true;
        offset = 0;
        requestBookComment();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置线性列表样式
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        bookCommentsAdapter = new BookCommentsAdapter(commentsBeans);
        recyclerView.setAdapter(bookCommentsAdapter);
        emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        bookCommentsAdapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request is posted 100 ms later on the refresh layout's view, and the refresh
                // flag and offset are reset only when it runs.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = true;
                        offset = 0;
                        requestBookComment();
                    }
                }, 100);
            }
        });

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = false;
                        // Before any response, offset and total are both 0, so load-more stops
                        // here at once. Later, once next_offset reaches the reported total, a
                        // toast shows and load-more is switched off until a refresh resets it.
                        if (offset >= total) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            return;
                        }
                        requestBookComment();
                    }
                }, 100);
            }
        });
    }


    private void requestBookComment() {
        DialogProgressHelper.getInstance(BookCommentsActivity.this).showProgressDialog(BookCommentsActivity.this);
        // The path carries book id, start offset and page size, for example
        // ".../kids_comment/12/20/20" for the second page of book 12. The tag lets
        // onRecvNetworkResponse recognise the reply.
        InterfaceManager.executeHttpGetRequest("https://api.storybook.example/api/kids_comment/" + bookid + "/" + offset + "/" + count, "kids_comment");
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // The progress dialog is closed for every response, before its tag is checked.
        DialogProgressHelper.getInstance(BookCommentsActivity.this).dismissProgressDialog();
        if ("kids_comment".equals(event.requestTag)) {
            MyLogger.o("kids_bookcomment", "event =:\n" + event.response);
            // Gson returns null for an empty body, which the check below skips. Malformed JSON
            // throws instead.
            BookCommentsBean commentsBean = new Gson().fromJson(event.response, BookCommentsBean.class);
            if (commentsBean != null) {
                // These values are stored before the list is changed, so the next load-more uses
                // the offset from this response.
                offset = commentsBean.getNext_offset();
                total = commentsBean.getTotal();
                // A refresh reply clears the old comments and re-arms load-more with
                // resetNoMoreData. A load-more reply only ends the loading animation.
                if (refreshType) {
                    commentsBeans.clear();
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishLoadMore();
                }
                commentsBeans.addAll(commentsBean.getComments());
                // The whole list is redrawn, because a refresh may have replaced every row.
                bookCommentsAdapter.notifyDataSetChanged();
            }
        }
    }
}
