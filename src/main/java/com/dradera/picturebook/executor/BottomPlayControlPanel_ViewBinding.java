/*
 * Binds BottomPlayControlPanel's six view fields from the source layout and routes every one of
 * their clicks to the panel's onViewClicked through debouncing listeners. The view7f... fields
 * keep each click-bound view so that unbind can detach its listener. unbind clears the panel's
 * fields and those references, and it may run only once.
 */
package com.dradera.picturebook.executor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class BottomPlayControlPanel_ViewBinding implements Unbinder {
  private BottomPlayControlPanel target;

  private View view7f0800c5;

  private View view7f0800aa;

  private View view7f0800b5;

  private View view7f0800b8;

  private View view7f0800ba;

  private View view7f080110;

  public BottomPlayControlPanel_ViewBinding(final BottomPlayControlPanel target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails right away if the layout lacks the id, so all six ids must exist in
    // the inflated layout.
    view = Utils.findRequiredView(source, R.id.layout_bottom_play_bar, "field 'layout_bottom_play_bar' and method 'onViewClicked'");
    target.layout_bottom_play_bar = Utils.castView(view, R.id.layout_bottom_play_bar, "field 'layout_bottom_play_bar'", LinearLayout.class);
    // The bar itself gets a click listener too, but onViewClicked has no case for its id, so those
    // clicks pass through the switch without effect.
    view7f0800c5 = view;
    // DebouncingOnClickListener drops a click that lands before the previous debounced click has
    // finished dispatching, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'iv_prev' and method 'onViewClicked'");
    target.iv_prev = Utils.castView(view, R.id.iv_prev, "field 'iv_prev'", ImageView.class);
    // view7f0800b8 holds iv_prev while view7f0800b5 holds iv_play. unbind clears each reference
    // under the same name, so keep these pairings consistent when editing.
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'iv_speed' and method 'onViewClicked'");
    target.iv_speed = Utils.castView(view, R.id.iv_speed, "field 'iv_speed'", ImageView.class);
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BottomPlayControlPanel target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bottom_play_bar = null;
    target.iv_menu = null;
    target.iv_prev = null;
    target.iv_play = null;
    target.iv_next = null;
    target.iv_speed = null;

    // Removing the listeners drops the views' references back to the panel after unbind.
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
  }
}
