/*
 * Feeds book covers to a PageGridView as square cells and turns a tapped cell into a book-id
 * callback on OnKidBookListener. The constructor copies the books into its own list and fixes the
 * cell side. onCreateViewHolder sizes each cell, onBindViewHolder shows or hides it, and
 * onItemClick maps the tapped position back to a book. Positions past the list or holding null
 * render as hidden cells and ignore taps.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradera.picturebook.R;
import com.dradera.picturebook.listener.OnKidBookListener;
import com.dradera.picturebook.model.KidsBookDataBean;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.pageGridView.PageGridView;

import java.util.ArrayList;
import java.util.List;

public class KidsBookAdapter extends PageGridView.PagingAdapter<KidsBookAdapter.ViewHolder> implements PageGridView.OnItemClickListener {
    /**
     * Filled once by the constructor with addAll, so later changes to the caller's list do not
     * show here.
     */
    private List<KidsBookDataBean.InfoBean> mData = new ArrayList<>();
    private Context context;
    /**
     * Side length used for both the width and the height of every cell.
     */
    private int width;
    private OnKidBookListener onKidBookListener;

    public KidsBookAdapter(Context context, List<KidsBookDataBean.InfoBean> data, int width) {
        this.context = context;
        mData.addAll(data);
        this.width = width;
    }

    public void setOnKidBookListener(OnKidBookListener onKidBookListener) {
        this.onKidBookListener = onKidBookListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_kids_book_item, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty list nothing is set, so a reused cell keeps whatever visibility and image
        // it had before.
        if (mData != null && mData.size() > 0) {
            if (position < mData.size()) {
                KidsBookDataBean.InfoBean book = mData.get(position);
                if (book == null) {
                    holder.layout_item.setVisibility(View.GONE);
                } else {
                    holder.layout_item.setVisibility(View.VISIBLE);
                    UIUtils.RoundedImage(book.getBook_img(),20,15,holder.book_img);
                }
            } else {
                holder.layout_item.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Object getEmpty() {
        return null;
    }

    @Override
    public List<KidsBookDataBean.InfoBean> getData() {
        return mData;
    }


    @Override
    public void onItemClick(PageGridView grid, int position) {
        if (position < mData.size()) {
            KidsBookDataBean.InfoBean kidsBean = mData.get(position);
            if (kidsBean != null) {
                if (onKidBookListener != null) {
                    onKidBookListener.onKidBookClick(String.valueOf(mData.get(position).getBook_id()));
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout_item;
        public ImageView book_img;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            book_img = itemView.findViewById(R.id.book_img);
        }
    }
}
