/*
 * Attaches HomeFragment's four annotated view fields to views found by id in the given layout,
 * after the base binding has run. Each lookup is required, so a missing or wrongly typed view
 * fails and quotes the field name. unbind sets those fields to null, which the fragment's WebView
 * callbacks check for.
 */
package com.dradera.picturebook.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.HomeToolBar;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.homeToolBar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'homeToolBar'", HomeToolBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.layout_network_error = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'layout_network_error'", LinearLayout.class);
    target.flPlayBar = Utils.findRequiredViewAsType(source, R.id.fl_play_bar, "field 'flPlayBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second unbind finds target null and throws.
    this.target = null;

    target.homeToolBar = null;
    target.webView = null;
    target.layout_network_error = null;
    target.flPlayBar = null;

    super.unbind();
  }
}
