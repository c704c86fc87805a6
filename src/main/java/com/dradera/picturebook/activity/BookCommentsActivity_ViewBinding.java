/*
 * Assigns BookCommentsActivity's toolbar, refresh layout and recyclerView from views looked up by
 * id, searching the decor view when no source is given. unbind() nulls those fields and its own
 * target, after which any further call throws. The constructors are marked for the UI thread
 * because they touch views.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BookCommentsActivity_ViewBinding implements Unbinder {
  private BookCommentsActivity target;

  @UiThread
  public BookCommentsActivity_ViewBinding(BookCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCommentsActivity_ViewBinding(BookCommentsActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    // The refresh layout is typed by the RefreshLayout interface, so the view under this id only
    // has to implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above turns a second unbind() into an exception.
    this.target = null;

    target.myToolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
