/*
 * Links the birthday screen's toolbar and picker frame to its fields and routes taps on the done
 * button to onViewClicked; unbind reverses all of it.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class PerfectBabyBirthdayActivity_ViewBinding implements Unbinder {
  private PerfectBabyBirthdayActivity target;

  private View tvPrefectDoneView;

  public PerfectBabyBirthdayActivity_ViewBinding(PerfectBabyBirthdayActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectBabyBirthdayActivity_ViewBinding(final PerfectBabyBirthdayActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type; the quoted text names the field in that
    // error.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.wheelLayout = Utils.findRequiredViewAsType(source, R.id.wheelLayout, "field 'wheelLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_prefect_done, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    tvPrefectDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the tapped view; onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectBabyBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check above instead of
    // running again.
    this.target = null;

    target.myToolbar = null;
    target.wheelLayout = null;

    // Detaching the listener drops the view's reference to the activity.
    tvPrefectDoneView.setOnClickListener(null);
    tvPrefectDoneView = null;
  }
}
