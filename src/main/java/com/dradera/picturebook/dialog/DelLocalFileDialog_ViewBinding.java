/*
 * Wires DelLocalFileDialog. tv_content is assigned by id, and clicks on both tv_cancel and tv_sure
 * go to the dialog's single onViewClicked, which tells them apart by view id. unbind clears the
 * field and both listeners.
 */
package com.dradera.picturebook.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class DelLocalFileDialog_ViewBinding implements Unbinder {
  private DelLocalFileDialog target;

  private View tvCancelView;

  private View tvSureView;

  public DelLocalFileDialog_ViewBinding(DelLocalFileDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DelLocalFileDialog_ViewBinding(final DelLocalFileDialog target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DelLocalFileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    // Listeners are removed so the views no longer hold the dialog after unbind; a second unbind
    // call throws at the guard above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
