/*
 * Links the name screen's toolbar and name editor to their fields; no click wiring is done here,
 * because the editor listener is set in code. unbind nulls both fields.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class PerfectBabyNameActivity_ViewBinding implements Unbinder {
  private PerfectBabyNameActivity target;

  public PerfectBabyNameActivity_ViewBinding(PerfectBabyNameActivity target) {
    // The window's decor view is the root for looking up the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectBabyNameActivity_ViewBinding(PerfectBabyNameActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    // Throws if the view is missing or is not an EditText.
    target.edit_baby_name = Utils.findRequiredViewAsType(source, R.id.edit_baby_name, "field 'edit_baby_name'", EditText.class);
  }

  @Override
  public void unbind() {
    PerfectBabyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
    this.target = null;

    target.myToolbar = null;
    target.edit_baby_name = null;
  }
}
