/*
 * Binds the exchange screen's toolbar and two input fields into the activity and sends debounced
 * clicks on the convert button to onViewClicked. unbind may run once; it nulls those fields,
 * detaches the listener and throws IllegalStateException if called again.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class ExchangeMallActivity_ViewBinding implements Unbinder {
  private ExchangeMallActivity target;

  /**
   * Kept only so unbind can remove the button's listener, since the activity has no field for that
   * button.
   */
  private View tvGoConvertView;

  public ExchangeMallActivity_ViewBinding(ExchangeMallActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeMallActivity_ViewBinding(final ExchangeMallActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.editCardNum = Utils.findRequiredViewAsType(source, R.id.edit_cardNum, "field 'editCardNum'", EditText.class);
    target.editCardPassword = Utils.findRequiredViewAsType(source, R.id.edit_cardPassword, "field 'editCardPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_convert, "method 'onViewClicked'");
    tvGoConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.editCardNum = null;
    target.editCardPassword = null;

    // The listener captures target, so detaching it keeps the button from holding the activity.
    tvGoConvertView.setOnClickListener(null);
    tvGoConvertView = null;
  }
}
