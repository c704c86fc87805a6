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

  private View view2131296893;

  private View view2131296927;

  private View view2131296494;

  private View view2131296490;

  private View view2131296493;

  private View view2131296936;

  private View view2131296916;

  public GuideLoginAndRegistActivity_ViewBinding(GuideLoginAndRegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideLoginAndRegistActivity_ViewBinding(final GuideLoginAndRegistActivity target,
      View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CommonToolBar.class);
    target.cb_service_terme = Utils.findRequiredViewAsType(source, R.id.cb_service_terme, "field 'cb_service_terme'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_weixin_login, "method 'onViewClicked'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qq_login, "method 'onViewClicked'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_weibo_login, "method 'onViewClicked'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_terme, "method 'onViewClicked'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_guidelines, "method 'onViewClicked'");
    view2131296916 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.cb_service_terme = null;

    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
