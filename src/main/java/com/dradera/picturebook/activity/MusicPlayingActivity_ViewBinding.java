/*
 * Binds the music player screen's views to MusicPlayingActivity with Butter Knife. Eleven views
 * are stored in activity fields, and four of them (menu, play, next and previous) also send clicks
 * to onViewClicked(View). The constructor finds each view under the source root and fails on a
 * missing id or a wrong type. unbind() reverses this by nulling the fields and detaching the four
 * listeners, and it is valid only once per binding.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.AlbumCoverView;
import com.dradera.picturebook.widget.CommonToolBar;

public class MusicPlayingActivity_ViewBinding implements Unbinder {
  private MusicPlayingActivity target;

  /**
   * Kept so unbind() can remove the click listeners from exactly the views that received them.
   */
  private View ivMenuView;

  private View ivPlayView;

  private View ivNextView;

  private View ivPrevView;

  public MusicPlayingActivity_ViewBinding(MusicPlayingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MusicPlayingActivity_ViewBinding(final MusicPlayingActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.ivPlayingBg = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg, "field 'ivPlayingBg'", ImageView.class);
    target.mAlbumCoverView = Utils.findRequiredViewAsType(source, R.id.album_cover_view, "field 'mAlbumCoverView'", AlbumCoverView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    // The seek bar and the time labels are bound as fields only; any progress listener on the seek
    // bar has to be attached by the activity itself.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    // Found as a View first because it is both stored and clickable; castView then checks that it
    // is an ImageView and throws with the field description if not.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // Like the other three buttons, play forwards to the shared onViewClicked, so that method must
    // branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The speed icon gets no listener here, so unbind() has nothing to detach from it.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.iv_speed, "field 'ivSpeed'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicPlayingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.ivPlayingBg = null;
    target.mAlbumCoverView = null;
    target.tvCurrentTime = null;
    target.sbProgress = null;
    target.tvTotalTime = null;
    target.ivMenu = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.ivPrev = null;
    target.ivSpeed = null;

    // Only the four clickable views are tracked, so only they are detached here.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
  }
}
