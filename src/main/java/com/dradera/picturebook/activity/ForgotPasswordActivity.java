/*
 * Runs the password-reset screen. Two seconds after each edit, the account field is classified as
 * a phone number or an email. The code button starts a 60-second countdown whose first tick asks
 * the server for a validation code. The submit button sends the account, the code and the hashed
 * new password. Both requests use the shared accountText field and the isPhone/isEmail flags, and
 * both replies arrive in onRecvNetworkResponse, told apart by request tag. A successful reset
 * returns the account and the plain new password to the caller as the activity result, then closes
 * the screen.
 */
package com.dradera.picturebook.activity;

import android.app.Activity;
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
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.util.Utils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity {

    CommonToolBar myToolbar;
    EditText editAccount;
    EditText editCode;
    TextView tvCode;
    EditText editPassword;
    /**
     * Copy of the account field's text, refreshed on every edit by the text watcher; sent as
     * username in both requests and returned as the nickname extra.
     */
    private String accountText = "";
    private boolean isPhone = false; //是否是手机号
    private boolean isEmail = false; //是否是邮箱
    /**
     * Cleared on the first countdown tick and set again in onFinish, so each countdown sends at
     * most one code request.
     */
    private boolean isGetCode = true; //是否可以请求验证码
    private CountDownTimer countDownTimer;

    private static final int MSG_NOT_PHONE_AND_EMAIL = 0;
    private static final int MSG_PHONE = 1;
    private static final int MSG_EMAIL = 2;

    /**
     * Created during field initialisation without a looper argument, so delayed classification
     * messages run on the activity's thread; each message sets exactly one flag or clears both.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NOT_PHONE_AND_EMAIL:
                    isPhone = false;
                    isEmail = false;
                    break;
                case MSG_PHONE:
                    isPhone = true;
                    isEmail = false;
                    break;
                case MSG_EMAIL:
                    isEmail = true;
                    isPhone = false;
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("找回密码");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the account field is watched; the code and password fields are read directly when
        // submit is pressed.
        addTextChangedListener(editAccount);
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks stop touching the views or sending a request;
        // only the most recently created timer is held here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 获取验证码
     */
    private void requestGetValidcode(String usertype) {
        // The dialog stays up until onRecvNetworkResponse dismisses it.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", accountText);
        // usertype is "phone" or "email", chosen by the countdown from the flags.
        paramMap.put("usertype", usertype);
        InterfaceManager.executeHttpPostRequest("https://wx.bookapp.example/api/get_validcode", paramMap, "get_validcode");
    }

    /**
     * 重置密码
     */
    private void requestResetPassword() {
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", accountText);
        paramMap.put("checkcode", editCode.getText().toString());
        // The server receives only the value returned by UIUtils.shaEncrypt, while the result
        // intent later carries the password as typed.
        paramMap.put("password", UIUtils.shaEncrypt(editPassword.getText().toString()));
        InterfaceManager.executeHttpPostRequest("https://wx.bookapp.example/api/kids_reset_password2", paramMap, "kids_reset_password");
    }


    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed before the tag check, so a response with any tag closes the progress dialog.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("get_validcode".equals(event.requestTag)) {
            MyLogger.o("get_validcode", "event:" + event.response);
            GetValidcodeDataBean bean = new Gson().fromJson(event.response, GetValidcodeDataBean.class);
            // If parsing yields null, no message is shown and nothing else happens.
            if (bean != null) {
                TXToastUtil.getInstatnce().showMessage(bean.getMsg());
            }
        } else if ("kids_reset_password".equals(event.requestTag)) {
            MyLogger.o("kids_reset_password", "event:" + event.response);
            RequestStatusBean bean = new Gson().fromJson(event.response, RequestStatusBean.class);
            if (bean != null) {
                TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                // Only code 200 closes the screen; other codes just show the server message and
                // leave the inputs for another try.
                if (bean.getCode() == 200) {
                    Intent data = new Intent();
                    // The caller receives the account under the key nickname and the new password
                    // unhashed.
                    data.putExtra("nickname", accountText);
                    data.putExtra("password", editPassword.getText().toString());
                    setResult(Activity.RESULT_OK, data);
                    ForgotPasswordActivity.this.finish();
                }
            }
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // verifyAccount relies on flags set two seconds after the last edit, so a click
                // sooner than that after typing is rejected with the format message.
                if (verifyAccount(accountText)) {
                    // 60 000 ms in total with 1 000 ms ticks; onTick shows whole seconds left by
                    // integer division, e.g. 59 600 ms shows "59 秒重发".
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Disabling the button on each tick keeps a second countdown from
                            // starting while this one runs.
                            tvCode.setEnabled(false);
                            tvCode.setBackgroundResource(R.drawable.shape_gray999_corner);
                            tvCode.setText(millisUntilFinished / 1000 + " 秒重发");
                            if (isGetCode) {
                                isGetCode = false;
                                // If neither flag is set at this moment, no request is sent, yet
                                // the countdown still runs to the end.
                                if (isPhone)
                                    requestGetValidcode("phone");
                                else if (isEmail)
                                    requestGetValidcode("email");
                            }

                        }

                        @Override
                        public void onFinish() {
                            // Restores the button and allows a new request; a timer cancelled in
                            // onDestroy does not reach here.
                            tvCode.setEnabled(true);
                            tvCode.setBackgroundResource(R.drawable.shape_orange_corner);
                            tvCode.setText("获取验证码");
                            isGetCode = true;
                        }
                    }.start();
                }
                break;
            case R.id.layout_submit:
                // Checks run in the order account, code, new password; the first failure shows its
                // own toast and stops.
                if (verifyAccount(accountText)) {
                    if (!TextUtils.isEmpty(editCode.getText().toString())) {
                        if (!TextUtils.isEmpty(editPassword.getText().toString()))
                            requestResetPassword();
                        else
                            TXToastUtil.getInstatnce().showMessage("请输入新密码");
                    } else
                        TXToastUtil.getInstatnce().showMessage("请输入验证码");
                }
                break;
        }
    }

    /**
     * 验证用户名是否合法
     */
    private boolean verifyAccount(String accountText) {
        // Empty text gives the input prompt; non-empty text passes only once the delayed
        // classification has marked it phone or email.
        if (!TextUtils.isEmpty(accountText)) {
            if (isPhone || isEmail)
                return true;
            else {
                TXToastUtil.getInstatnce().showMessage("手机号/邮箱格式不正确");
                return false;
            }
        } else {
            TXToastUtil.getInstatnce().showMessage("请输入手机号或者邮箱地址");
            return false;
        }
    }

    private void addTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drops the pending classification of the previous text so a stale result cannot
                // land after this edit; each edit leaves at most one message queued, so checking
                // the kinds in turn finds it.
                if (mHandler.hasMessages(MSG_NOT_PHONE_AND_EMAIL)) {
                    mHandler.removeMessages(MSG_NOT_PHONE_AND_EMAIL);
                } else if (mHandler.hasMessages(MSG_PHONE)) {
                    mHandler.removeMessages(MSG_PHONE);
                } else if (mHandler.hasMessages(MSG_EMAIL)) {
                    mHandler.removeMessages(MSG_EMAIL);
                }

                accountText = editable.toString();
                // Both flags drop at once, so the account counts as invalid until the new delayed
                // message runs; empty text posts nothing and stays invalid.
                isPhone = false;
                isEmail = false;
                if (!TextUtils.isEmpty(accountText)) {
                    if (Utils.isMobile(accountText)) {
                        // Example: typing a valid phone number sets isPhone two seconds after the
                        // last keystroke, unless a further edit removes the message first.
                        mHandler.sendEmptyMessageDelayed(MSG_PHONE, 2 * 1000);
                    } else if (Utils.checkEmaile(accountText)) {
                        mHandler.sendEmptyMessageDelayed(MSG_EMAIL, 2 * 1000);
                    } else {
                        mHandler.sendEmptyMessageDelayed(MSG_NOT_PHONE_AND_EMAIL, 2 * 1000);
                    }
                }
            }
        });
    }
}
