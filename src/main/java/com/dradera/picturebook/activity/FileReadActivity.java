/*
 * Shows a web page whose address and title come from the launching intent's "dealPath" and
 * "dealTitle" extras. The page loads in a WebView with JavaScript on, no cache, and pinch zoom
 * without on-screen zoom buttons. The toolbar's right button spins and reloads that same address.
 * A load error, or a page title equal to "网页无法打开", hides the WebView and shows the error layout;
 * any other title swaps them back. onDestroy stops the refresh button's spin.
 */
package com.dradera.picturebook.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.ReadWordUtils;
import com.dradera.picturebook.widget.CommonToolBar;

public class FileReadActivity extends BaseActivity {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.layout_network_error)
    LinearLayout layout_network_error;

    /**
     * Three full turns (0 to 1080 degrees) about the button's centre, over 1500 ms.
     */
    private RotateAnimation updataAnimation;
    private String dealTitle;
    private String dealPath;
    private String filePath;
    private String saveHtmlPath;
    private String rulesTitle;
    private ReadWordUtils readWordUtils;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_read_layout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        // All setup, including the WebView, happens inside this check.
        if (getIntent() != null) {
            updataAnimation = new RotateAnimation(0f, 1080f, Animation.RELATIVE_TO_SELF, 0.5f
                    , Animation.RELATIVE_TO_SELF, 0.5f);
            updataAnimation.setDuration(1500);
            // getStringExtra returns null for a missing extra, and a null title shows as empty
            // text.
            dealTitle = getIntent().getStringExtra("dealTitle");
            dealPath = getIntent().getStringExtra("dealPath");
            myToolbar.getmTextTitle().setText(dealTitle);
            myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileReadActivity.this.finish();
                }
            });
            myToolbar.getmRightButton().setImageResource(R.drawable.icon_update);
            myToolbar.getmRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads dealPath itself, not the current page, so a refresh after following
                    // a link returns to the start page.
                    myToolbar.getmRightButton().startAnimation(updataAnimation);
                    webView.loadUrl(dealPath);
                }
            });
            initWebView();
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches from the network on every load, refresh included.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
//使WebView支持缩放
        settings.setSupportZoom(true);
// 设置可以缩放
        settings.setBuiltInZoomControls(true);
// 是否显示原生缩放按钮
        settings.setDisplayZoomControls(false);
        webView.loadUrl(dealPath);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same WebView and returning true keeps navigation inside
                // the app rather than handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("结束加载了");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                MyLogger.o("onReceivedError", "显示错误了。。。。。");
                layout_network_error.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里----" + title);
                // An exact string match decides the error state; any other title makes the page
                // visible again, even after an earlier onReceivedError.
                if (title.equals("网页无法打开")) {
                    layout_network_error.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                } else {
                    layout_network_error.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                System.out.println("当前进度---" + newProgress + "%");
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresh button's spin in case it is still running when the activity is
        // destroyed.
        myToolbar.getmRightButton().clearAnimation();
    }
}
