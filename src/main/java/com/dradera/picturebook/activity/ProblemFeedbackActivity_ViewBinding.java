/*
 * Connects ProblemFeedbackActivity's package-private view fields to views found by id in a source
 * view, and sends clicks on the add-photo image and the submit layout to onViewClicked. unbind
 * reverses all of it: it nulls the fields, detaches both click listeners and forbids a second
 * call.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  private ProblemFeedbackActivity target;

  private View ivUploadPhotosView;

  private View layoutCommitFeedbackView;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, with a
    // message naming the field it was meant for.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvNumberCount = Utils.findRequiredViewAsType(source, R.id.tv_number_count, "field 'tvNumberCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_photos, "field 'ivUploadPhotos' and method 'onViewClicked'");
    target.ivUploadPhotos = Utils.castView(view, R.id.iv_upload_photos, "field 'ivUploadPhotos'", ImageView.class);
    ivUploadPhotosView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap does not open the selector or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // The submit layout only needs a click handler, so it is kept here just to detach the listener
    // later and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.layout_commit_feedback, "method 'onViewClicked'");
    layoutCommitFeedbackView = view;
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
    ProblemFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.editContent = null;
    target.tvNumberCount = null;
    target.recyclerView = null;
    target.ivUploadPhotos = null;
    target.editPhone = null;

    // Detaching the listeners drops their references to the activity through the captured target.
    ivUploadPhotosView.setOnClickListener(null);
    ivUploadPhotosView = null;
    layoutCommitFeedbackView.setOnClickListener(null);
    layoutCommitFeedbackView = null;
  }
}
