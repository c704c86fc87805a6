/*
 * Sets the fragment's recyclerView field from the inflated view on construction and sets it back
 * to null on unbind; the field is only usable between the two.
 */
package com.dradera.picturebook.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

/**
 * Binds the book grid of a BookCaseDownLoadFragment to the recyclerView id of fragment_bookcase_all_book.
 */
public class BookCaseDownLoadFragment_ViewBinding implements Unbinder {
  private BookCaseDownLoadFragment target;

  public BookCaseDownLoadFragment_ViewBinding(BookCaseDownLoadFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the view with this id is missing or has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookCaseDownLoadFragment target = this.target;
    // The target is dropped before the field is cleared, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
