/*
 * Fills PayDialog's eight @BindView fields from a source view and connects eight clickable views
 * to onViewClicked through DebouncingOnClickListener. Four views serve both roles: the three
 * checkboxes and the balance row. Each of these is found once with findRequiredView, checked and
 * cast with castView for the field, and then given the click listener. unbind nulls the dialog's
 * fields, removes every listener, and throws IllegalStateException if it is called twice.
 */
package com.dradera.picturebook.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    private View weixinView;
    private View alipayView;
    private View balancePayView;
    private View balanceView;
    private View closeView;
    private View weixinPayView;
    private View alipayPayView;
    private View confirmPayView;

    @UiThread
    public PayDialog_ViewBinding(PayDialog target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set. Any missing id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDialog_ViewBinding(final PayDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class; the quoted description is used in that error message.
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        // This description names both the field and the method, because the same view is stored in
        // cbWeixin and also receives the click listener.
        view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixin' and method 'onViewClicked'");
        target.cbWeixin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
        target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rlBalancePay is both a bound field and a click target. Tapping it selects cbBalance, and
        // setRlBalancePay(false) removes that target along with the row.
        view = Utils.findRequiredView(source, R.id.rl_balance_pay, "field 'rlBalancePay' and method 'onViewClicked'");
        target.rlBalancePay = Utils.castView(view, R.id.rl_balance_pay, "field 'rlBalancePay'", RelativeLayout.class);
        balancePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvBalance is a field only and gets no listener; setTvBalance writes to it.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
        target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
        balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining four ids are click-only. Their views are kept solely so that unbind can
        // clear their listeners.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weixin_pay, "method 'onViewClicked'");
        weixinPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay_pay, "method 'onViewClicked'");
        alipayPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "method 'onViewClicked'");
        confirmPayView = view;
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
        // The local copy lets the dialog's fields be cleared after this.target has already been
        // nulled.
        PayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the dialog's setters such as setTvPayType would meet null fields, so they
        // must not be called once the binding is released.
        target.layoutTop = null;
        target.tvPayType = null;
        target.tvPayPrice = null;
        target.cbWeixin = null;
        target.cbAlipay = null;
        target.rlBalancePay = null;
        target.tvBalance = null;
        target.cbBalance = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog through the
        // captured final target.
        weixinView.setOnClickListener(null);
        weixinView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        balancePayView.setOnClickListener(null);
        balancePayView = null;
        balanceView.setOnClickListener(null);
        balanceView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        weixinPayView.setOnClickListener(null);
        weixinPayView = null;
        alipayPayView.setOnClickListener(null);
        alipayPayView = null;
        confirmPayView.setOnClickListener(null);
        confirmPayView = null;
    }
}
