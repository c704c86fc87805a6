/*
 * Connects BabyListDialog's views by id. The constructor assigns layout_top and recyclerView and
 * hooks image_close clicks to onViewClicked, and unbind undoes all of it once.
 */
package com.dradera.picturebook.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class BabyListDialog_ViewBinding implements Unbinder {
  private BabyListDialog target;

  private View imageCloseView;

  public BabyListDialog_ViewBinding(BabyListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyListDialog_ViewBinding(final BabyListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the dialog does not receive a null here.
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BabyListDialog target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_top = null;
    target.recyclerView = null;

    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
