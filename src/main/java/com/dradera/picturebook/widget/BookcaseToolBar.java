/*
 * A Toolbar that replaces its content with one custom layout, inflated once in the constructor and
 * added as a full-width child, then hands callers the search and right-hand icons so they can
 * attach listeners or swap images. Both shorter constructors chain to the three-argument one.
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
 * @Description 书架页面 toolbar
 */

public class BookcaseToolBar extends Toolbar {

    private View rootView;

    private ImageView ivSearchBook,ivRight;

    public BookcaseToolBar(Context context) {
        this(context, null);
    }

    public BookcaseToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookcaseToolBar(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Toolbar content insets are in raw pixels, not dp, so this gap changes size with screen
        // density.
        setContentInsetsRelative(10, 10);
    }

    private void initView() {
        if (rootView == null) {
            // With a null parent the layout's root attributes are ignored, so the LayoutParams
            // built below alone decide its width, height and gravity.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_title_bookcase_bar, null);
            ivSearchBook = rootView.findViewById(R.id.iv_search_book);
            ivRight = rootView.findViewById(R.id.iv_right);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(rootView, lp);
        }
    }

    public ImageView getIvSearchBook() {
        return ivSearchBook;
    }

    public void setIvRightIcon(int res) {
        // Skipped silently if the layout lacked that id and findViewById returned null.
        if(ivRight != null) ivRight.setImageResource(res);
    }

    public ImageView getIvRight() {
        return ivRight;
    }
}
