/*
 * Connects a BuyBookActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners to
 * the VIP item, the balance-selection image and the confirm-pay button, and all three forward to
 * the activity's onViewClicked. Those three views are also kept in this object so unbind can
 * detach their listeners later. unbind may run only once; it clears the activity's view fields and
 * the listeners, so the activity no longer refers to the layout.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

/**
 * @desc ：购买图书界面
 */
public class BuyBookActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BuyBookActivity target;

  /**
   * Kept only so unbind can remove the click listener from the VIP item view.
   */
  private View layoutVipItemView;

  private View imageBalanceSelectedView;

  private View tvConfirmPayView;

  public BuyBookActivity_ViewBinding(BuyBookActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyBookActivity_ViewBinding(final BuyBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted description names the field in that error.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.imgBookImg = Utils.findRequiredViewAsType(source, R.id.img_book_img, "field 'imgBookImg'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAnchor = Utils.findRequiredViewAsType(source, R.id.tv_book_anchor, "field 'tvBookAnchor'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_price, "field 'tvBookPrice'", TextView.class);
    // The view is looked up once as a plain View so the same instance can both fill the field,
    // after castView checks its type, and receive the click listener.
    view = Utils.findRequiredView(source, R.id.layout_vip_item, "field 'layoutVipItem' and method 'onViewClicked'");
    target.layoutVipItem = Utils.castView(view, R.id.layout_vip_item, "field 'layoutVipItem'", LinearLayout.class);
    layoutVipItemView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share onViewClicked; the activity tells them apart by the
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvVipExplain = Utils.findRequiredViewAsType(source, R.id.tv_vip_explain, "field 'tvVipExplain'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_balance_selected, "field 'imageBalanceSelected' and method 'onViewClicked'");
    target.imageBalanceSelected = Utils.castView(view, R.id.image_balance_selected, "field 'imageBalanceSelected'", ImageView.class);
    imageBalanceSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuyBookActivity target = this.target;
    // A repeated unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.imgBookImg = null;
    target.tvBookName = null;
    target.tvBookAnchor = null;
    target.tvBookAuthor = null;
    target.tvPrice = null;
    target.tvBookPrice = null;
    target.layoutVipItem = null;
    target.tvVipExplain = null;
    target.tvVipPrice = null;
    target.tvBalance = null;
    target.imageBalanceSelected = null;
    target.tvTotalPrice = null;
    target.tvConfirmPay = null;

    // Listeners are removed through the views stored here, because the activity's fields were just
    // set to null.
    layoutVipItemView.setOnClickListener(null);
    layoutVipItemView = null;
    imageBalanceSelectedView.setOnClickListener(null);
    imageBalanceSelectedView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
  }
}
