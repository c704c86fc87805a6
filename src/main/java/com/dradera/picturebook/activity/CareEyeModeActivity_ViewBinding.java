/*
 * Connects a CareEyeModeActivity to its layout. The eye-care image is stored in a field and also
 * gets a debounced click listener, the bottom layout is stored only as a field, and the stop
 * button is looked up only to attach a listener. Both listeners call the same onViewClicked, which
 * branches on the view id. The two clickable views are kept here so unbind can detach their
 * listeners after clearing the activity's fields; a second unbind throws.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

/**
 * @desc : 护眼模式
 */
public class CareEyeModeActivity_ViewBinding implements Unbinder {
  private CareEyeModeActivity target;

  private View imageCareEyeView;

  private View tvStopCareEyeView;

  public CareEyeModeActivity_ViewBinding(CareEyeModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CareEyeModeActivity_ViewBinding(final CareEyeModeActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field, after castView checks it is an ImageView, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.image_care_eye, "field 'imageCareEye' and method 'onViewClicked'");
    target.imageCareEye = Utils.castView(view, R.id.image_care_eye, "field 'imageCareEye'", ImageView.class);
    imageCareEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    // The activity has no field for this view; it matters here only as a click source.
    view = Utils.findRequiredView(source, R.id.tv_stop_care_eye, "method 'onViewClicked'");
    tvStopCareEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CareEyeModeActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCareEye = null;
    target.layoutBottom = null;

    // Both listeners are detached through the stored views, since the activity keeps no field for
    // the stop button.
    imageCareEyeView.setOnClickListener(null);
    imageCareEyeView = null;
    tvStopCareEyeView.setOnClickListener(null);
    tvStopCareEyeView = null;
  }
}
