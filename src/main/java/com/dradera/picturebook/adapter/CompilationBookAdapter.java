/*
 * Shows the cover image of each book in a compilation, using item_compilation_book.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.CompilationInfoBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class CompilationBookAdapter extends BaseQuickAdapter<CompilationInfoBean.ResultBean.BookListBean, BaseViewHolder> {
    private Context context;
    public CompilationBookAdapter(Context context, @Nullable List<CompilationInfoBean.ResultBean.BookListBean> data) {
        super(R.layout.item_compilation_book, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompilationInfoBean.ResultBean.BookListBean item) {
        UIUtils.DisplayImage(item.getBook_img(),helper.getView(R.id.iv_book_cover));
    }
}
