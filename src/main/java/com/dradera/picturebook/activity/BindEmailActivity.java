/*
 * Lets a signed-in user bind an email address. A text watcher enables the done button once
 * anything is typed, a click validates the address, and a valid address is posted with the cached
 * user id and token under the kids_binduser tag. The response event shows the server message as a
 * toast and closes the screen when the code is 200.
 */
package com.dradera.picturebook.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.ChannelUtil;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.util.Utils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

public class BindEmailActivity extends BaseActivity {

    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.login_del1)
    ImageView login_del1;
    @BindView(R.id.tv_done)
    TextView tvDone;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("绑定邮箱");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加edittext文字监听
        addTextChangedListener();
    }

    @Override
    protected void initData() {
    }

    private void addTextChangedListener() {
        // The input type is set in code, giving a text field with the email-address variation so
        // the keyboard suits email entry.
        edit_email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        edit_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only for non-empty text, and any non-empty text enables the
                // done button with the orange background; the real email check waits for the
                // click.
                int inputLength = edit_email.getText().length();
                if (inputLength > 0) {
                    login_del1.setVisibility(View.VISIBLE);
                } else {
                    login_del1.setVisibility(View.GONE);
                }

                if (inputLength != 0) {
                    tvDone.setEnabled(true);
                    tvDone.setBackgroundResource(R.drawable.shape_orange_corner);
                } else {
                    tvDone.setEnabled(false);
                    tvDone.setBackgroundResource(R.drawable.shape_gray_corner);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void requestBinduser() {
        Map<String, Object> params = new HashMap<>();
        // The cache is read twice, once for the user id and once for the app token, and its data
        // bean must be non-null here.
        params.put("user_id", UseridTokenCache.getUseridTokenCache(BindEmailActivity.this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(BindEmailActivity.this).getDataBean().getApptoken());
        // uid, gender and iconurl are sent empty; the address itself goes in name, with type set
        // to email.
        params.put("uid", "");
        params.put("name", edit_email.getText().toString());
        params.put("gender", "");
        params.put("iconurl", "");
        params.put("type", "email");
        params.put("source", "picbook");
        params.put("version", UIUtils.getVersionName(getBaseContext()));
        params.put("os", "android");
        // The channel is read from the UMENG_CHANNEL metadata entry.
        params.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        //走网络请求和后台做交互
        DialogProgressHelper.getInstance(BindEmailActivity.this).showProgressDialog(BindEmailActivity.this);
        InterfaceManager.executeHttpPostRequest("https://api.app.example/api/kids_binduser", params, "kids_binduser");
    }


    @Override
    protected void updateView() {
        super.updateView();
    }

    @OnClick({R.id.login_del1, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_del1:
                edit_email.setText("");
                // Clearing the text also fires the watcher, which hides this icon and disables the
                // done button.
                Utils.hideSoftKeyboard(BindEmailActivity.this);
                break;
            case R.id.tv_done:
                Utils.hideSoftKeyboard(BindEmailActivity.this);
                // The keyboard is hidden whether or not the address passes checkEmaile; a rejected
                // address only shows a toast and sends nothing.
                if (Utils.checkEmaile(edit_email.getText().toString())) {
                    requestBinduser();
                } else {
                    TXToastUtil.getInstatnce().showMessage("请输入正确的邮箱");
                }
                break;
        }
    }
    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismisses the progress dialog for every network event, before the tag is checked.
        DialogProgressHelper.getInstance(BindEmailActivity.this).dismissProgressDialog();
        if ("kids_binduser".equals(event.requestTag)) {
            //请求结果
            MyLogger.o("kids_binduser", "event =:" + "\n" + event.response);
            Gson gson = new Gson();
            // A null parse result, such as from an empty body, shows nothing; any non-null result
            // toasts its msg, even when the code reports failure.
            RequestStatusBean requestStatusBean = gson.fromJson(event.response, RequestStatusBean.class);
            if (requestStatusBean!=null){
                TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
                //绑定成功后关闭页面
                if (requestStatusBean.getCode()==200){
                    // Any code other than 200 leaves the screen open with the typed address.
                    finish();
                }
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_email_layout;
    }
}
