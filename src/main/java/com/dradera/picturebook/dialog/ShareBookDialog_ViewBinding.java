/*
 * Binder used by ButterKnife.bind for ShareBookDialog. It finds the three share icons and the
 * cancel button in the source view and routes each click to the dialog's onViewClicked. It keeps
 * the views so that unbind can detach the listeners. A missing id makes construction fail rather
 * than leaving a button dead.
 */
package com.dradera.picturebook.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class ShareBookDialog_ViewBinding implements Unbinder {
    private ShareBookDialog target;

    private View weixinView;
    private View weixinCircleView;
    private View sinaView;
    private View cancelShareView;

    public ShareBookDialog_ViewBinding(ShareBookDialog target) {
        // Uses the window's decor view when no source is given, so setContentView must have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ShareBookDialog_ViewBinding(final ShareBookDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_share_weixin, "method 'onViewClicked'");
        weixinView = view;
        // The debouncing listener ignores a click that arrives before it has re-enabled itself
        // after the previous one, so a quick double tap shares only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_weixin_circle, "method 'onViewClicked'");
        weixinCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_sina, "method 'onViewClicked'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_share, "method 'onViewClicked'");
        cancelShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws instead of detaching the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their references to the dialog, along with the stored
        // views.
        weixinView.setOnClickListener(null);
        weixinView = null;
        weixinCircleView.setOnClickListener(null);
        weixinCircleView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        cancelShareView.setOnClickListener(null);
        cancelShareView = null;
    }
}
