/*
 * Binds each baby profile to a row. The row shows the small avatar, the nickname and the total
 * reading time.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BabyListBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

/**
 * 类的介绍：宝贝列表适配器
 */
public class BabyListAdapter extends BaseQuickAdapter<BabyListBean.InfoBean, BaseViewHolder> {
    public BabyListAdapter(int layoutResId, @Nullable List<BabyListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyListBean.InfoBean item) {
        UIUtils.DisplayImage(item.getAvatar_small(),helper.getView(R.id.img_baby));
        helper.setText(R.id.tv_baby_name, item.getNickname());
        // The duration value is appended as given after the "累计阅读" label, with no unit conversion
        // here.
        helper.setText(R.id.tv_baby_read_time, "累计阅读" + item.getListen_duration());
    }
}
