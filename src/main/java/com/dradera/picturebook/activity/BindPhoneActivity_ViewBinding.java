/*
 * Connects BindPhoneActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, casts it to the field's type, stores it on the activity, and routes
 * clicks on the clear icon and the done button to onViewClicked. unbind clears those fields and
 * detaches both listeners.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View loginDel1View;

  private View tvDoneView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Roots the lookup at the window's decor view, which only holds the inflated layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_del1, "field 'login_del1' and method 'onViewClicked'");
    target.login_del1 = Utils.castView(view, R.id.login_del1, "field 'login_del1'", ImageView.class);
    loginDel1View = view;
    // Rapid repeat clicks are dropped by the debouncing listener; the rest reach onViewClicked
    // with the clicked view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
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
    BindPhoneActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.editPhone = null;
    target.login_del1 = null;
    target.tvDone = null;

    loginDel1View.setOnClickListener(null);
    loginDel1View = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
