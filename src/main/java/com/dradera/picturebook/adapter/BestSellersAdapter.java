/*
 * Shows bestseller books with a rounded cover, a title and an outline. Each row also holds a
 * nested horizontal RecyclerView of the book's tags, backed by BestTigsAdapter. The free badge in
 * the shared layout is hidden on every row.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BestSellersBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

/**
 * 类的介绍：畅销榜适配器
 */
public class BestSellersAdapter extends BaseQuickAdapter<BestSellersBean, BaseViewHolder> {
    private Context mContext;

    public BestSellersAdapter(Context context, @Nullable List<BestSellersBean> data) {
        super(R.layout.home_kind_book_item_new, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BestSellersBean item) {
        // The layout is shared with other book lists, and this list never shows the free badge.
        helper.setVisible(R.id.iv_free, false);
        UIUtils.RoundedImage(item.getPic(), 20, 15, helper.getView(R.id.image_book));
        helper.setText(R.id.tv_book_name, item.getTitle());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        RecyclerView recyclerViewTag = helper.getView(R.id.recyclerView);
        // Each bind gives the nested list a new layout manager and adapter, so a recycled row
        // never keeps the previous book's tags.
        initRecyclerView(recyclerViewTag, item.getTags());
    }

    /**
     * 加载书籍标签列表
     */
    private void initRecyclerView(RecyclerView recyclerView, List<BestSellersBean.TagsBean> tags) {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        //设置adapter
        BestTigsAdapter bestTigsAdapter = new BestTigsAdapter(tags);
        recyclerView.setAdapter(bestTigsAdapter);
    }
}
