/*
 * Middle step of a child's profile: the user taps one of two layouts, which set the sex flag to 1
 * or 2 and post it at once with the child id, user id and token under "kids_savesex". When the
 * returned code is 1, the birthday screen opens with the child id, the name received from the name
 * screen and the chosen flag, and this screen closes. The name is not sent here; it is only passed
 * on.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class PerfectBabySexActivity extends BaseActivity {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    private String kidsid, babyName;
    /**
     * Starts at 1, but both click branches set it before any request is made.
     */
    private int sexFlag = 1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar,false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        myToolbar.getmLeftButton().setImageResource(R.drawable.icon_close);
        myToolbar.getmTextTitle().setVisibility(View.GONE);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            kidsid = getIntent().getStringExtra("kidsid");
            babyName = getIntent().getStringExtra("babyName");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_baby_sex_layout;
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    private void requestSaveBabySex() {
        Map<String, Object> map = new HashMap<>();
        map.put("kidsid", kidsid);
        // Sent as an int: 1 for the first layout, 2 for the second.
        map.put("sex", sexFlag);
        map.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest
                ("https://books.example/api/kids_savesex", map, "kids_savesex");
    }

    @OnClick({R.id.layout_add_boy_baby, R.id.layout_add_girl_baby})
    public void onViewClicked(View view) {
        // Each tap sends its own request. If two taps happen before a reply, the flag passed on is
        // whichever value was set last.
        switch (view.getId()) {
            case R.id.layout_add_boy_baby:
                sexFlag = 1;
                requestSaveBabySex();
                break;
            case R.id.layout_add_girl_baby:
                sexFlag = 2;
                requestSaveBabySex();
                break;
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for any response, before the tag is checked; a null parse result leaves the
        // screen as it is.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_savesex".equals(event.requestTag)) {
            MyLogger.o("kids_savesex", "event =:\n" + event.response);
            RequestStatusBean statusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
            if (statusBean != null) {
                if (statusBean.getCode() == 1) {
                    // The birthday screen reads this flag with a default of 0 when it is missing.
                    startActivity(new Intent(PerfectBabySexActivity.this, PerfectBabyBirthdayActivity.class)
                            .putExtra("kidsid", kidsid)
                            .putExtra("babyName", babyName)
                            .putExtra("sexFlag", sexFlag)
                    );
                    finish();
                } else {
                    TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
                }
            }
        }
    }
}
