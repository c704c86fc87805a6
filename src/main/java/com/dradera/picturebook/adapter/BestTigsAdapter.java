/*
 * Shows each tag name of a bestseller book in item_tag_item; BestSellersAdapter uses it for its
 * nested horizontal tag list.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BestSellersBean;

import java.util.List;

/**
 * 类的介绍：标签适配器
 */
public class BestTigsAdapter extends BaseQuickAdapter<BestSellersBean.TagsBean, BaseViewHolder> {

    public BestTigsAdapter(@Nullable List<BestSellersBean.TagsBean> data) {
        super(R.layout.item_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BestSellersBean.TagsBean item) {
        helper.setText(R.id.tv_tag, item.getTag_name());
    }
}
