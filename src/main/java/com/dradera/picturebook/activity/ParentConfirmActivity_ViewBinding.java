/*
 * Binds ParentConfirmActivity's toolbar and its two grids by id, and clears those fields again in
 * unbind; no click handlers are wired here.
 */
package com.dradera.picturebook.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class ParentConfirmActivity_ViewBinding implements Unbinder {
  private ParentConfirmActivity target;

  public ParentConfirmActivity_ViewBinding(ParentConfirmActivity target) {
    // Roots the lookups at the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ParentConfirmActivity_ViewBinding(ParentConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.recyclerViewRandom = Utils.findRequiredViewAsType(source, R.id.recyclerView_random, "field 'recyclerViewRandom'", RecyclerView.class);
    target.recyclerViewDigital = Utils.findRequiredViewAsType(source, R.id.recyclerView_digital, "field 'recyclerViewDigital'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParentConfirmActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.recyclerViewRandom = null;
    target.recyclerViewDigital = null;
  }
}
