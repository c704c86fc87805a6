/*
 * Shows a titled screen of plain text loaded from an asset file; both the title and the asset name
 * arrive as intent extras "title" and "fileName".
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.AssetsUtil;
import com.dradera.picturebook.widget.CommonToolBar;

public class ProtocolActivity extends BaseActivity {

    CommonToolBar myToolbar;
    TextView tv_protocol;

    private String title = "";
    private String fileName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // getStringExtra returns null for a missing extra; a null title leaves the toolbar title
        // empty.
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("fileName");

        myToolbar.getmTextTitle().setText(title);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The whole text is read from assets on the calling thread and set in one go.
        tv_protocol.setText(AssetsUtil.getTxtFromAssets(this,fileName));
    }

    @Override
    protected void updateView() {
    }
}
