/*
 * Static screen with no network work, so initData stays empty. The toolbar's left button closes
 * the screen. The version line shows the installed package's version name. Tapping the protocol
 * row opens ProtocolActivity with a title and the name of the text file to show.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;

/**
 * 关于我们：版本号和用户协议。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar takes the toolbar as the title bar so the layout is kept clear of the
        // status bar, and it asks for dark status-bar icons; 0.2 is the status-bar alpha
        // ImmersionBar applies where dark icons are not supported.
        ImmersionBar.with(this).titleBar(findViewById(R.id.myToolbar), false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        CommonToolBar myToolbar = findViewById(R.id.myToolbar);
        myToolbar.getmTextTitle().setText("关于我们");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + UIUtils.getVersionName(this));
        findViewById(R.id.layout_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ProtocolActivity gets the page title and the file to load through the title and
                // fileName extras, so these keys must match the ones it reads.
                startActivity(new Intent(AboutUsActivity.this, ProtocolActivity.class)
                        .putExtra("title", "用户协议").putExtra("fileName", "protocol.txt"));
            }
        });
    }

    @Override
    protected void initData() {
    }
}
