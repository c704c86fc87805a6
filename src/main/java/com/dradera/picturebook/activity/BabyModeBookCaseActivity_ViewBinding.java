/*
 * Connects the bookcase activity to its layout. The grid and its page indicator are looked up into
 * the activity's fields, and clicks on the back image go to onViewClicked through a debounced
 * listener. unbind clears the fields and the listener, and a second call throws because the target
 * is already null.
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

public class BabyModeBookCaseActivity_ViewBinding implements Unbinder {
  private BabyModeBookCaseActivity target;

  private View imageBackView;

  @UiThread
  public BabyModeBookCaseActivity_ViewBinding(BabyModeBookCaseActivity target) {
    // The window's decor view serves as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyModeBookCaseActivity_ViewBinding(final BabyModeBookCaseActivity target, View source) {
    this.target = target;

    View view;
    target.pagingGridView = Utils.findRequiredViewAsType(source, R.id.pagingGridView, "field 'pagingGridView'", PageGridView.class);
    target.pageindicator = Utils.findRequiredViewAsType(source, R.id.pageindicator, "field 'pageindicator'", MyPageIndicator.class);
    // findRequiredView fails if the layout has no image_back view.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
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
    BabyModeBookCaseActivity target = this.target;
    // The null target marks bindings already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagingGridView = null;
    target.pageindicator = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
