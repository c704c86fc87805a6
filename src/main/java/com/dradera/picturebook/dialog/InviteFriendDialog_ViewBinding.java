/*
 * Binds InviteFriendDialog's four share and save controls to its onViewClicked method. It finds
 * each view by id under a source view and installs a DebouncingOnClickListener that forwards the
 * click. The views are kept in fields only so that unbind can detach their listeners. unbind may
 * run once: a second call throws IllegalStateException.
 */
package com.dradera.picturebook.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class InviteFriendDialog_ViewBinding implements Unbinder {
    private InviteFriendDialog target;

    private View shareWeixinView;
    private View shareWeixinCircleView;
    private View shareSinaView;
    private View saveLocalView;

    @UiThread
    public InviteFriendDialog_ViewBinding(InviteFriendDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content must already be
        // set. findRequiredView throws if any of the ids is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendDialog_ViewBinding(final InviteFriendDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_share_weixin, "method 'onViewClicked'");
        shareWeixinView = view;
        // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has
        // run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes on the clicked view itself, so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_weixin_circle, "method 'onViewClicked'");
        shareWeixinCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_sina, "method 'onViewClicked'");
        shareSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_local, "method 'onViewClicked'");
        saveLocalView = view;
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
        // Nulling target first makes any second call fail here rather than repeat the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners releases the anonymous classes, which hold the dialog through the
        // captured final target parameter.
        shareWeixinView.setOnClickListener(null);
        shareWeixinView = null;
        shareWeixinCircleView.setOnClickListener(null);
        shareWeixinCircleView = null;
        shareSinaView.setOnClickListener(null);
        shareSinaView = null;
        saveLocalView.setOnClickListener(null);
        saveLocalView = null;
    }
}
