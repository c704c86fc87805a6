/*
 * Supplies a list of strings to a RecyclerView through BaseQuickAdapter, which inflates
 * item_consume_record for each row from the layout id and list given to the constructor.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;

import java.util.List;

public class ConsumeRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConsumeRecordAdapter(List<String> data) {
        super(R.layout.item_consume_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
