/*
 * Connects MarketSkipTipDialog's three tip choices to its onViewClicked method. Each view is found
 * by id under the source view and given a DebouncingOnClickListener that forwards the click. The
 * views are kept so that unbind can remove those listeners, and unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.dradera.picturebook.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class MarketSkipTipDialog_ViewBinding implements Unbinder {
    private MarketSkipTipDialog target;

    private View toMarketView;
    private View nextTipView;
    private View neverTipView;

    @UiThread
    public MarketSkipTipDialog_ViewBinding(MarketSkipTipDialog target) {
        // Searches the window's decor view, so the dialog's content view must be set before this
        // constructor runs. A missing id makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketSkipTipDialog_ViewBinding(final MarketSkipTipDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_to_market, "method 'onViewClicked'");
        toMarketView = view;
        // The debouncing wrapper drops a second click that arrives before its posted re-enable
        // runs. This keeps one tap from reaching the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_tip, "method 'onViewClicked'");
        nextTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_never_tip, "method 'onViewClicked'");
        neverTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target makes a repeated unbind fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners drops their reference to the dialog through the captured target
        // parameter.
        toMarketView.setOnClickListener(null);
        toMarketView = null;
        nextTipView.setOnClickListener(null);
        nextTipView = null;
        neverTipView.setOnClickListener(null);
        neverTipView = null;
    }
}
