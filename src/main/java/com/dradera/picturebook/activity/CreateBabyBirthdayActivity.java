/*
 * Shows the baby-birthday setup screen. Its two exits both start HomeActivity and finish this
 * activity. The toolbar is reduced to a single right-hand skip text, and the layout_next view does
 * the same through onViewClicked; responses tagged kids_versionupdate are only logged.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

public class CreateBabyBirthdayActivity extends BaseActivity {
    CommonToolBar myToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_baby_birthday_layout;
    }

    @Override
    protected void initData() {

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
    protected void initView() {
        // Back button and title are hidden, leaving only the right-hand text.
        myToolbar.getmLeftButton().setVisibility(View.GONE);
        myToolbar.getmTextTitle().setVisibility(View.GONE);
        myToolbar.getmRightTextView().setVisibility(View.VISIBLE);
        myToolbar.getmRightTextView().setText("跳过");
        myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreateBabyBirthdayActivity.this, HomeActivity.class));
                // Finishing removes this screen, so back from HomeActivity does not return here.
                finish();
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_next:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismisses the progress dialog for any reply and logs only kids_versionupdate.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_versionupdate".equals(event.requestTag)) {
            MyLogger.o("kids_versionupdate", "event =:\n" + event.response);

        }
    }
}
