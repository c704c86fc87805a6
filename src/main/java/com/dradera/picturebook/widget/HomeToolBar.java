/*
 * The home-screen Toolbar: its content is one custom layout with a circular avatar, a search icon
 * and a right icon, inflated once in the constructor and added as a full-width child. Callers use
 * the getters to attach listeners, and the two setters swap the avatar or right icon from a
 * drawable resource id.
 */
package com.dradera.picturebook.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tincent.android.view.TXCircularImageView;
import com.dradera.picturebook.R;

/**
 * @Description 首页 toolbar
 */

public class HomeToolBar extends Toolbar {

    private View rootView;

    private TXCircularImageView avatar;

    private ImageView ivSearchBook,ivRight;

    public HomeToolBar(Context context) {
        this(context, null);
    }

    public HomeToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeToolBar(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Insets are pixel values, applied after the custom layout has been added.
        setContentInsetsRelative(10, 10);
    }

    private void initView() {
        if (rootView == null) {
            // Inflated without a parent, so the LayoutParams below decide the child's width,
            // height and gravity.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_title_home_bar, null);
            avatar = rootView.findViewById(R.id.avatar);
            ivSearchBook = rootView.findViewById(R.id.iv_search_book);
            ivRight = rootView.findViewById(R.id.iv_right);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(rootView, lp);
        }
    }

    /**
     * Null if the layout has no view with the avatar id.
     */
    public TXCircularImageView getAvatar() {
        return avatar;
    }

    public void setAvatarIcon(int res) {
        // Does nothing when the avatar view was not found, so calling it is harmless on a layout
        // without one.
        if(avatar != null) avatar.setImageResource(res);
    }

    public ImageView getIvSearchBook() {
        return ivSearchBook;
    }

    public void setIvRightIcon(int res) {
        // Same null guard as setAvatarIcon, for the right icon.
        if(ivRight != null) ivRight.setImageResource(res);
    }

    public ImageView getIvRight() {
        return ivRight;
    }
}
