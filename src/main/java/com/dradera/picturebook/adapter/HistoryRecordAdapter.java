/*
 * Fills each home_kind_book_item row from one BooksBean. The cover is loaded from its book_img
 * value through UIUtils.RoundedImage, and the name, anchor and outline are set as text.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BookResultBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class HistoryRecordAdapter extends BaseQuickAdapter<BookResultBean.BooksBean, BaseViewHolder> {

    public HistoryRecordAdapter(List<BookResultBean.BooksBean> data) {
        super(R.layout.home_kind_book_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookResultBean.BooksBean item) {
        // image_book must be an ImageView in that layout.
        UIUtils.RoundedImage(item.getBook_img(), 20, 15, holder.getView(R.id.image_book));
        // The three text views are filled from the bean's getters, and each id must exist in
        // home_kind_book_item.
        holder.setText(R.id.tv_book_name, item.getBook_name());
        holder.setText(R.id.tv_book_anchor, item.getAnchor());
        holder.setText(R.id.tv_book_outline, item.getBook_outline());
    }
}
