/*
 * Looks up the toolbar, tab strip and pager by id in the inflated view and stores them on the
 * BookCaseFragment fields, and unbind clears them again. findRequiredViewAsType fails when a view
 * is missing or has the wrong type. unbind throws if it is called a second time, and it passes
 * control to the base binding only after clearing these three fields.
 */
package com.dradera.picturebook.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.BookcaseToolBar;

public class BookCaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BookCaseFragment target;

  public BookCaseFragment_ViewBinding(BookCaseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", BookcaseToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
