/*
 * Registers a new account by phone number or email. Every edit of the account field is classified
 * through mHandler into the isPhone/isEmail flags, which verifyAccount and both click paths read.
 * Tapping the code button starts a 60-second countdown whose first tick sends a duplicate check:
 * user and then mobile for phones, email for emails. Tapping register sends the SMS or email
 * registration with the hashed password. Each request shows the progress dialog and carries a tag,
 * and onRecvNetworkResponse closes the dialog and branches on that tag; a successful registration
 * opens LoginActivity and closes this screen.
 */
package com.dradera.picturebook.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.util.Utils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

public class RegistActivity extends BaseActivity {

  @BindView(R.id.myToolbar)
  CommonToolBar myToolbar;
  @BindView(R.id.edit_account)
  EditText editAccount;
  @BindView(R.id.edit_code)
  EditText editCode;
  @BindView(R.id.tv_code)
  TextView tvCode;
  @BindView(R.id.edit_password)
  EditText editPassword;
  @BindView(R.id.cb_service_terme)
  CheckBox cb_service_terme;
  @BindView(R.id.layout_regist)
  LinearLayout layoutRegist;
  /**
   * This holds the latest text of the account field, copied on every edit, and it is the value
   * sent as username or nickname.
   */
  private String accountText = "";
  /**
   * At most one of these is true, and only mHandler sets them. Both false means the last
   * classified text was neither a phone number nor an email.
   */
  private boolean isPhone = false, isEmail = false;
  /**
   * True while no countdown is running. It lets only the first tick of a countdown send the
   * duplicate check, and onFinish sets it back.
   */
  private boolean isGetCode = true;
  private String filePath = Constants.WORDS_DIR + "面包绘本故事用户服务协议.docx";
  /**
   * Message codes for mHandler, each naming which flag combination to set.
   */
  private static final int MSG_NOT_PHONE_AND_EMAIL = 0, MSG_PHONE = 1, MSG_EMAIL = 2;
  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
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
    return R.layout.activity_regist;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();
  }

  @Override
  protected void initView() {
    myToolbar.getmTextTitle().setText("注册");
    myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void initData() {
    // Only the account field is watched; the code and password are read straight from their views
    // when needed.
    addTextChangedListener(editAccount);
  }

  @Override
  protected void updateView() {
    super.updateView();
    UIUtils.getFromidInfo(this);
  }

  //检查用户名是否已存在
  private void requestCheckuser() {
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    Map<String, Object> map = new HashMap<>();
    map.put("username", accountText);
    InterfaceManager.executeHttpPostRequest("https://api.picbook.example/api/kids_checkuser", map, "kids_checkuser");
  }

  //注册邮箱时获取验证码之前检查邮箱是否重复
  private void requestCheckEmail() {
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    Map<String, Object> map = new HashMap<>();
    map.put("username", accountText);
    InterfaceManager.executeHttpPostRequest("https://api.picbook.example/api/app_checkEmail", map, "app_checkEmail");
  }

  //检查手机号是否重复
  private void requestCheckMobile() {
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    Map<String, Object> map = new HashMap<>();
    map.put("username", accountText);
    InterfaceManager.executeHttpPostRequest("https://api.picbook.example/api/app_checkmobile", map, "app_checkmobile");
  }

  //手机号注册确认接口
  private void requestRegistersms() {
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    Map<String, Object> map = new HashMap<>();
    // Phone registration sends the account under "nickname", while email registration sends it
    // under "username".
    map.put("nickname", accountText);
    map.put("checkcode", editCode.getText().toString());
    // The password is hashed with UIUtils.shaEncrypt before sending; the plain text stays only in
    // the field.
    map.put("password", UIUtils.shaEncrypt(editPassword.getText().toString()));
    map.put("source", "picbook");
    map.put("version", UIUtils.getVersionName(getBaseContext()));
    map.put("os", "android");
    map.put("fromid", UIUtils.getFromidInfo(this));
    //日志中不输出密码
    Map<String, Object> logMap = new HashMap<>(map);
    logMap.remove("password");
    MyLogger.o("map", "requestRegistersms==" + JSON.toJSONString(logMap));
    // The endpoint path differs from the tag; the response handler matches "kids_registersms".
    InterfaceManager.executeHttpPostRequest("https://api.picbook.example/api/kids_registersms2", map, "kids_registersms");
  }

  //邮箱注册确认接口
  private void requestRegistermail() {
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    Map<String, Object> map = new HashMap<>();
    map.put("username", accountText);
    map.put("checkcode", editCode.getText().toString());
    map.put("password", UIUtils.shaEncrypt(editPassword.getText().toString()));
    map.put("source", "picbook");
    map.put("version", UIUtils.getVersionName(getBaseContext()));
    map.put("os", "android");
    map.put("fromid", UIUtils.getFromidInfo(this));
    //日志中不输出密码
    Map<String, Object> logMap = new HashMap<>(map);
    logMap.remove("password");
    MyLogger.o("map", "requestRegistermail==" + JSON.toJSONString(logMap));
    InterfaceManager.executeHttpPostRequest("https://api.picbook.example/api/kids_registeremail", map, "kids_registeremail");
  }

  @Override
  public void onRecvNetworkResponse(TXNetworkEvent event) {
    // Dismissing before any tag check means every response closes the dialog its request opened.
    DialogProgressHelper.getInstance(this).dismissProgressDialog();
    if (("kids_checkuser").equals(event.requestTag)) {
      //检查用户名是否已存在
      MyLogger.o("kids_checkuser", "event =:\n" + event.response);
      RequestStatusBean requestStatusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
      if (requestStatusBean != null) {
        // Code 1 means the name is free and leads on to the mobile check. Any other code shows the
        // server's message and stops there.
        if (requestStatusBean.getCode() == 1) {
          requestCheckMobile();
        } else {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
        }
      }
    } else if (("app_checkmobile").equals(event.requestTag)) {
      //检查手机号是否重复
      MyLogger.o("app_checkmobile", "event =:\n" + event.response);
      RequestStatusBean requestStatusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
      if (requestStatusBean != null) {
        // Whatever the code, the server's message is shown and nothing further follows from this
        // check.
        if (requestStatusBean.getCode() == 1 || requestStatusBean.getCode() == 4) {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
        } else {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
        }
      }
    } else if (("kids_registersms").equals(event.requestTag)) {
      //手机号注册确认接口
      MyLogger.o("kids_registersms", "event =:\n" + event.response);
      RequestStatusBean requestStatusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
      if (requestStatusBean != null) {
        if (requestStatusBean.getCode() == 1) {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
          // On code 1, LoginActivity gets "isFromRegist", the account and the plain password from
          // the field, and this screen is finished.
          startActivity(new Intent(this, LoginActivity.class).putExtra("isFromRegist", true).putExtra("nickname", accountText).putExtra("password", editPassword.getText().toString()));
          finish();
        } else {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
        }
      }
    } else if (("app_checkEmail").equals(event.requestTag)) {
      //注册邮箱时获取验证码之前检查邮箱是否重复
      MyLogger.o("app_checkEmail", "event =:\n" + event.response);
      RequestStatusBean requestStatusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
      if (requestStatusBean != null) {
        // As with the mobile check, the server's message is shown for every code.
        if (requestStatusBean.getCode() == 1 || requestStatusBean.getCode() == 4) {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
        } else {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
        }
      }
    } else if (("kids_registeremail").equals(event.requestTag)) {
      //邮箱注册确认接口
      MyLogger.o("kids_registeremail", "event =:\n" + event.response);
      RequestStatusBean requestStatusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
      if (requestStatusBean != null) {
        if (requestStatusBean.getCode() == 1) {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
          // This is the same hand-off to LoginActivity as the phone path.
          startActivity(new Intent(this, LoginActivity.class).putExtra("isFromRegist", true).putExtra("nickname", accountText).putExtra("password", editPassword.getText().toString()));
          finish();
        } else {
          TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
        }
      }
    }
  }

  @OnClick({R.id.layout_regist, R.id.tv_code, R.id.tv_service_terme, R.id.tv_privacy_guidelines})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_regist:
        // The checks run in order: account, code, password, agreement. The first to fail shows its
        // toast and stops.
        if (verifyAccount(accountText)) {
          if (!TextUtils.isEmpty(editCode.getText().toString())) {
            if (!TextUtils.isEmpty(editPassword.getText().toString())) {
              if (cb_service_terme.isChecked()) {
                // verifyAccount already required one flag to be set, so one of the two requests is
                // sent here.
                if (isPhone) {
                  //手机号注册确认接口
                  requestRegistersms();
                } else if (isEmail) {
                  //邮箱注册确认接口
                  requestRegistermail();
                }
              } else {
                TXToastUtil.getInstatnce().showMessage("请阅读并同意《用户协议》和《隐私保护指引》内容");
              }
            } else {
              TXToastUtil.getInstatnce().showMessage("请输入密码");
            }
          } else {
            TXToastUtil.getInstatnce().showMessage("请输入验证码");
          }
        }
        break;
      case R.id.tv_code:
        if (verifyAccount(accountText)) {
          // The timer runs for 60,000 ms with a 1,000 ms step, so the button counts down from
          // about 60 and is restored after a minute.
          CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
              // The button stays disabled and gray from the first tick until onFinish.
              tvCode.setEnabled(false);
              tvCode.setBackgroundResource(R.drawable.shape_gray999_corner);
              // Integer division truncates, for example 59,400 ms shows "59 秒重发".
              tvCode.setText(millisUntilFinished / 1000 + " 秒重发");
              // The duplicate check is sent from the first tick rather than directly on click, and
              // clearing isGetCode keeps later ticks from sending it again.
              if (isGetCode) {
                isGetCode = false;
                if (isPhone) {
                  //获取验证码之前检查邮箱/手机是否重复
                  requestCheckuser();
                } else if (isEmail) {//注册邮箱时获取验证码之前检查邮箱是否重复
                  requestCheckEmail();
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
          countDownTimer.start();
        }
        break;
      case R.id.tv_privacy_guidelines:
        //隐私保护指引
        startActivity(new Intent(this, FileReadActivity.class).putExtra("dealTitle", "隐私保护指引").putExtra("dealPath", "file:///android_asset/privacyGuidelines.htm"));
        break;
      case R.id.tv_service_terme:
        //用户协议
        startActivity(new Intent(this, FileReadActivity.class).putExtra("dealTitle", "用户协议").putExtra("dealPath", "file:///android_asset/loginAgree.htm"));
        break;
    }
  }

  /**
   * Empty text gets the "enter phone or email" toast. Non-empty text passes only if the last
   * handled classification set a flag, so the result reflects the text as of the last processed
   * message.
   */
  private boolean verifyAccount(String account) {
    if (!TextUtils.isEmpty(account)) {
      if (isPhone || isEmail) {
        return true;
      } else {//不是手机号也不是邮箱
        TXToastUtil.getInstatnce().showMessage("手机号/邮箱格式不正确");
      }
    } else {
      TXToastUtil.getInstatnce().showMessage("请输入手机号或者邮箱地址");
    }
    return false;
  }

  private void addTextChangedListener(EditText editText) {
    editText.addTextChangedListener(new TextWatcher() {

      @Override
      public void afterTextChanged(Editable s) {
        // At most one pending classification is removed, the first type found in this order,
        // before the new one is queued.
        if (mHandler.hasMessages(MSG_NOT_PHONE_AND_EMAIL)) {
          mHandler.removeMessages(MSG_NOT_PHONE_AND_EMAIL);
        } else if (mHandler.hasMessages(MSG_PHONE)) {
          mHandler.removeMessages(MSG_PHONE);
        } else if (mHandler.hasMessages(MSG_EMAIL)) {
          mHandler.removeMessages(MSG_EMAIL);
        }
        //输入的帐号
        accountText = s.toString();
        // Clearing the field queues nothing, so the flags keep their last values; verifyAccount
        // still rejects the empty text first.
        if (!TextUtils.isEmpty(accountText)) {
          // Phone is tested before email, so text that both helpers accept counts as a phone
          // number.
          if (Utils.isMobile(accountText)) {
            //手机号
            mHandler.sendEmptyMessageDelayed(MSG_PHONE, 0);
          } else if (Utils.checkEmaile(accountText)) {
            //邮箱
            mHandler.sendEmptyMessageDelayed(MSG_EMAIL, 0);
          } else {
            //不是手机号也不是邮箱
            mHandler.sendEmptyMessageDelayed(MSG_NOT_PHONE_AND_EMAIL, 0);
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
  }

}
