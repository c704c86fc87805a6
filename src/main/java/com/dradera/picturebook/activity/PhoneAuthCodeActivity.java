/*
 * Drives a login screen that signs in by phone number and SMS code. A text watcher on the account
 * field classifies each edit as a phone number or not, through Handler messages that set isPhone.
 * The code button starts a 60 second countdown whose first tick sends the code request, and the
 * login button posts the number and code. Both replies come back through onRecvNetworkResponse and
 * are told apart by request tag. A successful login stores the token and opens the home screen.
 * The view fields are filled by the binding class before the init hooks run.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.GetValidcodeDataBean;
import com.dradera.picturebook.model.PersonalInfoBean;
import com.dradera.picturebook.model.UseridTokenBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.util.Utils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PhoneAuthCodeActivity extends BaseActivity {

    private static final int MSG_NOT_PHONE_AND_EMAIL = 0;
    private static final int MSG_PHONE = 1;


    CommonToolBar myToolbar;
    EditText editAccount;
    EditText editCode;
    TextView tvCode;

    /**
     * Copy of the account field's text, refreshed on every edit by the text watcher. Both requests
     * send it as the user name or mobile.
     */
    private String accountText = "";
    /**
     * Set only by mHandler. If the field is cleared, no message is sent and the last value stays,
     * but verifyAccount rejects empty text before it reads this flag.
     */
    private boolean isPhone = false;
    /**
     * Gate so that each countdown sends at most one code request. The first tick clears it and
     * onFinish sets it again.
     */
    private boolean isGetCode = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_auth_code;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {

        myToolbar.getmTextTitle().setText("手机验证码登录");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        addTextChangedListener(editAccount);
    }

    @Override
    protected void updateView() {
        super.updateView();
        
    }

    /**
     * 获取验证码
     */
    private void requestGetValidcode(String type) {
        // The progress dialog opened here is closed at the top of onRecvNetworkResponse, whichever
        // tag the reply carries.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> parameterStringMap = new HashMap<String, Object>();
        parameterStringMap.put("username", accountText);
        parameterStringMap.put("usertype", type);
        // The tag "get_validcode" must match the string checked in onRecvNetworkResponse, or the
        // reply is ignored.
        InterfaceManager.executeHttpPostRequest("https://server.example/api/get_validcode", parameterStringMap, "get_validcode");
    }

    /**
     * 手机验证码登录
     */
    private void requestMobileLogin() {
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> parameterStringMap = new HashMap<String, Object>();
        parameterStringMap.put("mobile", accountText);
        // The code is read from the field at send time. onViewClicked has already checked that it
        // is non-empty.
        parameterStringMap.put("checkcode", editCode.getText().toString());
        parameterStringMap.put("source", "picbook");
        parameterStringMap.put("version", UIUtils.getVersionName(getBaseContext()));
        parameterStringMap.put("os", "android");
        parameterStringMap.put("fromid", UIUtils.getFromidInfo(this));
        InterfaceManager.executeHttpPostRequest("https://server.example/api/mobile_login", parameterStringMap, "mobile_login");
    }


    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // The dialog is dismissed before the tag is checked, so a reply with either tag, or
        // another tag, closes it.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("get_validcode".equals(event.requestTag)) {
            MyLogger.o("get_validcode", "event:" + event.response);
            // A null bean shows no message. A body that is not valid JSON for this class makes
            // Gson throw.
            GetValidcodeDataBean bean = new Gson().fromJson(event.response, GetValidcodeDataBean.class);
            if (bean != null) {
                TXToastUtil.getInstatnce().showMessage(bean.getMsg());
            }
        } else if ("mobile_login".equals(event.requestTag)) {
            // the response carries the app token, so it is not logged
            MyLogger.o("mobile_login", "response received");
            PersonalInfoBean bean = new Gson().fromJson(event.response, PersonalInfoBean.class);
            if (bean != null) {
                // Only code 200 counts as success. Any other code shows the server's message and
                // keeps the user on this screen.
                if (bean.getCode() == 200) {
                    // The token is stored twice, once through UIUtils and once in UseridTokenCache
                    // together with the user id. Calling save() is what writes the cache.
                    UIUtils.saveToken(bean.getUser_info().getApptoken());

                    UseridTokenCache useridTokenCache = UseridTokenCache.getUseridTokenCache(this);
                    UseridTokenBean useridTokenBean = new UseridTokenBean();
                    useridTokenBean.setUserid(bean.getUser_info().getUser_id());
                    useridTokenBean.setApptoken(bean.getUser_info().getApptoken());
                    useridTokenCache.setDataBean(useridTokenBean);
                    useridTokenCache.save();

                    //登录成功发送通知
                    EventBus.getDefault().post("loginSuccess");

                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                } else {
                    TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                }
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_login:
                // Login needs both checks: verifyAccount shows its own toast on failure, and an
                // empty code shows a separate prompt.
                if (verifyAccount(accountText)) {
                    if (!TextUtils.isEmpty(editCode.getText().toString())) {
                        requestMobileLogin();
                    } else {
                        TXToastUtil.getInstatnce().showMessage("请输入验证码");
                    }
                }
                break;
            case R.id.tv_code:
                if (verifyAccount(accountText)) {
                    //倒计时60秒
                    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisecond) {
                            // The button is disabled inside onTick, so further taps are blocked
                            // once the first tick runs.
                            tvCode.setEnabled(false);
                            tvCode.setBackgroundResource(R.drawable.shape_gray999_corner);
                            // Integer division drops the fraction, so 45300 ms remaining shows "45
                            // 秒重发".
                            tvCode.setText(millisecond / 1000 + " 秒重发");
                            if (isGetCode) {
                                isGetCode = false;
                                if (isPhone) {
                                    // Sent from the first tick, not before timer.start(). If
                                    // isPhone is false here, the countdown still runs but no
                                    // request is made.
                                    requestGetValidcode("phone");
                                }

                            }
                        }

                        @Override
                        public void onFinish() {
                            tvCode.setEnabled(true);
                            tvCode.setBackgroundResource(R.drawable.shape_orange_corner);
                            tvCode.setText("获取验证码");
                            isGetCode = true;
                        }
                    };
                    timer.start();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 验证手机是否合法
     */
    private boolean verifyAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            if (isPhone) {
                return true;
            } else {
                TXToastUtil.getInstatnce().showMessage("手机号不正确");
                return false;
            }
        } else {
            TXToastUtil.getInstatnce().showMessage("请输入手机号");
            return false;
        }
    }

    /**
     * Applies the classification from the text watcher on the main thread by setting isPhone from
     * the message kind.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NOT_PHONE_AND_EMAIL:
                    isPhone = false;
                    break;
                case MSG_PHONE:
                    isPhone = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 判断输入的手机号
     */
    private void addTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears a pending result from an earlier edit so that it cannot overwrite this
                // one. Because of the else-if, only one kind is removed per call.
                if (mHandler.hasMessages(MSG_NOT_PHONE_AND_EMAIL)) {
                    mHandler.removeMessages(MSG_NOT_PHONE_AND_EMAIL);
                } else if (mHandler.hasMessages(MSG_PHONE)) {
                    mHandler.removeMessages(MSG_PHONE);
                }
                accountText = editable.toString();
                // Empty text posts no message, so isPhone keeps its previous value.
                if (!TextUtils.isEmpty(accountText)) {
                    if (Utils.isMobile(accountText)) {
                        //验证是手机就发送消息
                        mHandler.sendEmptyMessageDelayed(MSG_PHONE, 0);
                    } else {
                        mHandler.sendEmptyMessageDelayed(MSG_NOT_PHONE_AND_EMAIL, 0);
                    }
                }
            }
        });
    }
}
