/*
 * Connects CollectionToBuyActivity's view fields to the views in its layout and sends clicks on
 * seven views to its onViewClicked. The constructor looks up each id in the source view, failing
 * with the quoted field or method description when a view is missing or of the wrong type. It also
 * keeps a reference to each clickable view. unbind reverses this once: it clears the activity's
 * view fields and removes the click listeners, and a second call throws.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CollectionToolBar;

public class CollectionToBuyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here marks the bindings as released.
   */
  private CollectionToBuyActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners; the activity itself
   * holds fields for only tvIntroduction and tvBookCount among them.
   */
  private View tvIntroductionView;

  private View tvBookCountView;

  private View ivRetreatView;

  private View ivTransmitView;

  private View llTryReadView;

  private View llSubscribeView;

  private View llOpenVipView;

  @UiThread
  public CollectionToBuyActivity_ViewBinding(CollectionToBuyActivity target) {
    // Binds against the activity's decor view, so each id is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionToBuyActivity_ViewBinding(final CollectionToBuyActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CollectionToolBar.class);
    target.ivCompilationCover = Utils.findRequiredViewAsType(source, R.id.iv_compilation_cover, "field 'ivCompilationCover'", ImageView.class);
    target.tvCompilationName = Utils.findRequiredViewAsType(source, R.id.tv_compilation_name, "field 'tvCompilationName'", TextView.class);
    target.tvCompilationSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_compilation_subtitle, "field 'tvCompilationSubtitle'", TextView.class);
    target.tvCompilationTag = Utils.findRequiredViewAsType(source, R.id.tv_compilation_tag, "field 'tvCompilationTag'", TextView.class);
    target.tvCompilationSubCount = Utils.findRequiredViewAsType(source, R.id.tv_compilation_sub_count, "field 'tvCompilationSubCount'", TextView.class);
    // Looked up once, then used both as the tvIntroduction field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction' and method 'onViewClicked'");
    target.tvIntroduction = Utils.castView(view, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    tvIntroductionView = view;
    // The debouncing listener passes the clicked view to onViewClicked, which dispatches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_count, "field 'tvBookCount' and method 'onViewClicked'");
    target.tvBookCount = Utils.castView(view, R.id.tv_book_count, "field 'tvBookCount'", TextView.class);
    tvBookCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompilationOutline = Utils.findRequiredViewAsType(source, R.id.tv_compilation_outline, "field 'tvCompilationOutline'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBookImg = Utils.findRequiredViewAsType(source, R.id.iv_book_img, "field 'ivBookImg'", ImageView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.rl_bottom_view = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rl_bottom_view'", RelativeLayout.class);
    // Bound only for clicks; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_retreat, "method 'onViewClicked'");
    ivRetreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transmit, "method 'onViewClicked'");
    ivTransmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_try_read, "method 'onViewClicked'");
    llTryReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "method 'onViewClicked'");
    llSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_vip, "method 'onViewClicked'");
    llOpenVipView = view;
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
    CollectionToBuyActivity target = this.target;
    // A second call throws here, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null, so the activity must not use them after unbinding.
    target.myToolbar = null;
    target.ivCompilationCover = null;
    target.tvCompilationName = null;
    target.tvCompilationSubtitle = null;
    target.tvCompilationTag = null;
    target.tvCompilationSubCount = null;
    target.tvIntroduction = null;
    target.tvBookCount = null;
    target.tvCompilationOutline = null;
    target.recyclerView = null;
    target.ivBookImg = null;
    target.tvSubscribe = null;
    target.tvOpenVip = null;
    target.rl_bottom_view = null;

    // Listeners are removed so that these views stop holding references to the activity.
    tvIntroductionView.setOnClickListener(null);
    tvIntroductionView = null;
    tvBookCountView.setOnClickListener(null);
    tvBookCountView = null;
    ivRetreatView.setOnClickListener(null);
    ivRetreatView = null;
    ivTransmitView.setOnClickListener(null);
    ivTransmitView = null;
    llTryReadView.setOnClickListener(null);
    llTryReadView = null;
    llSubscribeView.setOnClickListener(null);
    llSubscribeView = null;
    llOpenVipView.setOnClickListener(null);
    llOpenVipView = null;
  }
}
