/*
 * Shows a channel's books as a rounded cover and a name. The caller supplies the layout, which
 * must contain image_book and text_book_name.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.ChannelBookBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class BookCategoryAdapter extends BaseQuickAdapter<ChannelBookBean.BooksBean, BaseViewHolder> {

    public BookCategoryAdapter(int layoutResId, @Nullable List<ChannelBookBean.BooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBookBean.BooksBean item) {
        UIUtils.RoundedImage(item.getBook_img(), 20, 15, helper.getView(R.id.image_book));
        helper.setText(R.id.text_book_name, item.getBook_name());
    }
}
