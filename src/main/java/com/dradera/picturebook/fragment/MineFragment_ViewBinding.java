/*
 * Connects MineFragment's view fields to views looked up in the inflated layout `source`, and
 * sends clicks on eight views (the avatar plus seven layout rows) to the fragment's single
 * onViewClicked handler. The constructor must run before the fragment touches any of these fields.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind undoes the work
 * in reverse: it clears the fragment fields, detaches every click listener and then lets the base
 * class clear its own bindings.
 */
package com.dradera.picturebook.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tincent.android.view.TXCircularImageView;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.MineTitleBar;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * The eight clickable views are kept here only so unbind can remove their listeners.
   */
  private View imageAvatarView;

  private View layoutVipView;

  private View layoutExchangeMallView;

  private View layoutEyecareView;

  private View layoutRechargeView;

  private View layoutInvitationView;

  private View layoutFeedbackView;

  private View layoutAboutUsView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The base class binds its fields first, so inherited fields are ready before this class's
    // lookups run.
    super(target, source);
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws an IllegalStateException naming the field when
    // the id is not in `source` or the view is not of the given class.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", MineTitleBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    // The avatar is both a field and a click target, so it is found once and then cast into the
    // field separately.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'image_avatar' and method 'onViewClicked'");
    target.image_avatar = Utils.castView(view, R.id.image_avatar, "field 'image_avatar'", TXCircularImageView.class);
    imageAvatarView = view;
    // The debouncing listener ignores a second tap that arrives before its re-enable post runs on
    // the main thread. Quick double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same onViewClicked, so the fragment must tell the views
        // apart by the clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvIsOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_is_open_vip, "field 'tvIsOpenVip'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.tv_fenbei = Utils.findRequiredViewAsType(source, R.id.tv_fenbei, "field 'tv_fenbei'", TextView.class);
    target.tv_eyecare = Utils.findRequiredViewAsType(source, R.id.tv_eyecare, "field 'tv_eyecare'", TextView.class);
    // The layout rows get no fragment field and are bound only as click targets.
    view = Utils.findRequiredView(source, R.id.layout_vip, "method 'onViewClicked'");
    layoutVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recharge, "method 'onViewClicked'");
    layoutRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exchange_mall, "method 'onViewClicked'");
    layoutExchangeMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_eyecare, "method 'onViewClicked'");
    layoutEyecareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invitation, "method 'onViewClicked'");
    layoutInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked'");
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onViewClicked'");
    layoutAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.nestedScrollView = null;
    target.tv_nickname = null;
    target.tv_signature = null;
    target.image_avatar = null;
    target.recyclerView = null;
    target.tvIsOpenVip = null;
    target.tvVipTime = null;
    target.tvOpenVip = null;
    target.tv_fenbei = null;
    target.tv_eyecare = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment.
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    layoutVipView.setOnClickListener(null);
    layoutVipView = null;
    layoutRechargeView.setOnClickListener(null);
    layoutRechargeView = null;
    layoutExchangeMallView.setOnClickListener(null);
    layoutExchangeMallView = null;
    layoutEyecareView.setOnClickListener(null);
    layoutEyecareView = null;
    layoutInvitationView.setOnClickListener(null);
    layoutInvitationView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;

    // The base class is unbound last, after this class has released everything it bound.
    super.unbind();
  }
}
