/*
 * Fills the toolbar and recycler view fields of a ByTagGetBookListActivity from its window, and
 * fails at construction if either id is missing or has the wrong type. unbind clears both fields
 * again and may run only once.
 */
package com.dradera.picturebook.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class ByTagGetBookListActivity_ViewBinding implements Unbinder {
  private ByTagGetBookListActivity target;

  public ByTagGetBookListActivity_ViewBinding(ByTagGetBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ByTagGetBookListActivity_ViewBinding(ByTagGetBookListActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ByTagGetBookListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.recyclerView = null;
  }
}
