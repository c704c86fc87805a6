/*
 * Connects the baby-mode home activity to its layout. The background image is looked up into
 * image_bg, and the menu and center icons get debounced click listeners that call onViewClicked.
 * unbind clears the field and both listeners, and a second call throws because the target is
 * already null.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class BabyModeHomeActivity_ViewBinding implements Unbinder {
  private BabyModeHomeActivity target;

  private View imageBabyMenuView;

  private View imageBabyCenterView;

  @UiThread
  public BabyModeHomeActivity_ViewBinding(BabyModeHomeActivity target) {
    // The window's decor view serves as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyModeHomeActivity_ViewBinding(final BabyModeHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or is not an ImageView.
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_baby_menu, "method 'onViewClicked'");
    imageBabyMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_baby_center, "method 'onViewClicked'");
    imageBabyCenterView = view;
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
    BabyModeHomeActivity target = this.target;
    // The null target marks bindings already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_bg = null;

    imageBabyMenuView.setOnClickListener(null);
    imageBabyMenuView = null;
    imageBabyCenterView.setOnClickListener(null);
    imageBabyCenterView = null;
  }
}
