/*
 * Shows newly released books in the same home_kind_book_item_new rows that LimitedtimeFreeAdapter
 * uses. Each row gets the cover, name and outline, plus a horizontal tag strip built by
 * NewReleaseTigsAdapter in the nested RecyclerView.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.NewReleasesData;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class NewReleasesAdapter extends BaseQuickAdapter<NewReleasesData.BooksBean, BaseViewHolder> {
    private Context mContext;

    public NewReleasesAdapter(Context context, List<NewReleasesData.BooksBean> data) {
        super(R.layout.home_kind_book_item_new, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewReleasesData.BooksBean item) {
        // Unlike LimitedtimeFreeAdapter, this adapter hides the iv_free view on every row of the
        // shared layout.
        holder.setVisible(R.id.iv_free, false);
        UIUtils.RoundedImage(item.getBook_img(), 20, 15, holder.getView(R.id.image_book));
        holder.setText(R.id.tv_book_name, item.getBook_name());
        holder.setText(R.id.tv_book_outline, item.getBook_outline());
        // Rebuilt on every bind so that a recycled row shows this item's tags; each call makes a
        // new layout manager and tag adapter.
        initRecyclerView(holder.getView(R.id.recyclerView), item.getTags());
    }

    private void initRecyclerView(RecyclerView mRecyclerView, List<NewReleasesData.BooksBean.TagsBean> tags) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        NewReleaseTigsAdapter newReleaseTigsAdapter = new NewReleaseTigsAdapter(tags);
        mRecyclerView.setAdapter(newReleaseTigsAdapter);
    }
}
