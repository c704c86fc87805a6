/*
 * Lists only the section titles of a book's audio, with none of the playing or payment state that
 * AudioListViewAdapter shows.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.ChildrenStoryDetail;

import java.util.List;

public class BookAudioListAdapter extends BaseQuickAdapter<ChildrenStoryDetail.InfoBean.BookAudioBean, BaseViewHolder> {
    public BookAudioListAdapter(@Nullable List<ChildrenStoryDetail.InfoBean.BookAudioBean> data) {
        super(R.layout.item_book_audio_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenStoryDetail.InfoBean.BookAudioBean item) {
        helper.setText(R.id.tv_bookname,item.getSection_title());
    }
}
