/*
 * Toolbar that fills itself with the widget_title_mine_bar layout: every constructor leads to the
 * three-argument one, which inflates the layout, adds it full-width and keeps the settings icon so
 * the screen can attach its click.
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
 * @Description 我的 toolbar: title with a settings button at the end
 */

public class MineTitleBar extends Toolbar {

    private View rootView;

    private ImageView ivSetting;

    public MineTitleBar(Context context) {
        this(context, null);
    }

    public MineTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineTitleBar(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // These insets are raw pixels, not dp.
        setContentInsetsRelative(10, 10);
    }

    private void initView() {
        // The null check lets the layout be added only once, even if initView runs again.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_title_mine_bar, null);
            ivSetting = rootView.findViewById(R.id.iv_setting);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(rootView, lp);
        }
    }

    public ImageView getIvSetting() {
        return ivSetting;
    }
}
