/*
 * Connects RegistActivity's fields to views under a root view and routes clicks on the code
 * button, register row, terms link and privacy link to its onViewClicked. Each view is looked up
 * by id, and by type where a field takes it, when this object is built, so the activity's layout
 * must already be set. unbind nulls the fields, detaches the four click listeners and may be
 * called once.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Click-bound views are kept in these fields so unbind can remove their listeners.
   */
  private View tvCodeView;

  private View layoutRegistView;

  private View tvServiceTermeView;

  private View tvPrivacyGuidelinesView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // tv_code is both a field and a click target, so it is found untyped, then cast, and the plain
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // ButterKnife's debouncing listener drops quick repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.cb_service_terme = Utils.findRequiredViewAsType(source, R.id.cb_service_terme, "field 'cb_service_terme'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_regist, "field 'layoutRegist' and method 'onViewClicked'");
    target.layoutRegist = Utils.castView(view, R.id.layout_regist, "field 'layoutRegist'", LinearLayout.class);
    layoutRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two legal links have no field in the activity; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_service_terme, "method 'onViewClicked'");
    tvServiceTermeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_guidelines, "method 'onViewClicked'");
    tvPrivacyGuidelinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // The target is cleared right after this check, so a repeat call throws here instead of
    // tearing down a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.editAccount = null;
    target.editCode = null;
    target.tvCode = null;
    target.editPassword = null;
    target.cb_service_terme = null;
    target.layoutRegist = null;

    // Removing the listeners drops the views' references to the activity through these callbacks.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    layoutRegistView.setOnClickListener(null);
    layoutRegistView = null;
    tvServiceTermeView.setOnClickListener(null);
    tvServiceTermeView = null;
    tvPrivacyGuidelinesView.setOnClickListener(null);
    tvPrivacyGuidelinesView = null;
  }
}
