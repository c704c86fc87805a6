/*
 * Assigns the four BuyBookTipDialog view fields from the layout by id and clears them on unbind.
 * No clicks are wired here, because the dialog sets its own listeners.
 */
package com.dradera.picturebook.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class BuyBookTipDialog_ViewBinding implements Unbinder {
  private BuyBookTipDialog target;

  public BuyBookTipDialog_ViewBinding(BuyBookTipDialog target) {
    // This form looks the views up in the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyBookTipDialog_ViewBinding(BuyBookTipDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.layout_buy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layout_buy'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyBookTipDialog target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_buy = null;
    target.tv_content = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
