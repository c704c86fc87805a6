/*
 * Binds OpenVipActivity's views by id and wires its four clickable views to onViewClicked, then
 * undoes all of it in unbind. The constructor fills the activity's fields and keeps its own
 * references to the clickable views so their listeners can be cleared later. unbind may run at
 * most once after construction.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  private View rlSeasonCardView;

  private View rlYearCardView;

  private View tvVipRuleView;

  private View tvOpenVipView;

  /**
   * Roots every lookup at the window's decor view, so the activity's layout must already be set
   * when this runs.
   */
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must stay in step.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvIsVip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tvIsVip'", TextView.class);
    target.tvSeasonPrice = Utils.findRequiredViewAsType(source, R.id.tv_season_price, "field 'tvSeasonPrice'", TextView.class);
    // The card is looked up once and serves both as the field and as the click source; the
    // description names both uses so a missing view is reported for each.
    view = Utils.findRequiredView(source, R.id.rl_season_card, "field 'rlSeasonCard' and method 'onViewClicked'");
    target.rlSeasonCard = Utils.castView(view, R.id.rl_season_card, "field 'rlSeasonCard'", RelativeLayout.class);
    rlSeasonCardView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvYearPrice = Utils.findRequiredViewAsType(source, R.id.tv_year_price, "field 'tvYearPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_year_card, "field 'rlYearCard' and method 'onViewClicked'");
    target.rlYearCard = Utils.castView(view, R.id.rl_year_card, "field 'rlYearCard'", RelativeLayout.class);
    rlYearCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rule link and the open button are bound only for clicks; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_vip_rule, "method 'onViewClicked'");
    tvVipRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.imageAvatar = null;
    target.tvNickname = null;
    target.tvIsVip = null;
    target.tvSeasonPrice = null;
    target.rlSeasonCard = null;
    target.tvYearPrice = null;
    target.tvOriginalPrice = null;
    target.rlYearCard = null;

    // Clearing listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable through them.
    rlSeasonCardView.setOnClickListener(null);
    rlSeasonCardView = null;
    rlYearCardView.setOnClickListener(null);
    rlYearCardView = null;
    tvVipRuleView.setOnClickListener(null);
    tvVipRuleView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
  }
}
