/*
 * Binds BabyHomePageActivity's toolbar, layout, avatar and text fields to views found by id under
 * a source view, and clears them on unbind. Lookups run in the constructor and throw if a view is
 * missing or has another type.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class BabyHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private BabyHomePageActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public BabyHomePageActivity_ViewBinding(BabyHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyHomePageActivity_ViewBinding(BabyHomePageActivity target, View source) {
    this.target = target;

    // The description strings appear only in the exception message when a lookup fails.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.layout_baby_homepage = Utils.findRequiredViewAsType(source, R.id.layout_baby_homepage, "field 'layout_baby_homepage'", LinearLayout.class);
    target.image_avatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_read_time = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tv_read_time'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_read_today = Utils.findRequiredViewAsType(source, R.id.tv_read_today, "field 'tv_read_today'", TextView.class);
    target.tv_rank_percent = Utils.findRequiredViewAsType(source, R.id.tv_rank_percent, "field 'tv_rank_percent'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyHomePageActivity target = this.target;
    // A second unbind throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbind.
    target.myToolbar = null;
    target.layout_baby_homepage = null;
    target.image_avatar = null;
    target.tv_nickname = null;
    target.tv_read_time = null;
    target.tv_read_count = null;
    target.tv_read_today = null;
    target.tv_rank_percent = null;
  }
}
