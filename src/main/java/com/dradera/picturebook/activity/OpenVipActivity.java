/*
 * Lets a signed-in user pick a season or year VIP plan and pay for it through WeChat or Alipay.
 * The plan chosen in onViewClicked is kept in vipTag. The open button shows a PayDialog, which
 * calls back onPayTypeSelected, and that posts an order request tagged by payment channel.
 * onRecvNetworkResponse routes each reply by its tag either to PayHelper or, on a failed reply, to
 * the login screen. Results come back as toasts through onSuccess and onFail, or as a status
 * string in onRecvNativeMessage, which closes the screen on success.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.PayDialog;
import com.dradera.picturebook.listener.IPayListener;
import com.dradera.picturebook.listener.OnPayEventListener;
import com.dradera.picturebook.model.ReqResultBean;
import com.dradera.picturebook.model.WxPayBean;
import com.dradera.picturebook.storage.impl.UserInfoCache;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.ChannelUtil;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.PayHelper;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

public class OpenVipActivity extends BaseActivity implements OnPayEventListener, IPayListener {

    CommonToolBar myToolbar;
    ImageView imageAvatar;
    TextView tvNickname;
    TextView tvIsVip;
    TextView tvSeasonPrice;
    RelativeLayout rlSeasonCard;
    TextView tvYearPrice;
    TextView tvOriginalPrice;
    RelativeLayout rlYearCard;
    private PayDialog payDialog;
    /**
     * Plan selector shared by the click handler and both request builders: 1 is the season plan
     * (viptype vip90, price 118) and 2 is the year plan (vip365, 328). It starts at 2, so the year
     * plan is ordered unless the season card is tapped.
     */
    private int vipTag = 2;
    private String filePath = Constants.WORDS_DIR + "面包绘本故事会员服务规则.docx";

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
        myToolbar.getLayout_toolbar().setBackgroundResource(R.color.transparent_bg);
        myToolbar.getmLeftButton().setImageResource(R.drawable.back_white);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myToolbar.getmTextTitle().setText("开通VIP");
        myToolbar.getmTextTitle().setTextColor(getResources().getColor(R.color.white));
        myToolbar.getLineView().setVisibility(View.GONE);
        // The cached profile may be absent, in which case the avatar, nickname and VIP label keep
        // what the layout shows; an is_vip value other than 0 or 1 also leaves the label
        // untouched.
        if (UserInfoCache.getUserInfoCache(this).getDataBean() != null) {
            UIUtils.DisplayImage(UserInfoCache.getUserInfoCache(this).getDataBean().getAvatar(), imageAvatar);
            tvNickname.setText(UserInfoCache.getUserInfoCache(this).getDataBean().getNickname());
            MyLogger.o("is_vip", "is_vip==" + UserInfoCache.getUserInfoCache(this).getDataBean().getIs_vip());
            if (UserInfoCache.getUserInfoCache(this).getDataBean().getIs_vip() == 0) {
                tvIsVip.setText("未开通");
            } else if (UserInfoCache.getUserInfoCache(this).getDataBean().getIs_vip() == 1) {
                tvIsVip.setText("已开通");
            }
        }

        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The dialog is created once and reused for every purchase; registering this activity as
        // its listener routes the chosen payment type into onPayTypeSelected.
        payDialog = new PayDialog(this);
        payDialog.setOnPayEventListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The two card cases swap the selected background and the red price colour between the cards,
     * so only the chosen plan is highlighted.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_season_card:
                vipTag = 1;
                rlSeasonCard.setBackgroundResource(R.drawable.bg_card_selected);
                rlYearCard.setBackgroundResource(R.drawable.bg_card_unselected);
                tvSeasonPrice.setTextColor(getResources().getColor(R.color.liji_material_red_500));
                tvYearPrice.setTextColor(getResources().getColor(R.color.c333333));
                break;
            case R.id.rl_year_card:
                vipTag = 2;
                rlSeasonCard.setBackgroundResource(R.drawable.bg_card_unselected);
                rlYearCard.setBackgroundResource(R.drawable.bg_card_selected);
                tvSeasonPrice.setTextColor(getResources().getColor(R.color.c333333));
                tvYearPrice.setTextColor(getResources().getColor(R.color.liji_material_red_500));
                break;
            case R.id.tv_open_vip:
                // The dialog price is a fixed string picked from vipTag, so it must stay in step
                // with the viptype sent by the request builders; balance payment is hidden for
                // this purchase.
                payDialog.setTvPayType("开通VIP");
                if (vipTag == 1) {
                    payDialog.setTvPayPrice("118");
                } else if (vipTag == 2) {
                    payDialog.setTvPayPrice("328");
                }
                payDialog.setRlBalancePay(false);
                payDialog.show();

                break;
            case R.id.tv_vip_rule:
                // Shows the membership rules page bundled in the app's assets, passing its title
                // and path as extras.
                startActivity(new Intent(this, FileReadActivity.class)
                        .putExtra("dealTitle", "面包绘本故事会员服务规则")
                        .putExtra("dealPath", "file:///android_asset/VIPAgreement.htm"));
                break;
        }
    }

    @Override
    protected void updateView() {
        super.updateView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    /**
     * Builds the WeChat order request from the plan type, app version, client name, the
     * UMENG_CHANNEL meta-data as source channel, and the cached user id and token. The reply comes
     * back tagged kids_wxvip. A null cached id/token bean throws before anything is sent.
     */
    private void requestWxPayVip() {
        Map<String, Object> mapParam = new HashMap();
        if (vipTag == 1) {
            mapParam.put("viptype", "vip90");
        } else if (vipTag == 2) {
            mapParam.put("viptype", "vip365");
        }
        mapParam.put("version", UIUtils.getVersionName(getBaseContext()));
        mapParam.put("client", "android");
        mapParam.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        mapParam.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        mapParam.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        //开始请求dialog
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://api-one.example/api/kids_wxvip", mapParam, "kids_wxvip");
    }

    /**
     * Sends the same parameters as requestWxPayVip to the Alipay endpoint under the tag
     * kids_alipay_vip, so the two replies can be told apart.
     */
    private void requestAlipayPayVip() {
        Map<String, Object> mapParam = new HashMap();
        if (vipTag == 1) {
            mapParam.put("viptype", "vip90");
        } else if (vipTag == 2) {
            mapParam.put("viptype", "vip365");
        }
        mapParam.put("version", UIUtils.getVersionName(getBaseContext()));
        mapParam.put("client", "android");
        mapParam.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        mapParam.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        mapParam.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        //开始请求dialog
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://api-two.example/api/kids_alipay_vip", mapParam, "kids_alipay_vip");

    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed first for every reply, whatever its tag, so the spinner shown by either
        // request builder does not stay up.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_wxvip".equals(event.requestTag)) {
            MyLogger.o("kids_wxvip", "event =:" + "\n" + event.response);
            Gson gson = new Gson();
            WxPayBean payBean = gson.fromJson(event.response, WxPayBean.class);
            if (payBean != null) {
                // A code of 200 means the server returned a WeChat order, whose pay_info goes to
                // PayHelper; any other code is treated as an expired login and opens
                // LoginActivity.
                if (payBean.getCode() == 200) {
                    PayHelper.getInstance().WxPay(payBean.getPay_info());
                } else {
                    TXToastUtil.getInstatnce().showMessage("登录超时,请重新登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
        } else if ("kids_alipay_vip".equals(event.requestTag)) {
            MyLogger.o("kids_alipay_vip", "event =:" + "\n" + event.response);
            try {
                // The Alipay reply is told apart by its shape: a JSON body is an error and sends
                // the user to log in again, while any other body is taken as the order string for
                // PayHelper.AliPay. Exceptions in this branch are printed and swallowed.
                boolean jsonType = UIUtils.getJSONType(event.response);
                if (jsonType) {
                    Gson gson = new Gson();
                    ReqResultBean resultBean = gson.fromJson(event.response, ReqResultBean.class);
                    TXToastUtil.getInstatnce().showMessage("登录超时,请重新登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    PayHelper.getInstance().AliPay(this, event.response);
                    // Registers this activity so the Alipay outcome reaches onSuccess or onFail.
                    PayHelper.getInstance().setIPayListener(this);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPayTypeSelected(int payType) {
        // payType 1 is WeChat and 2 is Alipay; any other value sends no request, but the dialog is
        // dismissed either way.
        if (payType == 1) {
            requestWxPayVip();
        } else if (payType == 2) {
            requestAlipayPayVip();
        }
        payDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        TXToastUtil.getInstatnce().showMessage("VIP开通成功!");
    }

    @Override
    public void onFail() {
        TXToastUtil.getInstatnce().showMessage("VIP开通失败!");
    }

    @Override
    public void onRecvNativeMessage(Object paramObject) {
        // The status must be a String, and a null or non-String message throws here. Only
        // paySuccess closes the screen; payFail and payCancel just show a toast, and other strings
        // are ignored.
        String payStatus = (String) paramObject;
        MyLogger.o("payStatus", "payStatus==" + payStatus);
        if (payStatus.equals("paySuccess")) {
            TXToastUtil.getInstatnce().showMessage("VIP开通成功!");
            finish();
        } else if (payStatus.equals("payFail")) {
            TXToastUtil.getInstatnce().showMessage("VIP开通失败!");
        } else if (payStatus.equals("payCancel")) {
            TXToastUtil.getInstatnce().showMessage("取消开通VIP!");
        }
    }
}
