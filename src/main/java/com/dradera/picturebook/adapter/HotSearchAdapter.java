/*
 * Shows hot search terms in search_hot_item rows, each with a rank number and a name.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.HotSearchBean;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean.SwBean, BaseViewHolder> {
    public HotSearchAdapter(List<HotSearchBean.SwBean> data) {
        super(R.layout.search_hot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean.SwBean item) {
        // The rank is one more than the holder's adapter position, so the first row reads "1" and
        // the third reads "3".
        helper.setText(R.id.tv_id, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.text_name, item.getName());
    }
}
