/*
 * Shows the books in the bookcase, each with a rounded cover, a name and a status line. A
 * downloaded book shows a fixed label instead of its server status text.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BookCaseAllBookBean;
import com.dradera.picturebook.util.UIUtils;

import java.util.List;

public class BookCaseAllBookAdapter extends BaseQuickAdapter<BookCaseAllBookBean.InfoBean, BaseViewHolder> {
    public BookCaseAllBookAdapter(@Nullable List<BookCaseAllBookBean.InfoBean> data) {
        super(R.layout.view_holder_boocase, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCaseAllBookBean.InfoBean item) {
        UIUtils.RoundedImage(item.getBook_img(), 20, 15, helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        //已下载的书显示“已下载”，否则显示书籍状态
        if (item.getIsDownLoad() == 1) {
            helper.setText(R.id.tv_book_status, "已下载");
        } else {
            helper.setText(R.id.tv_book_status, item.getBook_status_string());
        }
    }
}
