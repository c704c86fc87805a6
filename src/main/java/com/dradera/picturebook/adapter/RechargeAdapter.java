/*
 * Shows each recharge option from a numeric string, with the coin amount and the price.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RechargeAdapter(List<String> data) {
        super(R.layout.view_holder_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item "6" gives "60面包币" and "￥6". An item that is not an integer makes parseInt throw
        // NumberFormatException.
        helper.setText(R.id.tv_fenbei_value, Integer.parseInt(item) * 10 + "面包币");
        helper.setText(R.id.tv_fenbei_price, "￥" + item);
    }
}
