/*
 * Lets the user reset a password by phone verification. Each edit of the account field updates
 * accountText at once, and two seconds after the last edit mHandler sets isPhone from
 * Utils.isMobile. Tapping the code button runs verifyAccount and then starts a 60-second countdown
 * whose first tick sends the code request. The toolbar "完成" button checks the account, the code
 * and the new password before posting the reset. Both replies arrive in onRecvNetworkResponse and
 * are matched by request tag; a reset that returns code 200 clears the stored login caches, posts
 * "logoutLogin" on EventBus and closes the screen.
 */
package com.dradera.picturebook.activity;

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
import com.dradera.picturebook.storage.impl.TokenCache;
import com.dradera.picturebook.storage.impl.UserInfoCache;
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

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity {


  /**
   * These views are assigned by ResetPasswordActivity_ViewBinding, which writes the fields
   * directly, so they must stay non-private.
   */
  CommonToolBar myToolbar;
  EditText editAccount;
  EditText editCode;
  TextView tvCode;
  EditText editNewPassword;

  /**
   * Holds the latest account text, written on every edit in afterTextChanged and read by
   * verifyAccount and by both requests.
   */
  private String accountText = "";
  /**
   * Set true only by MSG_PHONE, two seconds after the last edit, and reset to false by every edit.
   * Within that delay verifyAccount reports "手机号不正确" even for a valid number.
   */
  private boolean isPhone = false;
  /**
   * Holds the timer from the latest code-button tap so that onDestroy can cancel it.
   */
  private CountDownTimer countDownTimer;
  /**
   * These are the message codes handled by mHandler: MSG_NOT_PHONE_AND_EMAIL clears isPhone and
   * MSG_PHONE sets it.
   */
  private static final int MSG_NOT_PHONE_AND_EMAIL = 0;
  private static final int MSG_PHONE = 1;

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();

    ImmersionBar.with(this).titleBar(myToolbar, false)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  @Override
  protected void initView() {
    myToolbar.getmTextTitle().setText("重置密码");
    myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });


    myToolbar.getmRightTextView().setVisibility(View.VISIBLE);
    myToolbar.getmRightTextView().setText("完成");
    myToolbar.getmRightTextView().setTextColor(getResources().getColor(R.color.cff8634));
    myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The checks run in order: account first (verifyAccount shows its own toast), then code,
        // then password. The reset is posted only when all three pass.
        if (verifyAccount(accountText)) {
          if (!TextUtils.isEmpty(editCode.getText().toString())) {
            if (!TextUtils.isEmpty(editNewPassword.getText().toString())) {
              requestResetPassword();
            } else {
              TXToastUtil.getInstatnce().showMessage("请重新输入密码");
            }
          } else {
            TXToastUtil.getInstatnce().showMessage("请输入验证码");
          }
        }
      }
    });
  }

  @Override
  protected void initData() {
    addTextChangedListener(editAccount);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reset_password;
  }

  @Override
  protected void updateView() {
    super.updateView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops onTick and onFinish from touching the views after the activity is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  /**
   * 请求获取验证码
   * @param userType  用户类型,目前只有phone类型，只可获取手机验证码
   */
  private void requestGetValidcode(String userType) {
    // Every response dismisses this dialog in onRecvNetworkResponse, whatever its tag.
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    Map<String, Object> params = new HashMap<>();
    params.put("username", accountText);
    params.put("usertype", userType);
    // The tag "get_validcode" is what onRecvNetworkResponse uses to route the reply.
    InterfaceManager.executeHttpPostRequest(
        "https://wx.kidsbooks.example/api/get_validcode",
        params,
        "get_validcode");
  }

  /**
   * 重置密码
   */
  private void requestResetPassword() {
    DialogProgressHelper.getInstance(this).showProgressDialog(this);
    Map<String, Object> params = new HashMap<>();
    params.put("username", accountText);
    params.put("checkcode", editCode.getText().toString());
    // The request carries the output of UIUtils.shaEncrypt, not the raw field text.
    params.put("password", UIUtils.shaEncrypt(editNewPassword.getText().toString()));
    // The tag "kids_reset_password" differs from the endpoint path, and onRecvNetworkResponse
    // matches on the tag.
    InterfaceManager.executeHttpPostRequest(
        "https://wx.kidsbooks.example/api/kids_reset_password2",
        params,
        "kids_reset_password");
  }

  @Override
  public void onRecvNetworkResponse(TXNetworkEvent event) {
    DialogProgressHelper.getInstance(this).dismissProgressDialog();
    if ("get_validcode".equals(event.requestTag)) {
      MyLogger.o("get_validcode", "event:" + event.response);
      GetValidcodeDataBean mGetValidcodeDataBean =
          new Gson().fromJson(event.response, GetValidcodeDataBean.class);
      // Gson returns null for an empty response. Otherwise the server message is shown whether or
      // not the request succeeded.
      if (mGetValidcodeDataBean != null) {
        TXToastUtil.getInstatnce().showMessage(mGetValidcodeDataBean.getMsg());
      }
    } else if ("kids_reset_password".equals(event.requestTag)) {
      MyLogger.o("kids_reset_password", "event:" + event.response);
      RequestStatusBean statusBean =
          new Gson().fromJson(event.response, RequestStatusBean.class);
      if (statusBean != null) {
        TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
        // Only code 200 leads to logOut. Any other code shows the server message and leaves the
        // screen open.
        if (statusBean.getCode() == 200) {
          logOut();
        }
      }
    }
  }


  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_code:
        if (verifyAccount(accountText)) {
          // The timer runs 60000 ms and ticks every 1000 ms, so the label counts down, for example
          // "59 秒重发", "58 秒重发" and so on. Each accepted tap creates a new timer and replaces the
          // stored reference.
          countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
              tvCode.setEnabled(false);
              tvCode.setBackgroundResource(R.drawable.shape_gray999_corner);
              tvCode.setText(millisUntilFinished / 1000 + " 秒重发");
              // CountDownTimer fires its first onTick right after start, so the code request goes
              // out once per countdown, on that first tick. onFinish sets isGetCode true again for
              // the next tap.
              if (isGetCode) {
                isGetCode = false;
                if (isPhone) {
                  //获取验证码

                  requestGetValidcode("phone");

                }
              }

            }

            @Override
            public void onFinish() {
              tvCode.setEnabled(true);
              tvCode.setBackgroundResource(R.drawable.shape_orange_corner);
              tvCode.setText("获取验证码");
              // This re-arms the request so that the next countdown sends a new code.
              isGetCode = true;
            }

          }.start();
        }
        break;
    }
  }

  /**
   * Stays true until a countdown has sent its request.
   */
  private boolean isGetCode = true;

  /**
   * 验证手机号码是否有效
   */
  private boolean verifyAccount(String account) {
    // An empty account gives "请输入手机号". A non-empty account gives "手机号不正确" unless isPhone is set.
    // The text itself is not re-checked here.
    if (!TextUtils.isEmpty(account)) {
      if (!isPhone) {
        TXToastUtil.getInstatnce().showMessage("手机号不正确");
        return false;
      } else {
        return true;
      }
    } else {
      TXToastUtil.getInstatnce().showMessage("请输入手机号");
      return false;
    }

  }

  /**
   * 添加输入变化监听器
   *
   * @param editText 监听的EditText
   */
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
        // Each edit removes the pending check before posting a new one, so at most one check is
        // ever queued. Removing one kind is therefore enough, and only the last edit's check
        // lands.
        if (mHandler.hasMessages(MSG_NOT_PHONE_AND_EMAIL)) {
          mHandler.removeMessages(MSG_NOT_PHONE_AND_EMAIL);
        } else if (mHandler.hasMessages(MSG_PHONE)) {
          mHandler.removeMessages(MSG_PHONE);
        }
        //当手机号码输入框输入内容改变后两秒检查一遍。发送消息，如果两秒既没有发生内容改变，就发送消息检查输入内容类型
        accountText = editable.toString();
        // Clearing isPhone at once stops an earlier true from outliving the edit. Empty text posts
        // no check, so isPhone stays false.
        isPhone = false;
        if (!TextUtils.isEmpty(accountText)) {
          if (Utils.isMobile(accountText)) {
            // Example: type a valid mobile number and pause for 2 s; MSG_PHONE is delivered and
            // isPhone becomes true.
            mHandler.sendEmptyMessageDelayed(MSG_PHONE, 2000);
          } else {
            mHandler.sendEmptyMessageDelayed(MSG_NOT_PHONE_AND_EMAIL, 2000);
          }
        }
      }
    });
  }

  /**
   * 使用Handle类，在主线程检查手机号码输入是否合法
   */
  private Handler mHandler = new Handler() {
    // The Handler is created with no Looper, so it binds to the thread that constructs the
    // activity. The flag updates therefore run there, alongside the listeners that read isPhone.
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_PHONE:
          isPhone = true;
          break;

        case MSG_NOT_PHONE_AND_EMAIL:
          isPhone = false;
          break;
        default:
          break;
      }
    }
  };

  /**
   * Deletes the token, the userid token and the user info caches, then notifies subscribers with
   * the string "logoutLogin" and closes the screen. If any step throws, the remaining steps are
   * skipped and nothing is reported.
   */
  public void logOut() {
    try {
      TokenCache.getLoginCache(this).del();
      UseridTokenCache.getUseridTokenCache(this).del();
      UserInfoCache.getUserInfoCache(this).del();
      TXToastUtil.getInstatnce().showMessage("已退出登录");
      // 发送EventBus消息，通知订阅者已退出登录
      EventBus.getDefault().post("logoutLogin");
      finish();
    } catch (Exception e) {

    }
  }
}
