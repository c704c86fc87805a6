/*
 * Lets the user redeem a card by entering its number and password. A tap on the convert button
 * checks that both are non-empty, shows a progress dialog and sends a GET request tagged
 * "exchange" whose path holds the number, the password and the user id. The reply comes back
 * through onRecvNetworkResponse, which parses it into ExchangeBean. A code of 200 opens a success
 * dialog; any other code opens a failure dialog with the server's message. From the success dialog
 * the user either just leaves, or first posts ExchangeEvent(true) on the default EventBus and then
 * leaves.
 */
package com.dradera.picturebook.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.eventBus.ExchangeEvent;
import com.dradera.picturebook.model.ExchangeBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;
import com.dradera.picturebook.widget.addialog.AdDialog;

import org.greenrobot.eventbus.EventBus;

public class ExchangeMallActivity extends BaseActivity {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.edit_cardNum)
    EditText editCardNum;
    @BindView(R.id.edit_cardPassword)
    EditText editCardPassword;


    /**
     * Stays 0 when no cached user data bean exists, so the request path then ends in "/0".
     */
    private int user_id = 0;
    /**
     * Filled at click time and read by requestExchange, which takes no arguments.
     */
    private String cardNum = "";
    private String cardPassword = "";

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_mall;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        // Makes the toolbar transparent with a white back icon and title, and hides its divider
        // line.
        myToolbar.getLayout_toolbar().setBackgroundResource(R.color.transparent_bg);
        myToolbar.getmLeftButton().setImageResource(R.drawable.back_white);
        myToolbar.getmTextTitle().setTextColor(getResources().getColor(R.color.pure_white));
        myToolbar.getmTextTitle().setText("兑换商城");
        myToolbar.getLineView().setVisibility(View.GONE);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @OnClick({R.id.tv_go_convert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_convert:
                // Both inputs are re-read on each tap; the number is checked first, so with both
                // empty only the card-number prompt shows.
                cardNum = editCardNum.getText().toString();
                cardPassword = editCardPassword.getText().toString();
                // TextUtils.isEmpty treats only null or "" as empty, so input made only of spaces
                // passes and is sent.
                if (TextUtils.isEmpty(cardNum)) {
                    TXToastUtil.getInstatnce().showMessage("请输入卡号");
                    return;
                } else if (TextUtils.isEmpty(cardPassword)) {
                    TXToastUtil.getInstatnce().showMessage("请输入卡密码");
                    return;
                } else {
                    requestExchange();
                }
                break;
        }
    }

    //兑换接口
    private void requestExchange() {
        // The progress dialog stays up until onRecvNetworkResponse dismisses it.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        if (UseridTokenCache.getUseridTokenCache(this).getDataBean() != null) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        }
        // Uri.encode percent-encodes each value so spaces or slashes don't split the path, e.g.
        // card number "12 3/4" becomes "12%203%2F4"; the "exchange" tag is what the response
        // handler matches on.
        InterfaceManager.executeHttpGetRequest("https://wx.bookapp.example/api/exchange/" + Uri.encode(cardNum) + "/" + Uri.encode(cardPassword) + "/" + user_id, "exchange");
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every network event, before the tag is checked.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("exchange".equals(event.requestTag)) {
            MyLogger.o("exchange", "event =:\n" + event.response);
            // Gson returns null for a null or empty body, and that case shows no dialog at all.
            ExchangeBean exchangeBean = new Gson().fromJson(event.response, ExchangeBean.class);
            if (exchangeBean != null) {
                // Only 200 counts as success; any other code shows the server's msg text in the
                // failure dialog.
                if (exchangeBean.getCode() == 200) {
                    showSuccessAdDialog();
                } else {
                    showFailAdDialog(exchangeBean.getMsg());
                }
            }
        }
    }

    private void showSuccessAdDialog() {
        View view_dialog = LayoutInflater.from(this).inflate(R.layout.ad_dialog_convert_success, null);
        // With no close button and outside touches ignored, the only ways out are the two buttons
        // wired below.
        new AdDialog(this, view_dialog, AdDialog.ViewType.BLEND)
                .setContentView_Margin_Top(0)
                .setContentView_Margin_Bottom(0)
                .setContentView_Margin_Left(0)
                .setContentView_Margin_Right(0)
                .setContentViewWidth(300)
                .setContentViewHeight(250)
                .setOverScreen(true)
                .setShowCloseButton(false)
                .setCanceledOnTouchOutside(false)
                .show();
        // Both success buttons finish the activity; the dialog is never closed separately.
        view_dialog.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        view_dialog.findViewById(R.id.tv_go_bookcase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finish so subscribers elsewhere learn the redemption succeeded;
                // this activity does not subscribe itself.
                EventBus.getDefault().post(new ExchangeEvent(true));
                finish();
            }
        });
    }

    private void showFailAdDialog(String status) {
        View view_dialog = LayoutInflater.from(this).inflate(R.layout.ad_dialog_convert_fail, null);
        // Kept in a final local so the close button's listener can reach it.
        final AdDialog diaLog = new AdDialog(this, view_dialog, AdDialog.ViewType.BLEND);
        diaLog.setContentView_Margin_Top(0)
                .setContentView_Margin_Bottom(0)
                .setContentView_Margin_Left(0)
                .setContentView_Margin_Right(0)
                .setContentViewWidth(300)
                .setContentViewHeight(270)
                .setOverScreen(true)
                .setShowCloseButton(false)
                .setCanceledOnTouchOutside(false)
                .show();
        ((TextView) view_dialog.findViewById(R.id.tv_status)).setText(status);
        // Failure only closes the dialog and leaves the entered values in place for another try.
        view_dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaLog.close();
            }
        });
    }
}
