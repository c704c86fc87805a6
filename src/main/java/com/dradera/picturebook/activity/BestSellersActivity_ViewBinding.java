/*
 * Fills BestSellersActivity's toolbar and recyclerView fields from views found by id. The
 * one-argument constructor searches the whole decor view. unbind() clears the fields and its own
 * target, so a later call throws instead of running twice.
 */
package com.dradera.picturebook.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

/**
 * Binds BestSellersActivity's toolbar and list; unbind() clears them.
 */
public class BestSellersActivity_ViewBinding implements Unbinder {
  private BestSellersActivity target;

  public BestSellersActivity_ViewBinding(BestSellersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BestSellersActivity_ViewBinding(BestSellersActivity target, View source) {
    this.target = target;

    // The view must exist and have the given class; otherwise the lookup throws, and its message
    // names the quoted field.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BestSellersActivity target = this.target;
    // target doubles as a once-only flag: it is nulled before the fields so a repeated unbind()
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.recyclerView = null;
  }
}
