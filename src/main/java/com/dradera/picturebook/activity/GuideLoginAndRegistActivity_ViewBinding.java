/*
 * Connects GuideLoginAndRegistActivity to its layout. The constructor fills the toolbar and
 * terms-checkbox fields and gives seven views click listeners that all call onViewClicked. unbind
 * clears the fields and detaches those listeners. The one-argument constructor searches the
 * window's decor view; the two-argument one takes any root view holding these ids.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

public class GuideLoginAndRegistActivity_ViewBinding implements Unbinder {
  private GuideLoginAndRegistActivity target;

  /**
   * Each of these seven fields keeps a clickable view only so unbind can remove its listener; the
   * activity has no fields for them and tells them apart by id.
   */
  private View tvLoginView;

  private View tvRegistView;

  private View imageWeixinLoginView;

  private View imageQqLoginView;

  private View imageWeiboLoginView;

  private View tvServiceTermeView;

  private View tvPrivacyGuidelinesView;

  public GuideLoginAndRegistActivity_ViewBinding(GuideLoginAndRegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideLoginAndRegistActivity_ViewBinding(final GuideLoginAndRegistActivity target,
      View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    // Bound as a field because the three platform buttons read its checked state before starting
    // authorization.
    target.cb_service_terme = Utils.findRequiredViewAsType(source, R.id.cb_service_terme, "field 'cb_service_terme'", CheckBox.class);
    // Every id looked up with findRequiredView must be present under the source view; the
    // description string names what was being bound.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    // All seven listeners are the same debouncing forwarder, so every click lands in the single
    // onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_weixin_login, "method 'onViewClicked'");
    imageWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qq_login, "method 'onViewClicked'");
    imageQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_weibo_login, "method 'onViewClicked'");
    imageWeiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_terme, "method 'onViewClicked'");
    tvServiceTermeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_guidelines, "method 'onViewClicked'");
    tvPrivacyGuidelinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GuideLoginAndRegistActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.cb_service_terme = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    imageWeixinLoginView.setOnClickListener(null);
    imageWeixinLoginView = null;
    imageQqLoginView.setOnClickListener(null);
    imageQqLoginView = null;
    imageWeiboLoginView.setOnClickListener(null);
    imageWeiboLoginView = null;
    tvServiceTermeView.setOnClickListener(null);
    tvServiceTermeView = null;
    tvPrivacyGuidelinesView.setOnClickListener(null);
    tvPrivacyGuidelinesView = null;
  }
}
