/*
 * Shows recommended books in more_book_item rows. Each pic is loaded into image_book with
 * UIUtils.DisplayImage, and the title goes into text_book_name.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.RecommendMoreBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class RecommendMoreAdapter extends BaseQuickAdapter<RecommendMoreBean.ResultBean, BaseViewHolder> {
    public RecommendMoreAdapter(List<RecommendMoreBean.ResultBean> data) {
        // Only the list varies; the row layout is fixed here.
        super(R.layout.more_book_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMoreBean.ResultBean item) {

        // image_book must be an ImageView.
        UIUtils.DisplayImage(item.getPic(),helper.getView(R.id.image_book));
        helper.setText(R.id.text_book_name, item.getTitle());
    }
}
