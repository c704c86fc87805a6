/*
 * Shows images from UserViewInfo URLs with Glide and reports taps on an image, or on its delete
 * icon, to an OnFeedBackEventListener. The list comes in through refreshData and can be shortened
 * with removeData. Until refreshData is called the adapter shows no rows.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dradera.picturebook.R;
import com.dradera.picturebook.listener.OnFeedBackEventListener;
import com.dradera.picturebook.model.UserViewInfo;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * Held by reference: refreshData stores the caller's list and getImages returns that same
     * list, so a change made through either is seen here.
     */
    private ArrayList<UserViewInfo> mImages;
    private Context mContext;
    private LayoutInflater mInflater;

    private OnFeedBackEventListener listener;

    public void setOnFeedBackEventListener(OnFeedBackEventListener listener) {
        this.listener = listener;
    }

    public ImageAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public ArrayList<UserViewInfo> getImages() {
        return mImages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both click listeners capture the position at bind time, so they report the index the row
        // had when it was last bound.
        Glide.with(mContext).load(mImages.get(position).getUrl()).into(holder.ivImage);
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.ivDelPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImages == null ? 0 : mImages.size();
    }

    public void refreshData(ArrayList<UserViewInfo> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mImages.remove(position);
        notifyItemRemoved(position);
        // notifyItemRemoved alone would leave later rows with listeners that hold their old
        // positions. The full notifyDataSetChanged rebinds every row, so the captured indices
        // match the shortened list again.
        this.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivDelPhoto;
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDelPhoto = itemView.findViewById(R.id.iv_del_photo);
        }
    }
}
