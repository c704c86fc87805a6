/*
 * A Toolbar whose whole content is one inflated layout holding a left and a right image button,
 * which callers reach through the two getters to attach click handling. Every constructor funnels
 * into the three-argument form, which inflates the layout and then sets the content insets.
 */
package com.dradera.picturebook.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dradera.picturebook.R;

/**
 * @Description 收藏夹页面 toolbar
 */

public class CollectionToolBar extends Toolbar {

    private View rootView;

    private ImageView mLeftButton;

    private ImageView mRightButton;

    public CollectionToolBar(Context context) {
        this(context, null);
    }

    public CollectionToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionToolBar(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setContentInsetsRelative(10, 10);
    }

    private void initView() {
        // The null check makes initView add the layout only once even if it is called again.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar_collection, null);
            mLeftButton = rootView.findViewById(R.id.iv_retreat);
            mRightButton = rootView.findViewById(R.id.iv_transmit);
            // Full width, wrap-content height, centred horizontally inside the Toolbar.
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(rootView, lp);
        }
    }

    /**
     * Returns null if the layout has no view with the matching id.
     */
    public ImageView getmLeftButton() {
        return mLeftButton;
    }

    public ImageView getmRightButton() {
        return mRightButton;
    }
}
