/*
 * Shows each tag of a new-release book as the text of tv_tag in an item_tag_item cell.
 * NewReleasesAdapter uses it for the tag strip inside each book row.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.NewReleasesData;

import java.util.List;

public class NewReleaseTigsAdapter extends BaseQuickAdapter<NewReleasesData.BooksBean.TagsBean, BaseViewHolder> {


    public NewReleaseTigsAdapter(List<NewReleasesData.BooksBean.TagsBean> data) {
        super(R.layout.item_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewReleasesData.BooksBean.TagsBean item) {
        helper.setText(R.id.tv_tag, item.getTag_name());
    }
}
