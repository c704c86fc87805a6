/*
 * Binds each guessed book's rounded cover and name into a row whose layout the caller chooses, so
 * that layout must hold img_book_img and tv_book_name.
 */
package com.dradera.picturebook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class GuessLikeAdapter extends BaseQuickAdapter<ChildrenStoryDetail.InfoBean.GuessBookBean, BaseViewHolder> {
    /**
     * layoutResId goes straight to BaseQuickAdapter, which inflates it for every row.
     */
    public GuessLikeAdapter(int layoutResId, List<ChildrenStoryDetail.InfoBean.GuessBookBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenStoryDetail.InfoBean.GuessBookBean item) {
        // img_book_img must be an ImageView.
        UIUtils.RoundedImage(item.getBook_img(), 20, 15, helper.getView(R.id.img_book_img));
        helper.setText(R.id.tv_book_name, item.getBook_name());

    }
}
