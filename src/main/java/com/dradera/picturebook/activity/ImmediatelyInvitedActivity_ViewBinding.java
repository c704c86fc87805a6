/*
 * Finds ImmediatelyInvitedActivity's toolbar and image view by id and stores them in the activity.
 * The one-argument constructor looks them up under the window's decor view. unbind() nulls both
 * fields and its target, so it works once and throws on any later call.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

/**
 * Binds ImmediatelyInvitedActivity's toolbar and invite picture; unbind() clears them.
 */
public class ImmediatelyInvitedActivity_ViewBinding implements Unbinder {
  private ImmediatelyInvitedActivity target;

  public ImmediatelyInvitedActivity_ViewBinding(ImmediatelyInvitedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImmediatelyInvitedActivity_ViewBinding(ImmediatelyInvitedActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, and the quoted field text names
    // the culprit.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImmediatelyInvitedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the null check above reject a repeated unbind().
    this.target = null;

    target.myToolbar = null;
    target.imageView = null;
  }
}
