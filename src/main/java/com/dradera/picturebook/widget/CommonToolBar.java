/*
 * A general-purpose Toolbar whose content is one inflated layout containing a title, left and
 * right image buttons, a right-side text label and a divider line. The constructor inflates and
 * caches each child view once, and the getters expose them so each screen can set text, icons,
 * visibility and listeners itself instead of using the framework Toolbar's own title and
 * navigation slots.
 */
package com.dradera.picturebook.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradera.picturebook.R;

/**
 * @Description 公用 toolbar
 */

public class CommonToolBar extends Toolbar {

    private RelativeLayout layout_toolbar;

    private View rootView,lineView;

    private TextView mTextTitle;

    private ImageView mLeftButton,mRightButton;

    private TextView mRightTextView;



    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolBar(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

        // Applied after the child is added; the values are pixels, so the side gaps scale with
        // screen density.
        setContentInsetsRelative(10, 10);
    }

    private void initView() {
        // Guard keeps a repeat call from adding a second copy of the layout.
        if (rootView == null) {
            // A null parent means the layout root's own size attributes are ignored and the
            // LayoutParams below take effect.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar, null);
            layout_toolbar = rootView.findViewById(R.id.layout_toolbar);
            mTextTitle = rootView.findViewById(R.id.toolbar_title);
            mLeftButton = rootView.findViewById(R.id.mLeftButton);
            mRightButton = rootView.findViewById(R.id.mRightButton);
            mRightTextView = rootView.findViewById(R.id.mRightTextView);
            // Divider view, exposed so screens can hide or recolour it.
            lineView = rootView.findViewById(R.id.ttb_line_view);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(rootView, lp);
        }

    }


    /**
     * Each getter returns null if its id is absent from the layout.
     */
    public RelativeLayout getLayout_toolbar() {
        return layout_toolbar;
    }

    public ImageView getmLeftButton() {
        return mLeftButton;
    }

    public TextView getmTextTitle() {
        return mTextTitle;
    }

    public ImageView getmRightButton() {
        return mRightButton;
    }

    public TextView getmRightTextView() {
        return mRightTextView;
    }

    public View getLineView() {
        return lineView;
    }
}
