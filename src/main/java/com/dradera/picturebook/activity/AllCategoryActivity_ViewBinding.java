/*
 * Looks up AllCategoryActivity's toolbar and grid by id and stores them in its fields. The
 * one-argument constructor searches the window's decor view. unbind() nulls both the fields and
 * its own target, so the binding can run only once.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

/**
 * Binds AllCategoryActivity's toolbar and category grid; unbind() clears them.
 */
public class AllCategoryActivity_ViewBinding implements Unbinder {
  private AllCategoryActivity target;

  public AllCategoryActivity_ViewBinding(AllCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCategoryActivity_ViewBinding(AllCategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field text goes into the message.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    AllCategoryActivity target = this.target;
    // A second unbind() throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.gridView = null;
  }
}
