/*
 * Binds the personal-info edit screen's views into fields of the activity and sends clicks from
 * ten views to its one onViewClicked handler. The lookups run once, in the constructor, and each
 * clickable view is also kept in a field here. unbind can use those fields later to remove the
 * listeners. Lookups use Butter Knife's required variants, so a missing id or a view of the wrong
 * class fails while binding rather than later. unbind may run only once; it clears the activity's
 * view fields and every listener, and a second call throws IllegalStateException.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays set until unbind, where null marks the bindings as cleared and
   * guards against a second unbind.
   */
  private EditPersonalInfoActivity target;

  /**
   * Each of the ten View fields keeps one click target only so unbind can detach its listener;
   * they match the ten setOnClickListener calls in the constructor one to one.
   */
  private View imageAvatarView;

  private View layoutNicknameView;

  private View layoutProfileView;

  private View txtSexView;

  private View layoutSexView;

  private View layoutTvBirthdyView;

  private View layoutSelectAddressView;

  private View layoutEducationView;

  private View layoutIndustryView;

  private View layoutProfessionView;

  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    // Searches from the window's decor view, so the whole window hierarchy is in scope and the
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a CommonToolBar; the
    // quoted text only names the field in that error message.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    // The avatar is both a field and a click target, so it is found once and then cast, which
    // makes the stored field and the listened view the same instance.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.image_avatar, "field 'imgAvatar'", ImageView.class);
    imageAvatarView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks; every handler passes the
    // clicked view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layout_nickname' and method 'onViewClicked'");
    target.layout_nickname = Utils.castView(view, R.id.layout_nickname, "field 'layout_nickname'", LinearLayout.class);
    layoutNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_profile, "field 'layout_profile' and method 'onViewClicked'");
    target.layout_profile = Utils.castView(view, R.id.layout_profile, "field 'layout_profile'", LinearLayout.class);
    layoutProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtSex, "field 'txtSex' and method 'onViewClicked'");
    target.txtSex = Utils.castView(view, R.id.txtSex, "field 'txtSex'", TextView.class);
    txtSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These text views only display values and get no listeners, so unbind only has to null them.
    target.tv_birthdy = Utils.findRequiredViewAsType(source, R.id.tv_birthdy, "field 'tv_birthdy'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    // From here on, the rows are click targets only and get no activity field, so the local View
    // field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.layoutSex, "method 'onViewClicked'");
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tv_birthdy, "method 'onViewClicked'");
    layoutTvBirthdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_address, "method 'onViewClicked'");
    layoutSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_education, "method 'onViewClicked'");
    layoutEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_industry, "method 'onViewClicked'");
    layoutIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profession, "method 'onViewClicked'");
    layoutProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the guard above even after the work below.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so later use fails fast
    // with a NullPointerException instead of acting on a stale view.
    target.myToolbar = null;
    target.imgAvatar = null;
    target.layout_nickname = null;
    target.tv_nickname = null;
    target.layout_profile = null;
    target.tv_profile = null;
    target.txtSex = null;
    target.tv_birthdy = null;
    target.tv_address = null;
    target.tv_education = null;
    target.tv_industry = null;
    target.tv_profession = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable; every stored field was set in the constructor, so none is
    // null here.
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    layoutNicknameView.setOnClickListener(null);
    layoutNicknameView = null;
    layoutProfileView.setOnClickListener(null);
    layoutProfileView = null;
    txtSexView.setOnClickListener(null);
    txtSexView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutTvBirthdyView.setOnClickListener(null);
    layoutTvBirthdyView = null;
    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
    layoutEducationView.setOnClickListener(null);
    layoutEducationView = null;
    layoutIndustryView.setOnClickListener(null);
    layoutIndustryView = null;
    layoutProfessionView.setOnClickListener(null);
    layoutProfessionView = null;
  }
}
