/*
 * Connects a CreateBabySexActivity to its layout. The constructor finds the toolbar and the boy
 * and girl layouts under a root view. Debounced clicks from both layouts go to the one
 * onViewClicked, which tells them apart by view id. unbind clears the toolbar and both listeners,
 * and throws if it is called again.
 */
package com.dradera.picturebook.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class CreateBabySexActivity_ViewBinding implements Unbinder {
  private CreateBabySexActivity target;

  private View layoutAddBoyBaby;

  private View layoutAddGirlBaby;

  public CreateBabySexActivity_ViewBinding(CreateBabySexActivity target) {
    // Roots the lookups at the decor view, so the content view must be set first or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateBabySexActivity_ViewBinding(final CreateBabySexActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_add_boy_baby, "method 'onViewClicked'");
    layoutAddBoyBaby = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not start the
    // birthday screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The local view is reused for the second layout, while each field keeps its own view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_add_girl_baby, "method 'onViewClicked'");
    layoutAddGirlBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateBabySexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes a repeated unbind throw at the null check.
    this.target = null;

    target.myToolbar = null;

    layoutAddBoyBaby.setOnClickListener(null);
    layoutAddBoyBaby = null;
    layoutAddGirlBaby.setOnClickListener(null);
    layoutAddGirlBaby = null;
  }
}
