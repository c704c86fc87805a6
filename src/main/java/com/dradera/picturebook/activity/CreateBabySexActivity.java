/*
 * Screen where the user picks a boy or a girl baby, or skips. Either choice opens
 * CreateBabyBirthdayActivity, and the skip text opens HomeActivity. Each path finishes this
 * screen, so Back does not return to it. Network responses only close the progress dialog, and the
 * version-update reply is logged.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

public class CreateBabySexActivity extends BaseActivity {

    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_baby_sex_layout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Keeps the toolbar clear of the status bar and asks for dark status-bar text, with 0.2 as
        // the darkening used where dark text is not supported.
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
        // Hides the back button and the title, leaving the right-hand skip text as the toolbar's
        // only action.
        myToolbar.getmLeftButton().setVisibility(View.GONE);
        myToolbar.getmTextTitle().setVisibility(View.GONE);
        myToolbar.getmRightTextView().setVisibility(View.VISIBLE);
        myToolbar.getmRightTextView().setText("跳过");
        // Skipping jumps straight to HomeActivity and bypasses the sex and birthday steps.
        myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CreateBabySexActivity.this, HomeActivity.class));
                // finish drops this screen from the back stack, so pressing Back from HomeActivity
                // does not show the choice again.
                finish();
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @OnClick({R.id.layout_add_boy_baby, R.id.layout_add_girl_baby})
    public void onViewClicked(View view) {
        // Both ids start the same birthday screen with an Intent that carries no extras. Any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.layout_add_boy_baby:
                startActivity(new Intent(CreateBabySexActivity.this , CreateBabyBirthdayActivity.class));
                finish();
                break;
            case R.id.layout_add_girl_baby:
                startActivity(new Intent(CreateBabySexActivity.this , CreateBabyBirthdayActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismisses the progress dialog for every response before the tag is checked. Only the
        // version-update reply is logged.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_versionupdate".equals(event.requestTag)) {
            MyLogger.o("kids_versionupdate", "event =:\n" + event.response);
        }
    }
}
