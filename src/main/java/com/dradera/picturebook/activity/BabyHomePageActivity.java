/*
 * Loads one child's reading statistics from the server and shows them on a profile page with a
 * transparent toolbar. initData takes the kidsid extra from the intent and, only when a logged-in
 * user is cached, posts kidsid, userid and apptoken with a progress dialog showing. The reply
 * comes back through onRecvNetworkResponse, which matches it by the request tag, parses it with
 * Gson, and either fills the views from the info object or toasts the server's message.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.BabyReadInfo;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

public class BabyHomePageActivity extends BaseActivity {

    CommonToolBar myToolbar;
    LinearLayout layout_baby_homepage;

    ImageView image_avatar;
    TextView tv_nickname;
    TextView tv_read_time;
    TextView tv_read_count;
    TextView tv_read_today;
    TextView tv_rank_percent;


    /**
     * Taken from the intent extra; sent as is, even when the extra was absent and this is null.
     */
    private String kidsid;
    /**
     * Set only by a successful reply, just before setBabyReadInfo reads it.
     */
    private BabyReadInfo.InfoBean infoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_homepage;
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
        // Makes the toolbar see-through over the page header, with a white back arrow, no title
        // and no divider line.
        myToolbar.getLayout_toolbar().setBackgroundResource(R.color.transparent_bg);
        myToolbar.getmTextTitle().setVisibility(View.GONE);
        myToolbar.getmLeftButton().setImageResource(R.drawable.back_white);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myToolbar.getLineView().setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            kidsid = getIntent().getStringExtra("kidsid");
            MyLogger.o("kidsid", "kidsid==" + kidsid);
            // Without a cached login no request is sent and the page stays empty.
            if (UseridTokenCache.getUseridTokenCache(this).getDataBean() != null) {
                requestBabyReadInfo();
            }
        }

    }

    /**
     * 获取宝贝阅读信息
     */
    private void requestBabyReadInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("kidsid", kidsid);
        param.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        param.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        // The dialog shown here is dismissed in onRecvNetworkResponse.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // The tag string is what onRecvNetworkResponse compares to pick out this reply.
        InterfaceManager.executeHttpPostRequest("https://picturebook.example/api/kids_childinfo", param, "kids_childinfo");
    }

    /**
     * 设置阅读信息
     */
    private void setBabyReadInfo() {
        UIUtils.DisplayImage(infoBean.getAvatar_small(), image_avatar);
        tv_nickname.setText(infoBean.getNickname());
        tv_read_time.setText(infoBean.getListen_duration());
        // The count gets a book unit suffix, so 12 is shown as "12本".
        tv_read_count.setText(infoBean.getBook_count() + "本");

        tv_read_today.setText(infoBean.getToday_duration());
        // The percent value is placed between fixed text as is, so a value of 80 is shown as "超过全国
        // 80 的孩子".
        tv_rank_percent.setText("超过全国 " + infoBean.getRank_percent() + " 的孩子");

    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every reply, whatever its tag, before the tag check.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_childinfo".equals(event.requestTag)) {
            MyLogger.o("kids_childinfo", "event =:\n" + event.response);
            Gson gson = new Gson();
            // Gson returns null for an empty body, which the check below handles; a malformed body
            // throws instead.
            BabyReadInfo babyReadInfo = gson.fromJson(event.response, BabyReadInfo.class);
            if (babyReadInfo != null) {
                // Code 1 marks success; any other code shows the server's msg text.
                if (babyReadInfo.getCode() == 1) {
                    infoBean = babyReadInfo.getInfo();
                    setBabyReadInfo();
                } else {
                    TXToastUtil.getInstatnce().showMessage(babyReadInfo.getMsg());
                }
            }
        }
    }

    @Override
    protected void updateView() {

    }
}
