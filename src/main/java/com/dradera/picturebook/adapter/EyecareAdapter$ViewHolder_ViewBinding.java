/*
 * Connects an EyecareAdapter.ViewHolder to its views. The constructor looks up three views by id
 * in the item view and stores them in the holder's fields; unbind clears those fields and the held
 * target.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class EyecareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EyecareAdapter.ViewHolder target;

  @UiThread
  public EyecareAdapter$ViewHolder_ViewBinding(EyecareAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_care_time = Utils.findRequiredViewAsType(source, R.id.tv_care_time, "field 'tv_care_time'", TextView.class);
  }

  @Override
  public void unbind() {
    EyecareAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.checkbox = null;
    target.tv_care_time = null;
  }
}
