/*
 * Shows each rule string as the text of tv_rule in its own invite_rule_item row, with the row
 * layout fixed by the constructor.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;

import java.util.List;

public class InviteRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InviteRuleAdapter(List<String> data) {
        super(R.layout.invite_rule_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_rule, item);

    }
}
