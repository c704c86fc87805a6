/*
 * Toolbar that fills itself with the widget_title_search_bar layout: every constructor leads to
 * the three-argument one, which inflates the layout, adds it full-width and keeps the search box
 * and the right-hand text, so the screen can attach query and click listeners.
 */
package com.dradera.picturebook.widget;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dradera.picturebook.R;

/**
 * @Description 搜索 toolbar: a search box and a "取消" button
 */

public class SearchToolBar extends Toolbar {

    private View rootView;

    private SearchView searchView;

    private TextView tvRight;

    public SearchToolBar(Context context) {
        this(context, null);
    }

    public SearchToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchToolBar(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // These insets are raw pixels and are applied after the layout is added.
        setContentInsetsRelative(10, 10);
    }

    private void initView() {
        // The null check lets the layout be added only once, even if initView runs again.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_title_search_bar, null);
            searchView = rootView.findViewById(R.id.search_view);
            tvRight = rootView.findViewById(R.id.tv_right);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(rootView, lp);
        }
    }

    /**
     * The same instance that sits in the bar, so listeners set on it act on the box that is shown.
     */
    public SearchView getSearchView() {
        return searchView;
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
