/*
 * Shows each baby from BabyListBean in an item_home_baby_list row. The small avatar is loaded into
 * image_baby_avatar with UIUtils.DisplayImage and the nickname goes into tv_baby_name.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BabyListBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class HomeBabyListAdapter extends BaseQuickAdapter<BabyListBean.InfoBean, BaseViewHolder> {
    /**
     * The row layout is fixed here; callers give only the list.
     */
    public HomeBabyListAdapter(List<BabyListBean.InfoBean> data) {
        super(R.layout.item_home_baby_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyListBean.InfoBean item) {

        UIUtils.DisplayImage(item.getAvatar_small(), helper.getView(R.id.image_baby_avatar));
        helper.setText(R.id.tv_baby_name, item.getNickname());
    }
}
