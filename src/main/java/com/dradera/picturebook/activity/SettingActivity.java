/*
 * Settings screen with four rows that each open an account screen, plus a toolbar button that
 * closes it. updateView posts the cached user id and token to fetch the bind info.
 * onRecvNetworkResponse then turns the phone and email values into bound or not-bound labels. A
 * logoutLogin message from elsewhere in the app closes the screen. The cached login data must
 * exist when updateView runs, since getDataBean() is used without a check.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.UserBindInfoBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置：绑定手机、绑定邮箱（显示绑定状态）、修改密码、注销账号。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPhoneStatus;
    private TextView tvEmailStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(findViewById(R.id.myToolbar), false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        CommonToolBar myToolbar = findViewById(R.id.myToolbar);
        myToolbar.getmTextTitle().setText("设置");
        // The back button shares this listener and has no case of its own, so it reaches the
        // default branch and finishes the activity.
        myToolbar.getmLeftButton().setOnClickListener(this);
        tvPhoneStatus = findViewById(R.id.tv_phone_status);
        tvEmailStatus = findViewById(R.id.tv_email_status);
        findViewById(R.id.layout_bind_phone).setOnClickListener(this);
        findViewById(R.id.layout_bind_email).setOnClickListener(this);
        findViewById(R.id.layout_reset_password).setOnClickListener(this);
        findViewById(R.id.layout_cancel_account).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * The bind status is requested here, not in initData, and the reply fills the two status
     * labels.
     */
    @Override
    protected void updateView() {
        Map<String, Object> map = new HashMap<>();
        // The user id and token come from the cached login, and the reply is matched by the
        // REQUEST_USER_BINDINFO tag.
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        InterfaceManager.executeHttpPostRequest(InterfaceManager.INTERFACE_USER_BINDINFO, map, InterfaceManager.REQUEST_USER_BINDINFO);
    }

    @Override
    public void onClick(View v) {
        // Four rows have their own cases; the toolbar's left button is the only other view wired
        // to this listener and lands in default.
        switch (v.getId()) {
            case R.id.layout_bind_phone:
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.layout_bind_email:
                startActivity(new Intent(this, BindEmailActivity.class));
                break;
            case R.id.layout_reset_password:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.layout_cancel_account:
                startActivity(new Intent(this, CancelAccountActivity.class));
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onRecvNativeMessage(Object event) {
        // Compared by equals on the string, so any other native message, including non-strings, is
        // ignored.
        if ("logoutLogin".equals(event)) {
            finish();
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // All replies for this activity come through here; the tag selects the bind-info one.
        if (InterfaceManager.REQUEST_USER_BINDINFO.equals(event.requestTag)) {
            MyLogger.o("user_bindinfo", "event =:\n" + event.response);
            UserBindInfoBean bindInfoBean = new Gson().fromJson(event.response, UserBindInfoBean.class);
            // If the reply does not parse or errorcode is not 200, the labels keep whatever text
            // they already had.
            if (bindInfoBean != null && bindInfoBean.getErrorcode() == 200) {
                // Only an audit value of 2 shows as bound; any other value, such as 1, shows 未绑定.
                tvPhoneStatus.setText(bindInfoBean.getResult().getPhone_audit() == 2 ? "已绑定" : "未绑定");
                tvEmailStatus.setText(bindInfoBean.getResult().getEmail_audit() == 2 ? "已绑定" : "未绑定");
            }
        }
    }
}
