/*
 * Wires EditBabyInfoActivity in two ways. It assigns its toolbar, avatar, nickname row, nickname,
 * sex and birthday text fields. It also attaches a debounced click listener to six views that all
 * call the same onViewClicked(View). Views that only need a click listener are kept in private
 * fields here, not in the activity, so unbind() can detach every listener. unbind() nulls the
 * activity fields, removes each listener, then drops those references. After that the target is
 * null and a second call throws.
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

/**
 * Binds EditBabyInfoActivity's toolbar, avatar, name, sex and birthday views and routes the clicks
 * on avatar, name, sex, birthday and delete to onViewClicked; unbind() reverses it.
 */
public class EditBabyInfoActivity_ViewBinding implements Unbinder {
  private EditBabyInfoActivity target;

  /**
   * Each of these six fields holds a clickable view only so unbind() can remove its listener
   * later.
   */
  private View imageAvatar;

  private View layoutNickname;

  /**
   * Separate from target.txtSex: the activity field is nulled first, and this copy is still needed
   * to remove the listener.
   */
  private View txtSex;

  private View layoutSex;

  private View layoutTvBirthdy;

  private View tvDelBaby;

  public EditBabyInfoActivity_ViewBinding(EditBabyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditBabyInfoActivity_ViewBinding(final EditBabyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    // findRequiredView throws if the id is missing, naming both the field and the click method in
    // the message.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    // castView checks the found view's class and throws if it is not an ImageView.
    target.imgAvatar = Utils.castView(view, R.id.image_avatar, "field 'imgAvatar'", ImageView.class);
    imageAvatar = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the reset posted by the previous one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so the single handler can tell the six sources apart
        // by their ids.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layout_nickname' and method 'onViewClicked'");
    target.layout_nickname = Utils.castView(view, R.id.layout_nickname, "field 'layout_nickname'", LinearLayout.class);
    layoutNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two text views only display values and get no listener, so they need no private
    // reference.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtSex, "field 'txtSex' and method 'onViewClicked'");
    target.txtSex = Utils.castView(view, R.id.txtSex, "field 'txtSex'", TextView.class);
    txtSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_birthdy = Utils.findRequiredViewAsType(source, R.id.tv_birthdy, "field 'tv_birthdy'", TextView.class);
    // layoutSex and the two views after it have no activity field; they exist here only to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.layoutSex, "method 'onViewClicked'");
    layoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tv_birthdy, "method 'onViewClicked'");
    layoutTvBirthdy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delBaby, "method 'onViewClicked'");
    tvDelBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditBabyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.imgAvatar = null;
    target.layout_nickname = null;
    target.tv_nickname = null;
    target.txtSex = null;
    target.tv_birthdy = null;

    // Removing the listeners ends the views' reference to the activity through the anonymous
    // listeners that captured target.
    imageAvatar.setOnClickListener(null);
    imageAvatar = null;
    layoutNickname.setOnClickListener(null);
    layoutNickname = null;
    txtSex.setOnClickListener(null);
    txtSex = null;
    layoutSex.setOnClickListener(null);
    layoutSex = null;
    layoutTvBirthdy.setOnClickListener(null);
    layoutTvBirthdy = null;
    tvDelBaby.setOnClickListener(null);
    tvDelBaby = null;
  }
}
