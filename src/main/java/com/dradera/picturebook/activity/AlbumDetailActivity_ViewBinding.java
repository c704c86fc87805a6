/*
 * Binds AlbumDetailActivity's view fields to views found by id under a source view, and routes
 * taps on seven views to the activity's single onViewClicked method. The constructor does all
 * lookups and listener wiring at once; a missing id or a view of the wrong type makes the Butter
 * Knife lookup throw, so the layout must already be in place. The seven clicked views are kept in
 * private fields only so unbind can detach their listeners. unbind nulls the activity's fields and
 * removes the listeners, and may be called only once.
 */
package com.dradera.picturebook.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.MyRatingBar;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null on unbind, which is how a second unbind is detected.
   */
  private AlbumDetailActivity target;

  /**
   * This and the next six fields hold the views that got a click listener, so unbind can remove
   * those listeners later.
   */
  private View imageTriangleView;

  private View tvAllCommentsView;

  private View tvTryReadView;

  private View tvBuyNowView;

  private View layoutDrawModelView;

  private View layoutListenModelView;

  private View tvWriteBookReviewView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups fail.
   */
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it to call
   * onViewClicked.
   */
  public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used only in the exception message if the id is missing or the
    // view has an unexpected type.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.imgBookImg = Utils.findRequiredViewAsType(source, R.id.img_book_img, "field 'imgBookImg'", ImageView.class);
    target.imgBookStatus = Utils.findRequiredViewAsType(source, R.id.img_book_status, "field 'imgBookStatus'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
    target.tvBookScore = Utils.findRequiredViewAsType(source, R.id.tv_book_score, "field 'tvBookScore'", TextView.class);
    target.tvBookAnchor = Utils.findRequiredViewAsType(source, R.id.tv_book_anchor, "field 'tvBookAnchor'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvPricetype = Utils.findRequiredViewAsType(source, R.id.tv_pricetype, "field 'tvPricetype'", TextView.class);
    target.tvBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_price, "field 'tvBookPrice'", TextView.class);
    target.tvBookOutline = Utils.findRequiredViewAsType(source, R.id.tv_book_outline, "field 'tvBookOutline'", TextView.class);
    // The view is looked up once and reused both as the activity's field and as the click source,
    // so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.image_triangle, "field 'image_triangle' and method 'onViewClicked'");
    target.image_triangle = Utils.castView(view, R.id.image_triangle, "field 'image_triangle'", ImageView.class);
    // Kept so unbind can clear this view's listener.
    imageTriangleView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a fast
    // double tap triggers onViewClicked only once; the clicked view is passed through so one
    // handler can serve every source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutPreview = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'layoutPreview'", LinearLayout.class);
    target.previewRecyclerView = Utils.findRequiredViewAsType(source, R.id.preview_recyclerView, "field 'previewRecyclerView'", RecyclerView.class);
    // Kept as a plain View with no cast, since only View methods are needed for it.
    target.viewLinePreview = Utils.findRequiredView(source, R.id.view_line_preview, "field 'viewLinePreview'");
    target.guessRecyclerView = Utils.findRequiredViewAsType(source, R.id.guess_recyclerView, "field 'guessRecyclerView'", RecyclerView.class);
    target.tv_comments_size = Utils.findRequiredViewAsType(source, R.id.tv_comments_size, "field 'tv_comments_size'", TextView.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerView, "field 'commentsRecyclerView'", RecyclerView.class);
    // Same pattern as image_triangle: field binding plus click routing on one looked-up view.
    view = Utils.findRequiredView(source, R.id.tv_all_comments, "field 'tvAllComments' and method 'onViewClicked'");
    target.tvAllComments = Utils.castView(view, R.id.tv_all_comments, "field 'tvAllComments'", TextView.class);
    tvAllCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
    target.tvCopyrightName = Utils.findRequiredViewAsType(source, R.id.tv_copyright_name, "field 'tvCopyrightName'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvPressName = Utils.findRequiredViewAsType(source, R.id.tv_press_name, "field 'tvPressName'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tryRead, "field 'tv_tryRead' and method 'onViewClicked'");
    target.tv_tryRead = Utils.castView(view, R.id.tv_tryRead, "field 'tv_tryRead'", TextView.class);
    tvTryReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.downProgressBar = Utils.findRequiredViewAsType(source, R.id.downProgressBar, "field 'downProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_buyNow, "field 'tv_buyNow' and method 'onViewClicked'");
    target.tv_buyNow = Utils.castView(view, R.id.tv_buyNow, "field 'tv_buyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view and the next two get only a click listener and no activity field, so the activity
    // can reach them only through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.layout_draw_model, "method 'onViewClicked'");
    layoutDrawModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_listen_model, "method 'onViewClicked'");
    layoutListenModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_book_review, "method 'onViewClicked'");
    tvWriteBookReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: drops references to views and listeners so the activity no longer
   * holds them after it is torn down.
   */
  @Override
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // A second call throws instead of failing later on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means any later use of these views in the activity throws a
    // NullPointerException instead of touching a detached view.
    target.myToolbar = null;
    target.imgBookImg = null;
    target.imgBookStatus = null;
    target.tvBookName = null;
    target.ratingBar = null;
    target.tvBookScore = null;
    target.tvBookAnchor = null;
    target.tvBookAuthor = null;
    target.tvPricetype = null;
    target.tvBookPrice = null;
    target.tvBookOutline = null;
    target.image_triangle = null;
    target.layoutPreview = null;
    target.previewRecyclerView = null;
    target.viewLinePreview = null;
    target.guessRecyclerView = null;
    target.tv_comments_size = null;
    target.commentsRecyclerView = null;
    target.tvAllComments = null;
    target.tvPublicTime = null;
    target.tvCopyrightName = null;
    target.tvAuthorName = null;
    target.tvPressName = null;
    target.layout_bottom = null;
    target.tv_tryRead = null;
    target.downProgressBar = null;
    target.tv_buyNow = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // activity.
    imageTriangleView.setOnClickListener(null);
    imageTriangleView = null;
    tvAllCommentsView.setOnClickListener(null);
    tvAllCommentsView = null;
    tvTryReadView.setOnClickListener(null);
    tvTryReadView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    layoutDrawModelView.setOnClickListener(null);
    layoutDrawModelView = null;
    layoutListenModelView.setOnClickListener(null);
    layoutListenModelView = null;
    tvWriteBookReviewView.setOnClickListener(null);
    tvWriteBookReviewView = null;
  }
}
