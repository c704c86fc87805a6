/*
 * Shows one recommended collection as a three-column grid and opens a detail, category or web page
 * when an item is tapped. initView reads the "eliteid" and "title" extras and builds the list.
 * initData then sends a GET for that id, and onRecvNetworkResponse fills the shared list when the
 * reply tagged "kids_elitemore" arrives. The progress dialog opened before the request is closed
 * by the response handler.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.RecommendMoreAdapter;
import com.dradera.picturebook.model.RecommendMoreBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class RecommendMoreActivity extends BaseActivity {
  @BindView(R.id.myToolbar)
  CommonToolBar myToolbar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * This is the same list instance handed to the adapter. It is only cleared and refilled, never
   * replaced, so the adapter always reads the current items.
   */
  private List<RecommendMoreBean.ResultBean> resultBeans = new ArrayList<>();
  private RecommendMoreAdapter adapter;
  /**
   * eliteid is appended to the request path; title fills the toolbar.
   */
  private String eliteid, title;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recommend_more_layout;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar
        .with(this)
        .titleBar(myToolbar, false)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  @Override
  protected void initView() {
    eliteid = getIntent().getStringExtra("eliteid");
    title = getIntent().getStringExtra("title");
    myToolbar.getmTextTitle().setText(title);
    myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    initRecyclerView();
  }

  @Override
  protected void initData() {
    requestElitemore();
  }

  private void initRecyclerView() {
    // The grid has three columns, so for example seven items fill two full rows plus one item on a
    // third.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

    adapter = new RecommendMoreAdapter(resultBeans);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击进入相册详情页面
        if (resultBeans != null && resultBeans.size() > 0) {
          // The type picks the target. "book" or "picbook" opens album detail with type_id as
          // "bookid", and "tag" opens a category with it as "bid". "link" opens the web view only
          // if the link is non-empty, and any other type does nothing.
          String type = resultBeans.get(position).getType();
          int type_id = resultBeans.get(position).getType_id();
          final String link = resultBeans.get(position).getLink();
          if (type.equals("book") || type.equals("picbook")) {
            startActivity(new Intent(RecommendMoreActivity.this, AlbumDetailActivity.class).putExtra("bookid", String.valueOf(type_id)));
          } else if (type.equals("tag")) {
            startActivity(new Intent(RecommendMoreActivity.this, BookCategoryActivity.class).putExtra("bid", String.valueOf(type_id)));
          } else if (type.equals("link")) {
            if (!TextUtils.isEmpty(link)) {
              startActivity(new Intent(RecommendMoreActivity.this, WebViewActivity.class).putExtra("loadUrl", link).putExtra("title", resultBeans.get(position).getTitle()));
            }
          }
        }
      }
    });
  }

  //获取精品推荐相册列表详情
  private void requestElitemore() {
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    // The tag "kids_elitemore" is how onRecvNetworkResponse recognises this reply.
    InterfaceManager.executeHttpGetRequest("https://api.picbook.example/api/kids_elitemore/" + eliteid, "kids_elitemore");
  }

  @Override
  protected void updateView() {
    super.updateView();
  }

  @Override
  public void onRecvNetworkResponse(TXNetworkEvent event) {
    // The dialog is dismissed for every response before the tag is checked.
    DialogProgressHelper.getInstance(this).dismissProgressDialog();
    if (("kids_elitemore").equals(event.requestTag)) {
      MyLogger.o("kids_elitemore", "event =:\n" + event.response);
      RecommendMoreBean recommendMoreBean = new Gson().fromJson(event.response, RecommendMoreBean.class);
      // Only code 200 replaces the items. A null parse or any other code leaves the previous list
      // and grid as they were.
      if (recommendMoreBean != null && recommendMoreBean.getCode() == 200) {
        resultBeans.clear();
        resultBeans.addAll(recommendMoreBean.getResult());
        adapter.notifyDataSetChanged();
      }
    }
  }
}
