/*
 * Connects a CreateBabyBirthdayActivity to its views. The constructor finds the toolbar and the
 * next-step layout under a root view and stores the toolbar on the activity. It routes debounced
 * clicks on that layout to onViewClicked. unbind later removes these links and may run only once.
 */
package com.dradera.picturebook.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class CreateBabyBirthdayActivity_ViewBinding implements Unbinder {
  private CreateBabyBirthdayActivity target;

  private View layoutNext;

  public CreateBabyBirthdayActivity_ViewBinding(CreateBabyBirthdayActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateBabyBirthdayActivity_ViewBinding(final CreateBabyBirthdayActivity target,
      View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_next, "method 'onViewClicked'");
    // Kept in a field so unbind can remove the listener after the activity's own field is cleared.
    layoutNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateBabyBirthdayActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;

    layoutNext.setOnClickListener(null);
    layoutNext = null;
  }
}
