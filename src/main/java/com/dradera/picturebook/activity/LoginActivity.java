/*
 * Signs a user in with a phone number or email plus a password, and stores the resulting user id
 * and token. The login tap checks, in order, for a username, a password and the ticked terms box.
 * It then posts the username and the SHA-hashed password with tag "app_checklogin". On code 200,
 * onRecvNetworkResponse saves the token through UIUtils and the cache, posts "loginSuccess" on the
 * default EventBus and closes. The form can be pre-filled from the registration screen's extras or
 * from the forgot-password screen's result. Other taps open code login, password reset, or the
 * agreement and privacy pages in FileReadActivity.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request code for the forgot-password screen; onActivityResult matches on it to pre-fill the
     * form.
     */
    public static final int TO_FORGOT_PASSWORD = 0;
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.iv_password_status)
    ImageView iv_password_status;//密码是否可见
    @BindView(R.id.cb_service_terme)
    CheckBox cb_service_terme;//用户协议是否选中
    /**
     * True while the password is shown as plain text; it flips on each tap of the eye icon.
     */
    private boolean isOpenEye = false;
    /**
     * Set from the "isFromRegist" extra; when true, the form is pre-filled from the "nickname" and
     * "password" extras.
     */
    private boolean isFromRegist = false;
    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("登录");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            isFromRegist = getIntent().getBooleanExtra("isFromRegist",false);
            if (isFromRegist){
                // The "nickname" extra fills the username field.
                edit_phone.setText(getIntent().getStringExtra("nickname"));
                edit_password.setText(getIntent().getStringExtra("password"));
            }
        }

    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        DialogProgressHelper.getInstance(LoginActivity.this).dismissProgressDialog();
        //登录接口
        if ("app_checklogin".equals(event.requestTag)) {
            // the response carries the app token, so it is not logged
            MyLogger.o("app_checklogin", "event received");
            Gson gson = new Gson();
            PersonalInfoBean personalInfoBean = gson.fromJson(event.response, PersonalInfoBean.class);
            if (personalInfoBean != null) {
                // This endpoint reports success as 200, unlike the code 1 checked on the invite
                // screens.
                if (personalInfoBean.getCode() == 200) {
                    // The token is stored twice: once through UIUtils, and once with the user id
                    // in UseridTokenCache, which ImmediatelyInvitedActivity reads for its request
                    // path.
                    UIUtils.saveToken(personalInfoBean.getUser_info().getApptoken());
                    UseridTokenCache useridTokenCache = UseridTokenCache.getUseridTokenCache(LoginActivity.this);
                    UseridTokenBean usertoken = new UseridTokenBean();
                    usertoken.setUserid(personalInfoBean.getUser_info().getUser_id());
                    usertoken.setApptoken(personalInfoBean.getUser_info().getApptoken());
                    useridTokenCache.setDataBean(usertoken);
                    // Saving before posting means any subscriber that reads UseridTokenCache on
                    // "loginSuccess" already finds the new user.
                    useridTokenCache.save();
                    // The event is a plain string, so subscribers must match on the exact text
                    // "loginSuccess".
                    EventBus.getDefault().post("loginSuccess");
                    finish();
                } else {
                    TXToastUtil.getInstatnce().showMessage(personalInfoBean.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.layout_login, R.id.iv_password_status, R.id.tv_phone_auth_code, R.id.tv_forgot_password, R.id.tv_service_terme, R.id.tv_privacy_guidelines})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_auth_code://手机验证码登录
                startActivity(new Intent(LoginActivity.this, PhoneAuthCodeActivity.class));
                break;
            case R.id.tv_forgot_password://忘记密码
                startActivityForResult(new Intent(LoginActivity.this, ForgotPasswordActivity.class), TO_FORGOT_PASSWORD);
                break;
            case R.id.layout_login://登录
                // The first failed check shows its toast and returns, so only one message appears
                // per tap and no request is sent.
                if (TextUtils.isEmpty(edit_phone.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请输入邮箱或者手机号");
                    return;
                }
                if (TextUtils.isEmpty(edit_password.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请输入密码");
                    return;
                }
                // An unticked terms box blocks login even when both fields are filled.
                if (!cb_service_terme.isChecked()) {
                    TXToastUtil.getInstatnce().showMessage("请阅读并同意《用户协议》和《隐私保护指引》内容");
                    return;
                }
                DialogProgressHelper.getInstance(LoginActivity.this).showProgressDialog(LoginActivity.this);
                Map<String, Object> map = new HashMap<>();
                map.put("username", edit_phone.getText().toString());
                // Only the SHA hash of the password goes into the request map, never the typed
                // text.
                map.put("password", UIUtils.shaEncrypt(edit_password.getText().toString()));
                // It goes over HTTPS, since it carries the credentials.
                InterfaceManager.executeHttpPostRequest("https://app.picturebook.example/api/app_checklogin3", map, "app_checklogin");
                break;
            case R.id.iv_password_status://密码可见
                // When hidden, HideReturnsTransformationMethod shows the text, and the selected
                // state switches the eye icon; the else branch restores the masking.
                if (!isOpenEye) {
                    iv_password_status.setSelected(true);
                    edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    iv_password_status.setSelected(false);
                    edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isOpenEye = !isOpenEye;
                break;
            case R.id.tv_service_terme://用户协议
                startActivity(new Intent(this, FileReadActivity.class)
                        .putExtra("dealTitle","用户协议")
                        .putExtra("dealPath","file:///android_asset/loginAgree.htm"));
                break;
            case R.id.tv_privacy_guidelines://隐私保护指引
                startActivity(new Intent(this, FileReadActivity.class)
                        .putExtra("dealTitle","隐私保护指引")
                        .putExtra("dealPath","file:///android_asset/privacyGuidelines.htm"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for this screen's request code with RESULT_OK; it reads the same "nickname"
        // and "password" keys as the registration pre-fill.
        if (requestCode == TO_FORGOT_PASSWORD && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                edit_phone.setText(extras.getString("nickname"));
                edit_password.setText(extras.getString("password"));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
