/*
 * Shows one channel's books as a three-column grid. A handler message triggers a tagged GET
 * request for the channel id set through setTagId. onRecvNetworkResponse parses the JSON reply
 * into the adapter, or swaps in an error or empty view. Pull-to-refresh and retry taps send the
 * same request again, while load-more appends the held book list after a delay. mTagId must be set
 * before the queued message is handled.
 */
package com.dradera.picturebook.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.fragment.AbsFragment;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.AlbumDetailActivity;
import com.dradera.picturebook.adapter.BookCategoryAdapter;
import com.dradera.picturebook.model.ChannelBookBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

public class BookCategoryFragment extends AbsFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    private boolean IS_LOADED = false;
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Static, so every instance shares it: the last constructor call with a serial decides which
     * tab position loads as soon as its view is built.
     */
    private static int mSerial = 0;
    private int mTabPos = 0;
    @BindView(R.id.news_list)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BookCategoryAdapter bookCategoryAdapter;

    /**
     * Cleared after the first auto-load, so building the view again on the same instance does not
     * request again.
     */
    private boolean isFirst = true;
    private String mTagId;



    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Inflated without a parent; the binding here fills recyclerView and mSwipeRefreshLayout,
        // which the init steps in initView dereference.
        View view = layoutInflater.inflate(R.layout.fragment_book_category, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view) {
        MyLogger.o("BookCategoryFragment","------------initView------------");
        // The empty and error views and the adapter are created before any request is queued,
        // since the response path uses all of them.
        initSwipeRefresh();
        initEmptyView();
        initRecyclerView();
        // Only the tab whose position equals the shared mSerial loads on creation; e.g. with
        // mSerial 2, only the fragment given setTabPos(2) requests at once, and the others wait
        // for a sendMessage call.
        if (isFirst && mTabPos == mSerial){
            isFirst = false;
            sendMessage();
        }
    }

    @Override
    public void initData() {
        MyLogger.o("BookCategoryFragment","------------initData------------");

    }

    /**
     * 发送信息
     * */
    public void sendMessage() {
        // The request is deferred through the handler rather than made inline, so it runs on the
        // handler's looper after the current call returns.
        Message message = new Message();
        message.obj = "page_updata";
        message.what = PAGE_UPDATA;
        handler.sendMessage(message);
    }

    public BookCategoryFragment() {
    }

    public BookCategoryFragment(int serial) {
        mSerial = serial;
    }

    public void setTabPos(int mTabPos) {
        this.mTabPos = mTabPos;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages routed through the base class are not consumed here; page updates go through
        // the inner handler instead.
        return false;
    }

    public static final int PAGE_UPDATA = 8888;
    /**
     * Created without an explicit looper, so it is tied to the looper of the thread that
     * constructs the fragment; mTagId is read when the message is handled, not when it is sent.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAGE_UPDATA:
                    MyLogger.o(ARG_PAGE, "IS_LOADED="+IS_LOADED+"当前选项栏=="+(mTabPos+1)+" mTagId="+mTagId);
                   requestChannelData(mTagId);
                    break;
            }
        }
    };

    public void setTagId(String tagId) {
        mTagId = tagId;
    }
    private void requestChannelData(String tagId) {
        // A progress dialog is shown for every request and dismissed when any network event
        // arrives.
        DialogProgressHelper.getInstance(getActivity())
                .showProgressDialog(getActivity());
        // The reply comes back in onRecvNetworkResponse, matched by the "kids_channel" tag and the tag id.
        InterfaceManager.executeHttpGetRequest("https://api.storyshelf.example/api/kids_channel/"+tagId,
                "kids_channel/"+tagId);
    }

    private View notDataView;
    private View errorView;
    private void onLoading() {
        bookCategoryAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
    }
    private void onErrorView() {
        bookCategoryAdapter.setEmptyView(errorView);
    }
    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Pull-to-refresh stays off until a successful load enables it in setNewDataAddList.
        mSwipeRefreshLayout.setEnabled(false);
    }
    private void initEmptyView() {
        // Passing the parent with attachToRoot false gives correct layout params without adding
        // the view; both views send the request again on tap.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRequestAgain();
            }
        });
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRequestAgain();
            }
        });
    }
    private void onRequestAgain() {
        // mPage grows on every retry and refresh; the request is then sent again for the same
        // mTagId.
        mPage++;
        requestChannelData(mTagId);
    }



    private  List<ChannelBookBean.BooksBean> booksBeans = new ArrayList<>();
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        bookCategoryAdapter = new BookCategoryAdapter(R.layout.book_item, booksBeans);
        recyclerView.setAdapter(bookCategoryAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the book from the adapter's current data, so the clicked position maps to
                // the list last set; the id is passed as a string under the "bookid" extra.
                List<ChannelBookBean.BooksBean> books = adapter.getData();
                Intent intent = new Intent(getContext(), AlbumDetailActivity.class);
                intent.putExtra("bookid",String.valueOf(books.get(position).getBook_id()));
                startActivity(intent);
            }
        });
    }


    private int mPage = 1;
    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed before the tag check, so an unrelated response also hides the dialog.
        DialogProgressHelper.getInstance(getActivity()).dismissProgressDialog();
        // Only the reply whose tag matches the current mTagId is handled; a null parse result is
        // ignored, leaving the screen as it was.
        if (("kids_channel/"+mTagId).equals(event.requestTag)) {
            MyLogger.o("kids_channel", "event =:\n"+event.response);
            Gson gson = new Gson();
            ChannelBookBean channelBookBean = gson.fromJson(event.response, ChannelBookBean.class);
            if (channelBookBean != null) {
                // Code 1 is treated as success; any other code shows the server message, switches
                // to the error view and turns refresh off until a later success.
                if (channelBookBean.getCode() == 1) {
                    setNewDataAddList(channelBookBean.getBooks());

                }else {
                    TXToastUtil.getInstatnce().showMessage(channelBookBean.getMsg());
                    onErrorView();
                    if (mSwipeRefreshLayout.isRefreshing()){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    if (mSwipeRefreshLayout.isEnabled()){
                        mSwipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        }
    }
    private void setNewDataAddList(List<ChannelBookBean.BooksBean> data) {
        if (data != null){
            // Replaces the whole list rather than appending, then restores refresh and load-more,
            // which onRefresh switched off.
            bookCategoryAdapter.setNewData(data);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (!mSwipeRefreshLayout.isEnabled()) {
                mSwipeRefreshLayout.setEnabled(true);
            }
            if (!bookCategoryAdapter.isLoadMoreEnable()) {
                bookCategoryAdapter.setEnableLoadMore(true);
            }
        }else{
            // A missing books list shows the tap-to-retry empty view; refresh keeps its current
            // enabled state.
            bookCategoryAdapter.setEmptyView(notDataView);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Load-more is paused during a refresh so the two cannot run together; a successful reply
        // turns it back on.
        bookCategoryAdapter.setEnableLoadMore(false);
        onRequestAgain();
    }

    private int mCurrentCounter;
    private static final int TOTAL_COUNTER = 30;
    private int delayMillis = 1000;
    @Override
    public void onLoadMoreRequested() {
        // Swipe is disabled while the delayed load runs, and re-enabled after either branch.
        mSwipeRefreshLayout.setEnabled(false);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops once the adapter held 30 or more items after the last append: e.g.
                // starting at 0, each pass appends booksBeans and stores the new total, and the
                // first pass that begins at 30 or more ends loading instead.
                if (mCurrentCounter >= TOTAL_COUNTER){
                    bookCategoryAdapter.loadMoreEnd();
                }else {
                    bookCategoryAdapter.addData(booksBeans);
                    mCurrentCounter = bookCategoryAdapter.getData().size();
                    bookCategoryAdapter.loadMoreComplete();
                }
                mSwipeRefreshLayout.setEnabled(true);
            }
        }, delayMillis);


    }
}
