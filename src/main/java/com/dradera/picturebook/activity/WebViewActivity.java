/*
 * Shows one web page inside the app: initView titles the toolbar from the "title" extra and sets
 * up the WebView, and initData then loads the "loadUrl" extra into it. The toolbar's left button
 * steps back through the page history and closes the screen only when no earlier page is left.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

/**
 * 网页界面：显示传入的 loadUrl，标题为 title。
 */
public class WebViewActivity extends BaseActivity {

    private CommonToolBar myToolbar;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(findViewById(R.id.myToolbar), false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        myToolbar = findViewById(R.id.myToolbar);
        webView = findViewById(R.id.web_view);
        myToolbar.getmTextTitle().setText(getIntent().getStringExtra("title"));
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to another app, so they build the history that the left button goes back through.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("loadUrl"));
    }
}
