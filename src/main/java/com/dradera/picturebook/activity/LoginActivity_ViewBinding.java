/*
 * Binds the login screen's views to LoginActivity's fields with Butter Knife and sends clicks on
 * six views to the activity's single onViewClicked(View) method. The constructor looks up each
 * view by id under the source view. It assigns typed references to five activity fields and keeps
 * its own reference to every clickable view. unbind() later nulls those fields and removes the
 * listeners. Binding must come after the layout is in place, and unbind() may run only once.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six clickable views are held here so unbind() can detach their listeners; four of them
   * have no activity field at all.
   */
  private View ivPasswordStatusView;

  private View tvForgotPasswordView;

  private View tvPhoneAuthCodeView;

  private View tvServiceTermeView;

  private View tvPrivacyGuidelinesView;

  private View layoutLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    // This view both fills a field and takes clicks, so it is found once as a plain View and then
    // cast. The description names both uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_password_status, "field 'iv_password_status' and method 'onViewClicked'");
    target.iv_password_status = Utils.castView(view, R.id.iv_password_status, "field 'iv_password_status'", ImageView.class);
    ivPasswordStatusView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by the
    // clicked view; the debouncing base class drops a rapid repeated click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.cb_service_terme = Utils.findRequiredViewAsType(source, R.id.cb_service_terme, "field 'cb_service_terme'", CheckBox.class);
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onViewClicked'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_auth_code, "method 'onViewClicked'");
    tvPhoneAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_terme, "method 'onViewClicked'");
    tvServiceTermeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_guidelines, "method 'onViewClicked'");
    tvPrivacyGuidelinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login, "method 'onViewClicked'");
    layoutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind() fail fast with this exception instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.edit_phone = null;
    target.iv_password_status = null;
    target.edit_password = null;
    target.cb_service_terme = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbinding.
    ivPasswordStatusView.setOnClickListener(null);
    ivPasswordStatusView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    tvPhoneAuthCodeView.setOnClickListener(null);
    tvPhoneAuthCodeView = null;
    tvServiceTermeView.setOnClickListener(null);
    tvServiceTermeView = null;
    tvPrivacyGuidelinesView.setOnClickListener(null);
    tvPrivacyGuidelinesView = null;
    layoutLoginView.setOnClickListener(null);
    layoutLoginView = null;
  }
}
