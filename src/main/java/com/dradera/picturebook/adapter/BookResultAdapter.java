/*
 * Shows search-result books in home_kind_book_item. Each row has a rounded cover, the book name,
 * the anchor and the outline.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BookResultBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class BookResultAdapter extends BaseQuickAdapter<BookResultBean.BooksBean, BaseViewHolder> {

    public BookResultAdapter(@Nullable List<BookResultBean.BooksBean> data) {
        super(R.layout.home_kind_book_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookResultBean.BooksBean item) {
        UIUtils.RoundedImage(item.getBook_img(),20, 15, helper.getView(R.id.image_book));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_anchor,item.getAnchor());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
    }
}
