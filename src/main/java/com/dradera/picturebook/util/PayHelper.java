/*
 * Passes a payment order to Billing.pay on the caller's thread, then hands its boolean result to
 * the main thread. WeChat results go out as an EventBus string event. Alipay results go to the
 * single listener stored in this singleton, which is read only when the posted task runs.
 */
package com.dradera.picturebook.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dradera.picturebook.constants.RxBusTags;
import com.dradera.picturebook.listener.IPayListener;
import com.dradera.picturebook.model.WxPayBean;

import org.greenrobot.eventbus.EventBus;

import billing.Billing;

/**
 * 支付：把订单交给支付服务（billing.Billing），结果随后在主线程送回。
 * 微信支付的结果以 EventBus 字符串 RxBusTags.PAY_SUCCESS / PAY_FAIL 送回，
 * 支付宝的结果交给 IPayListener（调用方在 AliPay 之后才设置监听）。
 */
public class PayHelper {

    private static PayHelper instance;

    private IPayListener listener;

    /**
     * Created lazily; synchronized so that two threads cannot create two instances.
     */
    public static synchronized PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    public void setIPayListener(IPayListener listener) {
        this.listener = listener;
    }

    /**
     * 微信支付，prepayid 为服务器生成的预支付订单号
     */
    public void WxPay(WxPayBean.PayInfoBean payInfo) {
        final boolean paid = Billing.pay(payInfo.getPrepayid());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(paid ? RxBusTags.PAY_SUCCESS : RxBusTags.PAY_FAIL);
            }
        });
    }

    /**
     * 支付宝支付，orderInfo 为服务器返回的订单字符串
     */
    public void AliPay(Activity activity, String orderInfo) {
        final boolean paid = Billing.pay(orderInfo);
        // Posting defers the callback: when AliPay runs on the main thread, a listener set right
        // after it in the same task is still seen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no listener, the result is dropped.
                if (listener == null) {
                    return;
                }
                if (paid) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        });
    }
}
