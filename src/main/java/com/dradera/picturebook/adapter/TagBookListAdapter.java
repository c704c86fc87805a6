/*
 * Feeds a list of book entries into book_item rows, one per entry. The base adapter calls convert
 * for each row it shows, which loads the cover into image_book through UIUtils.RoundedImage and
 * sets the title text.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.ChannelBookBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class TagBookListAdapter extends BaseQuickAdapter<ChannelBookBean.BooksBean, BaseViewHolder> {

    public TagBookListAdapter(List<ChannelBookBean.BooksBean> data) {
        // Passes the list straight to the base adapter, which renders the rows from it.
        super(R.layout.book_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBookBean.BooksBean item) {

        UIUtils.RoundedImage(item.getBook_img(), 20, 15, helper.getView(R.id.image_book));
        helper.setText(R.id.text_book_name,item.getBook_name());
    }
}
