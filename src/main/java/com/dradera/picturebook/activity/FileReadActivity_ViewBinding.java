/*
 * Assigns FileReadActivity's toolbar, web view and network-error layout from views looked up by
 * id, searching the decor view by default. unbind() nulls the three fields and its own target, so
 * calling it again throws. Both constructors are marked as UI-thread work since they touch views.
 */
package com.dradera.picturebook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class FileReadActivity_ViewBinding implements Unbinder {
  private FileReadActivity target;

  @UiThread
  public FileReadActivity_ViewBinding(FileReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileReadActivity_ViewBinding(FileReadActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    // The field is webView but the layout id is web_view; renaming either side means updating this
    // lookup.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // This layout only has to be findable and of type LinearLayout; when it is shown is up to the
    // activity.
    target.layout_network_error = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'layout_network_error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileReadActivity target = this.target;
    // Throws on a second call, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.webView = null;
    target.layout_network_error = null;
  }
}
