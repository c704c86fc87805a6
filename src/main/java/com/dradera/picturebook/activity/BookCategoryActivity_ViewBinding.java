/*
 * Fills the activity's toolbar, tab and pager fields from the layout, failing at once if any
 * required view is missing. It also routes taps on iv_operation to onViewClicked through a
 * debouncing listener. unbind clears those fields and the click listener, and throws if it is
 * called a second time.
 */
package com.dradera.picturebook.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class BookCategoryActivity_ViewBinding implements Unbinder {
  private BookCategoryActivity target;

  private View ivOperationView;

  public BookCategoryActivity_ViewBinding(BookCategoryActivity target) {
    // Looks the views up from the whole window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public BookCategoryActivity_ViewBinding(final BookCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", ColorTrackTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_operation, "method 'onViewClicked'");
    ivOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookCategoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.mTabChannel = null;
    target.mVpContent = null;

    ivOperationView.setOnClickListener(null);
    ivOperationView = null;
  }
}
