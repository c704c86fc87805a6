/*
 * Shows limited-time free books in home_kind_book_item_new rows. Each row gets a rounded cover
 * from getPic, the title, the outline, and a horizontal strip of the book's tags in the row's
 * nested RecyclerView.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.LimitedtimeFreeBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class LimitedtimeFreeAdapter extends BaseQuickAdapter<LimitedtimeFreeBean, BaseViewHolder> {
    private Context mContext;

    public LimitedtimeFreeAdapter(Context context, List<LimitedtimeFreeBean> data) {
        super(R.layout.home_kind_book_item_new, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LimitedtimeFreeBean item) {
        UIUtils.RoundedImage(item.getPic(), 20, 15, holder.getView(R.id.image_book));
        holder.setText(R.id.tv_book_name, item.getTitle());
        holder.setText(R.id.tv_book_outline, item.getBook_outline());
        // Runs on every bind, so a reused row gets the current item's tags rather than the
        // previous item's.
        initRecyclerView(holder.getView(R.id.recyclerView), item.getTags());
    }

    private void initRecyclerView(RecyclerView mRecyclerView, List<LimitedtimeFreeBean.TagsBean> tags) {
        // A new LinearLayoutManager and BookTigsAdapter are made on each call, and setting them
        // replaces whatever the nested list had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        BookTigsAdapter bookTigsAdapter = new BookTigsAdapter(tags);
        mRecyclerView.setAdapter(bookTigsAdapter);
    }
}
