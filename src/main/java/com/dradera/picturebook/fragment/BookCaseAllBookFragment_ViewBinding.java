/*
 * Looks up the fragment's recyclerView in the inflated view when constructed and clears the field
 * on unbind, so the fragment must not touch the grid after unbinding.
 */
package com.dradera.picturebook.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

/**
 * Binds the book grid of a BookCaseAllBookFragment to the recyclerView id of fragment_bookcase_all_book.
 */
public class BookCaseAllBookFragment_ViewBinding implements Unbinder {
  private BookCaseAllBookFragment target;

  public BookCaseAllBookFragment_ViewBinding(BookCaseAllBookFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the layout lacks the id or the view there is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookCaseAllBookFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
