/*
 * Shows the current balance and a list of fixed recharge amounts; tapping an amount opens
 * PayDialog, whose choice sends an order request to one of two payment endpoints. Replies come
 * back in onRecvNetworkResponse by request tag: the "kids_alipay_pay" body is handed to PayHelper
 * with this activity as IPayListener (onSuccess/onFail), while a "kids_wxpay" reply starts
 * PayHelper.WxPay, whose outcome arrives as a string in onRecvNativeMessage. Both success paths
 * add the recharged amount to the displayed balance locally. The selected amount in rechargeFenbei
 * is shared state that must be set by a list tap before any request or balance update.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.RechargeAdapter;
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
import com.dradera.picturebook.util.Utils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity implements OnPayEventListener, IPayListener {

    CommonToolBar myToolbar;
    TextView tvFenbei;
    RecyclerView recyclerView;

    private RechargeAdapter adapter;
    /**
     * Entries come from the recharge_text string array and must parse as integers, since the
     * requests and balance updates call Integer.parseInt on the chosen one.
     */
    private List<String> rechargeList = new ArrayList<>();
    private String rechargeFenbei;

    /**
     * Created once in initView and reused for every selection; its callback is onPayTypeSelected.
     */
    private PayDialog payDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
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
    protected void initData() {
        // With no cached user info the balance view keeps whatever text the layout gives it.
        if (UserInfoCache.getUserInfoCache(this).getDataBean()!=null){
            tvFenbei.setText(String.valueOf(UserInfoCache.getUserInfoCache(this).getDataBean().getFenbei()));
        }
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("面包币充值");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hidden, though its text, colour and click target are still configured.
        myToolbar.getmRightTextView().setVisibility(View.GONE);
        myToolbar.getmRightTextView().setText("消费记录");
        myToolbar.getmRightTextView().setTextColor(UIUtils.getColor(R.color.cff8634));
        myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeActivity.this, ConsumeRecordActivity.class));
            }
        });
        initRecyclerView();
        payDialog = new PayDialog(this);
        payDialog.setOnPayEventListener(this);
    }

    private void initRecyclerView() {
        // Arrays.asList gives a fixed-size list backed by the resource array; adapter positions
        // index straight into it.
        rechargeList = Arrays.asList(getResources().getStringArray(R.array.recharge_text));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //这里用线性显示 类似于listview
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RechargeAdapter(rechargeList);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for the later request and for the local balance update after payment.
                rechargeFenbei = rechargeList.get(position);
                payDialog.setTvPayType("面包币充值");
                payDialog.setTvPayPrice( rechargeFenbei);
                payDialog.setRlBalancePay(false);
                payDialog.show();
            }
        });
    }

    /**
     * 支付宝充值
     */
    private void requestAlipayRecharge() {
        Map<String, Object> map = new HashMap<>();
        // The chosen entry is multiplied by 10 before sending, e.g. "6" becomes 60; an entry that
        // is not an integer throws NumberFormatException here.
        map.put("fenbei", Integer.parseInt(rechargeFenbei)*10);
        map.put("version", UIUtils.getVersionName(getBaseContext()));
        map.put("client", "android");
        map.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://wx.storyapp.example/api/kids_alipay_pay", map, "kids_alipay_pay");
    }

    /**
     * 微信充值
     */
    private void requestWxPayRecharge() {
        Map<String, Object> map = new HashMap<>();
        map.put("fenbei",Integer.parseInt(rechargeFenbei)*10);
        map.put("version", UIUtils.getVersionName(getBaseContext()));
        map.put("client", "android");
        map.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://radio.storyapp.example/api/kids_wxpay", map, "kids_wxpay");
    }


    @Override
    protected void updateView() {
        super.updateView();
    }

    //返回充值结果
    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every reply, before the tag decides which branch runs.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_alipay_pay".equals(event.requestTag)) {
            MyLogger.o("kids_alipay_pay", "event =:\n" + event.response);
            try {
                // A body for which UIUtils.getJSONType returns true is treated as an error and
                // sends the user to log in; otherwise the raw body is passed to PayHelper as
                // payment data. Any exception in either path is only printed.
                if (UIUtils.getJSONType(event.response)) {
                    ReqResultBean reqResult = new Gson().fromJson(event.response, ReqResultBean.class);
                    TXToastUtil.getInstatnce().showMessage("登录超时,请重新登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // 支付宝支付原始数据
                    PayHelper.getInstance().AliPay(this, event.response);
                    PayHelper.getInstance().setIPayListener(this);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("kids_wxpay".equals(event.requestTag)) {
            MyLogger.o("kids_wxpay", "event =:\n" + event.response);
            // Code 200 launches payment with pay_info; any other code sends the user to log in,
            // and a null bean (such as from an empty body) does nothing.
            WxPayBean wxPayBean = new Gson().fromJson(event.response, WxPayBean.class);
            if (wxPayBean != null) {
                if (wxPayBean.getCode() == 200) {
                    PayHelper.getInstance().WxPay(wxPayBean.getPay_info());
                } else {
                    TXToastUtil.getInstatnce().showMessage("登录超时,请重新登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
        }
    }

    @Override
    public void onPayTypeSelected(int payType) {
        // 开始支付
        if (payType == 1) {// 微信
            requestWxPayRecharge();
        } else if (payType == 2) {// 支付宝
            requestAlipayRecharge();
        }
        payDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        TXToastUtil.getInstatnce().showMessage("充值成功!");
        // 当前余额加上充值的数量
        double userInfo=Utils.doubleAdd(Double.parseDouble(tvFenbei.getText().toString()),Double.parseDouble(Integer.parseInt(rechargeFenbei)*10+".0"));
        tvFenbei.setText(String.valueOf(userInfo));
    }

    @Override
    public void onFail() {
        TXToastUtil.getInstatnce().showMessage("充值失败!");
    }

    //支付结果回调
    @Override
    public void onRecvNativeMessage(Object object) {
        // The message is cast to String and compared to three status values; any other string is
        // ignored.
        String payStatus = (String) object;
        MyLogger.o("payStatus","payStatus=="+payStatus);
        if (payStatus.equals("paySuccess")) {
            TXToastUtil.getInstatnce().showMessage("充值成功!");
            // 当前余额加上充值的数量
            double userInfo=Utils.doubleAdd(Double.parseDouble(tvFenbei.getText().toString()),Double.parseDouble(Integer.parseInt(rechargeFenbei)*10+".0"));
            tvFenbei.setText(String.valueOf(userInfo));
        } else if (payStatus.equals("payFail")) {
            TXToastUtil.getInstatnce().showMessage("充值失败!");
        } else if (payStatus.equals("payCancel")) {
            TXToastUtil.getInstatnce().showMessage("取消充值!");
        }
    }
}
