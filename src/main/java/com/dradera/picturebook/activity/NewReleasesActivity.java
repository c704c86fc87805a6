/*
 * Shows a paged, pull-to-refresh list of the newest books and opens a book's detail screen when a
 * row is tapped. Each request asks for count items starting at offset. onRecvNetworkResponse
 * matches the response by its kids_newest tag, replaces offset with the server's next offset and
 * records total. Pull-to-refresh sets refreshType and resets offset to 0, so its response clears
 * the list. Load-more leaves refreshType false, so results are appended, and it stops once offset
 * reaches total. The first load from initData also runs with refreshType false and takes the
 * append path.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.NewReleasesAdapter;
import com.dradera.picturebook.model.NewReleasesData;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/*
*
*   最新上架 activity
*
*/
public class NewReleasesActivity extends BaseActivity {


    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NewReleasesAdapter newReleasesAdapter;
    private List<NewReleasesData.BooksBean> booksBeans = new ArrayList<>();

    /**
     * Start index of the next page: reset to 0 on refresh and otherwise taken from the server's
     * next_offset, never computed here.
     */
    private int offset = 0;
    /**
     * Stays 0 until the first response, so a load-more before then hits offset >= total and
     * reports no more data.
     */
    private int total;
    private int count = 20;
    /**
     * True while the pending request came from pull-to-refresh; the response handler reads it to
     * choose between clear-and-replace and append.
     */
    private boolean refreshType;

    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_releases_layout;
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
        myToolbar.getmTextTitle().setText("最新上架");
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
        requestNewReleases();
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        newReleasesAdapter = new NewReleasesAdapter(this, booksBeans);
        recyclerView.setAdapter(newReleasesAdapter);

        // The adapter shows this view while its data list is empty.
        emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        newReleasesAdapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The state change and the request run 100 ms later, posted to the refresh
                // layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = true;
                        offset = 0;
                        requestNewReleases();
                    }
                }, 100);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = false;
                        // With total 45 and the server returning next offsets 20, 40 and 45, the
                        // fourth pull finds 45 >= 45. It then shows the toast and marks the footer
                        // as having no more data.
                        if (offset >= total) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多的数据啦");
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            requestNewReleases();
                        }
                    }
                }, 100);
            }
        });

        newReleasesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes booksBeans directly, so rows must stay in the same order as
                // this list; the book id is passed as a String extra named bookid.
                NewReleasesData.BooksBean booksBean = booksBeans.get(position);
                startActivity(new Intent(NewReleasesActivity.this, AlbumDetailActivity.class).putExtra("bookid",
                        String.valueOf(booksBean.getBook_id())));
            }
        });

    }

    private void requestNewReleases() {
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // offset and count become the last two path segments, so a page starting at offset 20 ends
        // in 20/20; the tag ties the response back to this request.
        InterfaceManager.executeHttpGetRequest("https://wx.picturebook.example/api/kids_newest/public_time/" + offset + "/" + count, "kids_newest");
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed before the tag check, so a response with any tag closes the dialog.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_newest".equals(event.requestTag)) {
            MyLogger.o("kids_newest", "event =:\n" + event.response);
            // Gson returns null for an empty body, which is why the null check follows; the
            // indicator stops either way. getBooks() may still be null, and then nothing is added.
            NewReleasesData newReleasesData = new Gson().fromJson(event.response, NewReleasesData.class);
            if (newReleasesData != null) {
                offset = newReleasesData.getNext_offset();
                total = newReleasesData.getTotal();
                if (refreshType) {
                    booksBeans.clear();
                    refreshLayout.finishRefresh();
                    // Clears a no-more-data state left by an earlier load-more, so paging can
                    // resume after a refresh.
                    refreshLayout.resetNoMoreData();
                } else {
                    // The initial load lands here too, since refreshType starts false.
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishLoadMore();
                }
                if (newReleasesData.getBooks() != null) {
                    booksBeans.addAll(newReleasesData.getBooks());
                }
                // Runs even when getBooks() is null, so a refresh that returns no books leaves the
                // list empty and the empty view shows.
                newReleasesAdapter.notifyDataSetChanged();
            } else if (refreshType) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
