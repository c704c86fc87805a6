/*
 * Binds BottomPlayControlPanel's six view fields from the source layout and routes every one of
 * their clicks to the panel's onViewClicked through debouncing listeners. The ...View fields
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

  private View layoutBottomPlayBarView;

  private View ivMenuView;

  private View ivPlayView;

  private View ivPrevView;

  private View ivNextView;

  private View ivSpeedView;

  public BottomPlayControlPanel_ViewBinding(final BottomPlayControlPanel target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails right away if the layout lacks the id, so all six ids must exist in
    // the inflated layout.
    view = Utils.findRequiredView(source, R.id.layout_bottom_play_bar, "field 'layout_bottom_play_bar' and method 'onViewClicked'");
    target.layout_bottom_play_bar = Utils.castView(view, R.id.layout_bottom_play_bar, "field 'layout_bottom_play_bar'", LinearLayout.class);
    // The bar itself gets a click listener too, but onViewClicked has no case for its id, so those
    // clicks pass through the switch without effect.
    layoutBottomPlayBarView = view;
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
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'iv_prev' and method 'onViewClicked'");
    target.iv_prev = Utils.castView(view, R.id.iv_prev, "field 'iv_prev'", ImageView.class);
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'iv_speed' and method 'onViewClicked'");
    target.iv_speed = Utils.castView(view, R.id.iv_speed, "field 'iv_speed'", ImageView.class);
    ivSpeedView = view;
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
    layoutBottomPlayBarView.setOnClickListener(null);
    layoutBottomPlayBarView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivSpeedView.setOnClickListener(null);
    ivSpeedView = null;
  }
}
