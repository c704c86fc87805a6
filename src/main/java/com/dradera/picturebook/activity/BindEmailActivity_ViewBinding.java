/*
 * Connects BindEmailActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it, and wires the
 * clear icon and the done button to onViewClicked. unbind reverses this by nulling the fields and
 * listeners.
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

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  private View loginDel1View;

  private View tvDoneView;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as it is in the
    // base onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_del1, "field 'login_del1' and method 'onViewClicked'");
    target.login_del1 = Utils.castView(view, R.id.login_del1, "field 'login_del1'", ImageView.class);
    loginDel1View = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the clicked view to
    // onViewClicked, where its id selects the case.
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
    BindEmailActivity target = this.target;
    // A second unbind fails fast with IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.edit_email = null;
    target.login_del1 = null;
    target.tvDone = null;

    loginDel1View.setOnClickListener(null);
    loginDel1View = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
