/*
 * Binds the three view fields of WriteBookReviewActivity by id and sets them back to null on
 * unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType requires each id to exist with the expected type.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.MyRatingBar;

public class WriteBookReviewActivity_ViewBinding implements Unbinder {
  private WriteBookReviewActivity target;

  @UiThread
  public WriteBookReviewActivity_ViewBinding(WriteBookReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteBookReviewActivity_ViewBinding(WriteBookReviewActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
    target.editContents = Utils.findRequiredViewAsType(source, R.id.edit_contents, "field 'editContents'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteBookReviewActivity target = this.target;
    // unbind can run only once, because target is nulled below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.ratingBar = null;
    target.editContents = null;
  }
}
