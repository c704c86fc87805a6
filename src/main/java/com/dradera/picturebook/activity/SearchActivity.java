/*
 * Search entry screen: shows a search field expanded on open and a two-column grid of hot search
 * words, loaded once from initData. Submitting a query or tapping a word opens
 * SearchBookResultActivity with that word in the "searchWord" extra. swBeans is the same list the
 * adapter displays; the response appends to it and then notifies the adapter.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.HotSearchAdapter;
import com.dradera.picturebook.model.HotSearchBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.DialogProgressHelper;
import com.dradera.picturebook.widget.SearchToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {


  SearchToolBar myToolbar;
  RecyclerView recyclerView;

  private HotSearchAdapter hotSearchAdapter;
  /**
   * The adapter holds this same list object, so it must be changed in place and never reassigned.
   */
  private List<HotSearchBean.SwBean> swBeans = new ArrayList<>();

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).titleBar(myToolbar, false)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  @Override
  protected void initView() {
    //初始化搜索框
    initSearchView(myToolbar.getSearchView());

    //取消按钮
    myToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    initRecyclerView();
  }

  @Override
  protected void initData() {
    requestHotSearch();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_layout;
  }

  @Override
  protected void updateView() {
    super.updateView();
  }

  private void initRecyclerView() {
    // Lays the hot words out in two columns.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    hotSearchAdapter = new HotSearchAdapter(swBeans);
    recyclerView.setAdapter(hotSearchAdapter);
    hotSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes swBeans directly, and String.valueOf turns a null name into "null".
        startActivity(new Intent(SearchActivity.this, SearchBookResultActivity.class).putExtra(
            "searchWord", String.valueOf(swBeans.get(position).getName())));
      }
    });
  }

  private void requestHotSearch() {
    // The dialog is dismissed in onRecvNetworkResponse for any response.
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    InterfaceManager.executeHttpGetRequest("https://wx.kidsbooks.example/api/kids_search_word",
        "kids_search_word");
  }

  @Override
  public void onRecvNetworkResponse(TXNetworkEvent event) {
    DialogProgressHelper.getInstance(this).dismissProgressDialog();
    if ("kids_search_word".equals(event.requestTag)) {
      MyLogger.o("kids_search_word", "event =:\n" + event.response);
      HotSearchBean hotSearchBean = new Gson().fromJson(event.response, HotSearchBean.class);
      if (hotSearchBean != null) {
        // The words are appended, not replaced, so each response adds to whatever the grid already
        // shows.
        swBeans.addAll(hotSearchBean.getSw());
        hotSearchAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    TXToastUtil.getInstatnce().showMessage("搜索的内容为: " + query);

    startActivity(new Intent(this, SearchBookResultActivity.class).putExtra("searchWord", query));
    // Returning false leaves the SearchView's default submit handling in place after the result
    // screen is started.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String s) {
    return false;
  }

  private void initSearchView(SearchView searchView) {
    searchView.setOnQueryTextListener(this);
    searchView.setQueryHint("请输入要搜索的绘本");
    //默认展开
    searchView.setIconifiedByDefault(false);
    // setIconified(false) also expands the field immediately, not just by default.
    searchView.setIconified(false);
  }
}
