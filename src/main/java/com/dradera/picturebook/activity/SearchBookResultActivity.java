/*
 * Lists books matching the word passed in the "searchWord" extra. initView reads that word into
 * searchWord and the title, and initData requests page pageId. The response appends books to
 * booksBeans, which the adapter shows, with an empty view while the list is empty. Tapping a book
 * opens AlbumDetailActivity with its book_id as the "bookid" string.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.BookResultAdapter;
import com.dradera.picturebook.model.BookResultBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
public class SearchBookResultActivity extends BaseActivity {


  CommonToolBar myToolbar;
  RecyclerView recyclerView;

  private String searchWord;
  /**
   * The page number placed at the end of the request path, starting at 1.
   */
  private int pageId = 1;

  private List<BookResultBean.BooksBean> booksBeans = new ArrayList<>();
  private BookResultAdapter bookResultAdapter;
  private View emptyView;

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).titleBar(myToolbar, false)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  @Override
  protected void initView() {
    //返回按钮
    myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // If the extra is absent, searchWord stays null.
    if (getIntent() != null) {
      searchWord = getIntent().getStringExtra("searchWord");
      myToolbar.getmTextTitle().setText(searchWord);
    }
    initRecyclerView();
  }

  @Override
  protected void initData() {
    requestSearchResult();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_book_result;
  }

  @Override
  protected void updateView() {
    super.updateView();
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    bookResultAdapter = new BookResultAdapter(booksBeans);
    recyclerView.setAdapter(bookResultAdapter);
    // The adapter shows this view while booksBeans is empty, both before the response arrives and
    // when the search finds nothing.
    emptyView = View.inflate(this, R.layout.layout_empty_view, null);
    bookResultAdapter.setEmptyView(emptyView);
    bookResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getBook_id is converted to a string because the extra is read as "bookid".
        startActivity(new Intent(SearchBookResultActivity.this, AlbumDetailActivity.class).putExtra("bookid",
            String.valueOf(booksBeans.get(position).getBook_id())));
      }
    });
  }


  private void requestSearchResult() {
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    // Uri.encode escapes the word so that spaces or slashes cannot split the path. For example, "a
    // b/c" on page 1 makes the path end with "a%20b%2Fc/1".
    InterfaceManager.executeHttpGetRequest("https://wx.kidsbooks.example/api/kids_search/" + Uri.encode(searchWord) + "/" + pageId,
        "kids_search");
  }

  @Override
  public void onRecvNetworkResponse(TXNetworkEvent event) {
    DialogProgressHelper.getInstance(this).dismissProgressDialog();
    if ("kids_search".equals(event.requestTag)) {
      MyLogger.o("kids_search", "event =:\n" + event.response);
      BookResultBean resultBean = new Gson().fromJson(event.response, BookResultBean.class);
      // A null result or a null book list leaves the list unchanged, so the empty view stays on
      // screen.
      if (resultBean != null && resultBean.getBooks() != null) {
        booksBeans.addAll(resultBean.getBooks());
        bookResultAdapter.notifyDataSetChanged();
      }
    }
  }
}
