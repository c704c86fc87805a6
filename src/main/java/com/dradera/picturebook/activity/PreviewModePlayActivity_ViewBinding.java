/*
 * Connects PreviewModePlayActivity to its layout for ButterKnife. The constructor finds each view
 * by id and stores it in the activity's fields. It routes clicks on the four buttons to
 * onViewClicked through debouncing listeners. unbind undoes all of this, and it can run only once.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.dradera.picturebook.R;

public class PreviewModePlayActivity_ViewBinding implements Unbinder {
  private PreviewModePlayActivity target;

  private View viewImagePlayPause;

  private View viewPlayPreviewPre;

  private View viewPlayPreviewNext;

  private View viewImageMore;

  public PreviewModePlayActivity_ViewBinding(PreviewModePlayActivity target) {
    // Searches the whole window through its decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewModePlayActivity_ViewBinding(final PreviewModePlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, so no field is left null.
    view = Utils.findRequiredView(source, R.id.image_play_pause, "field 'imagePlayPause' and method 'onViewClicked'");
    target.imagePlayPause = Utils.castView(view, R.id.image_play_pause, "field 'imagePlayPause'", ImageView.class);
    viewImagePlayPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.layout_change_audio = Utils.findRequiredViewAsType(source, R.id.layout_change_audio, "field 'layout_change_audio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.play_preview_pre, "field 'play_preview_pre' and method 'onViewClicked'");
    target.play_preview_pre = Utils.castView(view, R.id.play_preview_pre, "field 'play_preview_pre'", ImageView.class);
    viewPlayPreviewPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_preview_next, "field 'play_preview_next' and method 'onViewClicked'");
    target.play_preview_next = Utils.castView(view, R.id.play_preview_next, "field 'play_preview_next'", ImageView.class);
    viewPlayPreviewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The more button has no field; only its click is wired, so only a View reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.image_more, "method 'onViewClicked'");
    viewImageMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewModePlayActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePlayPause = null;
    target.sbProgress = null;
    target.mBanner = null;
    target.layout_change_audio = null;
    target.play_preview_pre = null;
    target.play_preview_next = null;

    // Listeners are removed from the views as well, so the views no longer reach the activity
    // through them.
    viewImagePlayPause.setOnClickListener(null);
    viewImagePlayPause = null;
    viewPlayPreviewPre.setOnClickListener(null);
    viewPlayPreviewPre = null;
    viewPlayPreviewNext.setOnClickListener(null);
    viewPlayPreviewNext = null;
    viewImageMore.setOnClickListener(null);
    viewImageMore = null;
  }
}
