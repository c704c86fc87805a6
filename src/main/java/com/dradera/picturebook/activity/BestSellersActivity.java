/*
 * Shows the best-selling picture books in a vertical list. initView titles the toolbar and builds
 * the list, initData shows a progress dialog and issues a tagged GET request, and the response
 * event is parsed and appended to the list the adapter already holds. Tapping a row opens the
 * album detail screen for that book.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.BestSellersAdapter;
import com.dradera.picturebook.model.BestSellersBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class BestSellersActivity extends BaseActivity {

    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View emptyView;
    /**
     * Shared by reference with the adapter, so appending here and then calling
     * notifyDataSetChanged is how the list refreshes.
     */
    private List<BestSellersBean> bestSellersBeans = new ArrayList<>();
    private BestSellersAdapter bestSellersAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after ButterKnife.bind in the base onCreate, so myToolbar is already set; the title
        // bar padding and dark status text are layered over the base navigation bar colour.
        ImmersionBar.with(this).titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("畅销绘本");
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
        requestBestSellers();
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    /**
     * 畅销绘本列表
     */
    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);

        bestSellersAdapter = new BestSellersAdapter(BestSellersActivity.this, bestSellersBeans);
        recyclerView.setAdapter(bestSellersAdapter);

        //item点击
        bestSellersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's type_id is sent as a string under the bookid extra; position indexes
                // bestSellersBeans, which is the same list the adapter shows.
                startActivity(new Intent(BestSellersActivity.this, AlbumDetailActivity.class)
                        .putExtra("bookid", String.valueOf(bestSellersBeans.get(position).getType_id())));


            }
        });
    }
    private void requestBestSellers() {
        DialogProgressHelper.getInstance(BestSellersActivity.this).showProgressDialog(BestSellersActivity.this);
        // onRecvNetworkResponse matches this tag to pick out this response.
        InterfaceManager.executeHttpGetRequest("https://api.app.example/api/kids_bestsellers", "kids_bestsellers");
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // The dialog is dismissed for any network event, even one with another tag, before the tag
        // is checked.
        DialogProgressHelper.getInstance(BestSellersActivity.this).dismissProgressDialog();
        if ("kids_bestsellers".equals(event.requestTag)) {
            //请求结果
            MyLogger.o("kids_bestsellers", "event =:" + "\n" + event.response);
            Gson gson = new Gson();
            // The body is expected to be a JSON array of books. Gson returns null for an empty
            // body, which is skipped, and malformed JSON throws from here.
            List<BestSellersBean> receivedBeans = gson.fromJson(event.response, new TypeToken<List<BestSellersBean>>(){}.getType());
            if (receivedBeans != null) {
                // Results are appended rather than replacing the list, so a second response with
                // this tag would add its rows after the existing ones.
                bestSellersBeans.addAll(receivedBeans);
            }
            MyLogger.o("limitedtimeFreeBeans","limitedtimeFreeBeans=="+ JSON.toJSONString(bestSellersBeans));
            bestSellersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_best_sellers_layout;
    }
}
