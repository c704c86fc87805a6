/*
 * Lets a signed-in user cancel their account. A click on btn_next opens a confirmation dialog, and
 * its confirm button posts the cached user id and app token under the tag "app_usercancel". If the
 * reply's errorcode is 200, the activity shows the server message, deletes the three local login
 * caches, posts "logoutLogin" on EventBus, finishes and starts GuideLoginAndRegistActivity. Any
 * other code only shows a failure toast. The dialog is held in a field so the listener built in
 * onViewClicked can dismiss the instance that showCancelAccountDialog created.
 */
package com.dradera.picturebook.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.CancelAccountBean;
import com.dradera.picturebook.storage.impl.TokenCache;
import com.dradera.picturebook.storage.impl.UserInfoCache;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc : 注销账户
 */
public class CancelAccountActivity extends BaseActivity {

    /**
     * Set from R.id.myToolbar by CancelAccountActivity_ViewBinding.
     */
    CommonToolBar myToolbar;

    /**
     * Reassigned on every showCancelAccountDialog call; the dialog listener dismisses whichever
     * instance this holds at click time.
     */
    private Dialog dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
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
        myToolbar.getmTextTitle().setText("注销账户");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    //Api 接口注销用户
    private void requestAppUsercancel() {
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> httpParams = new HashMap<>();
        // The credentials are read from UseridTokenCache when the request is built, so this has to
        // run before logOut deletes that cache.
        httpParams.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        httpParams.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        InterfaceManager.executeHttpPostRequest("https://api.picturebook.example/api/app_usercancel", httpParams, "app_usercancel");
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every response, before the tag is checked.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("app_usercancel".equals(event.requestTag)) {
            Gson gson = new Gson();
            CancelAccountBean accountBean = gson.fromJson(event.response, CancelAccountBean.class);
            // Only errorcode 200 counts as success and shows the server's msg; any other code
            // shows a fixed failure message.
            if (accountBean.getErrorcode() == 200) {
                TXToastUtil.getInstatnce().showMessage(accountBean.getMsg());
                // logOut calls finish, but startActivity below still runs on this instance, so the
                // guide screen opens as this one closes.
                logOut();
                Intent intent = new Intent(this, GuideLoginAndRegistActivity.class);
                startActivity(intent);
            } else {
                TXToastUtil.getInstatnce().showMessage("注销失败");
            }
        }
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The binding routes only btn_next clicks here.
            case R.id.btn_next:
                //弹出注销确认弹窗
                showCancelAccountDialog(CancelAccountActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // btn_close only closes the dialog; nothing is sent.
                            case R.id.btn_close:
                                //关闭注销弹窗
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm_cancel:
                                //确认注销按钮
                                dialog.dismiss();
                                // The result of this request comes back through
                                // onRecvNetworkResponse with the tag "app_usercancel".
                                requestAppUsercancel();
                                break;
                        }
                    }
                });
                break;
        }
    }

    public Dialog showCancelAccountDialog(Context context, View.OnClickListener listener) {
        dialog = new Dialog(context, R.style.dialog_bottom_full);
        // Touching outside does not close the dialog, but the back key does, because it stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_animation);
        View layout = View.inflate(context, R.layout.dialog_cancel_account_layout, null);
        window.setContentView(layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Listeners are attached after show; both buttons share one listener, which branches on
        // the view id.
        layout.findViewById(R.id.btn_close).setOnClickListener(listener);
        layout.findViewById(R.id.tv_confirm_cancel).setOnClickListener(listener);

        return dialog;
    }
    public void logOut() {
        //执行退出登录操作
        try {
            // The caches are deleted in turn. An exception from any of them skips the remaining
            // steps, including the EventBus post and finish, and the catch block ignores it.
            TokenCache.getLoginCache(this).del();
            UseridTokenCache.getUseridTokenCache(this).del();
            UserInfoCache.getUserInfoCache(this).del();
            // The event is the plain string "logoutLogin"; subscribers that take String events
            // have to compare against this value.
            EventBus.getDefault().post("logoutLogin");
            this.finish();
        } catch (Exception e) {
        }
    }

}
