/*
 * Shows the entry screen, which leads to the login or registration screens or signs in through
 * WeChat, QQ or Weibo. A platform icon works only when the terms checkbox is ticked. It records
 * the platform in platformTag, and then authorization asks the UMShareAPI SDK for user info. Its
 * onComplete stores the returned fields and posts them to app_saveuser. The reply, handled in
 * onRecvNetworkResponse, saves the app token and user id and posts "loginSuccess" on the default
 * EventBus before closing. onActivityResult passes results on to the SDK.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.PersonalInfoBean;
import com.dradera.picturebook.model.UseridTokenBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GuideLoginAndRegistActivity extends BaseActivity {

    CommonToolBar myToolbar;
    CheckBox cb_service_terme;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_login_regist;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setVisibility(View.GONE);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right text button closes the screen just like the back button, without signing in.
        myToolbar.getmRightTextView().setVisibility(View.VISIBLE);
        myToolbar.getmRightTextView().setText("随便看看");
        myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    /**
     * 微信、QQ、微博授权完成后提交用户信息登录
     */
    private void requestLoginByThirdParty() {
        // Built from fields filled by the authorization callback, so it must run only after
        // onComplete has set them.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("uid", uid);
        paramMap.put("name", name);
        paramMap.put("gender", gender);
        paramMap.put("iconurl", iconurl);
        // platformTag 1 maps to wechat and 2 to qq; any other value, including the default 0, is
        // sent as weibo.
        if (platformTag == 1)
            paramMap.put("source", "wechat");
        else if (platformTag == 2)
            paramMap.put("source", "qq");
        else
            paramMap.put("source", "weibo");
        paramMap.put("version", UIUtils.getVersionName(getBaseContext()));
        paramMap.put("os", "android");
        paramMap.put("fromid",UIUtils.getFromidInfo(GuideLoginAndRegistActivity.this));
        // The dialog appears only after authorization has completed; onRecvNetworkResponse
        // dismisses it whatever the tag.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://wx.bookapp.example/api/app_saveuser", paramMap, "app_saveuser");
    }

    /**
     * Filled from the SDK's user-info map in onComplete; a missing key leaves null, which is still
     * put into the request.
     */
    private String uid;
    private String name;
    private String gender;
    private String iconurl;
    private int platformTag; // 1：微信，2：QQ，3：新浪微博

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        DialogProgressHelper.getInstance(this).dismissProgressDialog();

        if ("app_saveuser".equals(event.requestTag)) {
            MyLogger.o("app_saveuser", "event =:\n" + event.response);
            PersonalInfoBean bean = new Gson().fromJson(event.response, PersonalInfoBean.class);
            if (bean != null) {
                // Only code 200 signs in; otherwise the server message is shown and the screen
                // stays open.
                if (bean.getCode() == 200) {
                    // The token is stored twice: through UIUtils.saveToken, and together with the
                    // user id in UseridTokenCache, which is written by save().
                    UIUtils.saveToken(bean.getUser_info().getApptoken());
                    UseridTokenCache useridTokenCache = UseridTokenCache.getUseridTokenCache(this);
                    UseridTokenBean useridTokenBean = new UseridTokenBean();
                    useridTokenBean.setUserid(bean.getUser_info().getUser_id());
                    useridTokenBean.setApptoken(bean.getUser_info().getApptoken());
                    useridTokenCache.setDataBean(useridTokenBean);
                    useridTokenCache.save();
                    // Subscribers to the string event "loginSuccess" hear of the sign-in before
                    // this screen closes.
                    EventBus.getDefault().post("loginSuccess");
                    finish();
                } else {
                    TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Opening login or registration replaces this screen rather than stacking on top
                // of it.
                startActivity(new Intent(GuideLoginAndRegistActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_regist:
                startActivity(new Intent(GuideLoginAndRegistActivity.this, RegistActivity.class));
                finish();
                break;
            case R.id.image_weixin_login:
                // Each of the three platform buttons needs the terms checkbox ticked; platformTag
                // is set before authorization because the later request reads it.
                if (!cb_service_terme.isChecked())
                    TXToastUtil.getInstatnce().showMessage("请阅读并同意《用户协议》和《隐私保护指引》内容");
                else {
                    platformTag = 1;
                    authorization(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.image_qq_login:
                if (!cb_service_terme.isChecked())
                    TXToastUtil.getInstatnce().showMessage("请阅读并同意《用户协议》和《隐私保护指引》内容");
                else {
                    platformTag = 2;
                    authorization(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.image_weibo_login:
                if (!cb_service_terme.isChecked())
                    TXToastUtil.getInstatnce().showMessage("请阅读并同意《用户协议》和《隐私保护指引》内容");
                else {
                    platformTag = 3;
                    authorization(SHARE_MEDIA.SINA);
                }
                break;
            case R.id.tv_service_terme:
                // Both agreement links open FileReadActivity with a title and a page bundled in
                // the app's assets.
                startActivity(new Intent(this, FileReadActivity.class).putExtra("dealTitle", "用户协议")
                        .putExtra("dealPath", "file:///android_asset/loginAgree.htm"));
                break;
            case R.id.tv_privacy_guidelines:
                startActivity(new Intent(this, FileReadActivity.class).putExtra("dealTitle", "隐私保护指引")
                        .putExtra("dealPath", "file:///android_asset/privacyGuidelines.htm"));
                break;
        }
    }

    /**
     * 授权，如果授权成功，则获取用户信息
     */
    private void authorization(SHARE_MEDIA platform) {
        // 是否已安装应用程序
        boolean isInstall = UMShareAPI.get(this).isInstall(this, platform);
        // If the platform's app is not installed, the flow stops here with a prompt.
        if (!isInstall) {
            TXToastUtil.getInstatnce().showMessage("请安装客户端");
            return;
        }
        // 开启应用程序授权
        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to authorise before fetching user info, so getPlatformInfo goes through the
        // platform's own login.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI.get(this).getPlatformInfo(GuideLoginAndRegistActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // 授权开始的回调
                MyLogger.o("authorization", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                MyLogger.o("authorization", "onComplete 授权完成");
                MyLogger.o("onComplete_data", JSON.toJSONString(data));
                // Only these four keys are read from the returned map.
                uid = data.get("uid");
                name = data.get("name");
                gender = data.get("gender");
                iconurl = data.get("iconurl");
                requestLoginByThirdParty();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Failure and cancel are only logged; no dialog has been shown yet, so there is
                // nothing to dismiss.
                MyLogger.o("authorization", "onError 授权失败 throwable=" + JSON.toJSONString(t));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                MyLogger.o("authorization", "onCancel 授权取消");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so it can deliver the authorization outcome to the
        // listener set in authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
