/*
 * Assigns ControlPanel's seven view fields from the source layout and sets no listeners, leaving
 * click wiring to ControlPanel itself. unbind nulls those fields and may run only once; a second
 * call throws.
 */
package com.dradera.picturebook.executor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.ShadowImageView;

public class ControlPanel_ViewBinding implements Unbinder {
  private ControlPanel target;

  public ControlPanel_ViewBinding(ControlPanel target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is missing or the view has a different
    // type.
    target.fl_play_bar = Utils.findRequiredViewAsType(source, R.id.fl_play_bar, "field 'fl_play_bar'", FrameLayout.class);
    target.image_close_play_bar = Utils.findRequiredViewAsType(source, R.id.image_close_play_bar, "field 'image_close_play_bar'", ImageView.class);
    // The cover field is bound from the image_view_album id, not from an id matching the field's
    // own name.
    target.ivPlayBarCover = Utils.findRequiredViewAsType(source, R.id.image_view_album, "field 'ivPlayBarCover'", ShadowImageView.class);
    target.tvPlayBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_bar_title, "field 'tvPlayBarTitle'", TextView.class);
    target.tvPlayBarTime = Utils.findRequiredViewAsType(source, R.id.tv_play_bar_time, "field 'tvPlayBarTime'", TextView.class);
    target.ivPlayBarPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_bar_play, "field 'ivPlayBarPlay'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_play_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ControlPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_play_bar = null;
    target.image_close_play_bar = null;
    target.ivPlayBarCover = null;
    target.tvPlayBarTitle = null;
    target.tvPlayBarTime = null;
    target.ivPlayBarPlay = null;
    target.mProgressBar = null;
  }
}
