/*
 * Shows a book's reader comments. Each row has the avatar, nickname, time, a star rating and the
 * comment text.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BookCommentsBean;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.MyRatingBar;

import java.util.List;

public class BookCommentsAdapter extends BaseQuickAdapter<BookCommentsBean.CommentsBean, BaseViewHolder> {
    public BookCommentsAdapter(@Nullable List<BookCommentsBean.CommentsBean> data) {
        super(R.layout.item_book_comments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCommentsBean.CommentsBean item) {
        UIUtils.DisplayImage(item.getAvatar(),helper.getView(R.id.image_avatar));
        helper.setText(R.id.tv_nickname,item.getNickname());
        helper.setText(R.id.tv_time,item.getTime());
        MyRatingBar ratingBar=helper.getView(R.id.ratingBar);
        // Made non-clickable so the stars only display the commenter's score and cannot be changed
        // from the list.
        ratingBar.setClickable(false);
        ratingBar.setStar(item.getScore_num());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
