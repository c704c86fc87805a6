/*
 * Links the sex screen's toolbar to its field and routes taps on the two choice layouts to
 * onViewClicked; unbind detaches both listeners and clears every reference.
 */
package com.dradera.picturebook.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class PerfectBabySexActivity_ViewBinding implements Unbinder {
  private PerfectBabySexActivity target;

  private View layoutAddBoyBabyView;

  private View layoutAddGirlBabyView;

  public PerfectBabySexActivity_ViewBinding(PerfectBabySexActivity target) {
    // The window's decor view is the root, so both layouts are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectBabySexActivity_ViewBinding(final PerfectBabySexActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    // Throws if the layout is missing; the text names the handler method in that error.
    view = Utils.findRequiredView(source, R.id.layout_add_boy_baby, "method 'onViewClicked'");
    // Each view is kept in its own field so that unbind can detach exactly the listeners set here.
    layoutAddBoyBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views share this handler, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_girl_baby, "method 'onViewClicked'");
    layoutAddGirlBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectBabySexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.myToolbar = null;

    // Removing the listeners drops the views' references to the activity.
    layoutAddBoyBabyView.setOnClickListener(null);
    layoutAddBoyBabyView = null;
    layoutAddGirlBabyView.setOnClickListener(null);
    layoutAddGirlBabyView = null;
  }
}
