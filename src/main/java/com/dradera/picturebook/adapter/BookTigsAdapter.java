/*
 * Shows each tag name of a limited-time free book in item_tag_item.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.LimitedtimeFreeBean;

import java.util.List;

public class BookTigsAdapter extends BaseQuickAdapter<LimitedtimeFreeBean.TagsBean, BaseViewHolder> {
    public BookTigsAdapter(@Nullable List<LimitedtimeFreeBean.TagsBean> data) {
        super(R.layout.item_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitedtimeFreeBean.TagsBean item) {
        helper.setText(R.id.tv_tag,item.getTag_name());
    }
}
