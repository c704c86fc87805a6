/*
 * Shows preview pages from a list of image URLs as rounded images in a layout the caller provides.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class BookPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BookPreviewAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        UIUtils.RoundedImageCross(item, 20, 15, helper.getView(R.id.img_book_img));
    }
}
