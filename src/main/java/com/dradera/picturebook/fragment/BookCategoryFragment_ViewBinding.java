/*
 * Binds the fragment's two view fields by id in the constructor and clears them again on unbind,
 * holding the target only between those calls.
 */
package com.dradera.picturebook.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class BookCategoryFragment_ViewBinding implements Unbinder {
  private BookCategoryFragment target;

  @UiThread
  public BookCategoryFragment_ViewBinding(BookCategoryFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookCategoryFragment target = this.target;
    // A second unbind throws, since the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
