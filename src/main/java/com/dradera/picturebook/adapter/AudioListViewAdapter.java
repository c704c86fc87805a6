/*
 * Lists a book's audio sections by title. The section whose index matches article_index is marked
 * as playing, and sections with pay status "unpay" show a pay icon. Taps on a row and on the pay
 * icon are reported as child clicks of BaseQuickAdapter, so the hosting screen can tell them apart
 * by view id.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.ChildrenStoryDetail;

import java.util.List;

public class AudioListViewAdapter extends BaseQuickAdapter<ChildrenStoryDetail.InfoBean.BookAudioBean, BaseViewHolder> {
    private Context context;
    /**
     * Compared as text with String.valueOf of each section index, so index 3 matches "3". It is
     * fixed at construction, so changing the playing section needs a new adapter.
     */
    private String article_index;

    public AudioListViewAdapter(Context context, @Nullable List<ChildrenStoryDetail.InfoBean.BookAudioBean> data, String article_index) {
        super(R.layout.item_audio_list, data);
        this.context = context;
        this.article_index = article_index;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenStoryDetail.InfoBean.BookAudioBean item) {
        helper.setText(R.id.tv_bookname, item.getSection_title());
        // The matching section is highlighted as playing; none is while no section has played.
        if (String.valueOf(item.getSection_index()).equals(article_index)) {
            helper.getView(R.id.image_play_status).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_bookname, context.getResources().getColor(R.color.cff8634));
        } else {
            helper.getView(R.id.image_play_status).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_bookname, context.getResources().getColor(R.color.c333333));
        }
        // Only the exact value "unpay" shows the icon; any other status hides it, which also
        // clears it on a recycled row.
        if (item.getPay_status().equals("unpay")) {
            helper.getView(R.id.image_pay_status).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.image_pay_status).setVisibility(View.GONE);
        }
        // The row and the pay icon are registered separately so the click handler receives each
        // one's own view id.
        helper.addOnClickListener(R.id.layout_item);
        helper.addOnClickListener(R.id.image_pay_status);
    }
}
