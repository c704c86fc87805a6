/*
 * Binds PhoneAuthCodeActivity's views by resource id and routes clicks to its methods. The
 * constructor fills myToolbar, editAccount, editCode and tvCode, failing if a required view is
 * absent. It sends clicks on tv_code and layout_login to onViewClicked through debouncing
 * listeners. unbind nulls the fields, detaches both listeners and can run only once.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class PhoneAuthCodeActivity_ViewBinding implements Unbinder {
  private PhoneAuthCodeActivity target;

  /**
   * Kept so that unbind can detach the listener from this view.
   */
  private View tvCodeView;

  private View layoutLoginView;

  public PhoneAuthCodeActivity_ViewBinding(PhoneAuthCodeActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAuthCodeActivity_ViewBinding(final PhoneAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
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
    PhoneAuthCodeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.editAccount = null;
    target.editCode = null;
    target.tvCode = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    layoutLoginView.setOnClickListener(null);
    layoutLoginView = null;
  }
}
