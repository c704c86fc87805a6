/*
 * Connects the recently read screen's grid and page indicator fields to views under a root view,
 * and sends taps on the back image to onViewClicked. With one argument, the window's decor view is
 * the root. unbind clears the fields and the click listener once; a second call throws
 * IllegalStateException.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.pageGridView.MyPageIndicator;
import com.dradera.picturebook.widget.pageGridView.PageGridView;

public class BabyModeRecentlyReadActivity_ViewBinding implements Unbinder {
  private BabyModeRecentlyReadActivity target;

  private View imageBackView;

  @UiThread
  public BabyModeRecentlyReadActivity_ViewBinding(BabyModeRecentlyReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyModeRecentlyReadActivity_ViewBinding(final BabyModeRecentlyReadActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.pagingGridView = Utils.findRequiredViewAsType(source, R.id.pagingGridView, "field 'pagingGridView'", PageGridView.class);
    target.pageindicator = Utils.findRequiredViewAsType(source, R.id.pageindicator, "field 'pageindicator'", MyPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
    // The debouncing listener ignores a quick repeat tap, so the back action runs once.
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
    BabyModeRecentlyReadActivity target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagingGridView = null;
    target.pageindicator = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
