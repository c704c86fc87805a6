/*
 * Shows a full-screen payment sheet with a type label, a total price, an optional balance row and
 * three payment checkboxes. Each checkbox can be selected by tapping the box itself or its row.
 * ButterKnife fills the @BindView fields and routes clicks to onViewClicked; confirming reports
 * the chosen method to OnPayEventListener as the number 1, 2 or 3. The views are bound in the
 * constructor, so the setters work right after construction. Releasing a touch outside layoutTop's
 * vertical span dismisses the dialog.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.picturebook.R;
import com.dradera.picturebook.listener.OnPayEventListener;

public class PayDialog extends RxDialog {

    /**
     * The bound fields are package-private because PayDialog_ViewBinding assigns and clears them
     * directly.
     */
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;

    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;

    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;

    @BindView(R.id.rl_balance_pay)
    RelativeLayout rlBalancePay;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.cb_balance)
    CheckBox cbBalance;

    private OnPayEventListener listener;

    public void setOnPayEventListener(OnPayEventListener listener) {
        this.listener = listener;
    }

    public PayDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_layout, null);
        ButterKnife.bind(this, view);

        setContentView(view);
        setFullScreen();
        setCanceledOnTouchOutside(true);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // As in the share dialog, layoutTop's bounds are relative to its parent and y is
                // relative to the root. Example: with a span of 200 to 800, releasing at y 100
                // dismisses and releasing at 500 does not.
                int top = layoutTop.getTop();
                int bottom = layoutTop.getBottom();
                int y1 = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y1 < top || y1 > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }


    @OnClick({R.id.iv_close, R.id.cb_weixin, R.id.rl_weixin_pay, R.id.rl_alipay_pay, R.id.tv_confirm_pay, R.id.cb_alipay, R.id.rl_balance_pay, R.id.cb_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each row id shares a branch with its checkbox id, so tapping either one selects that
            // method. After any of these three branches, exactly one of cbWeixin, cbAlipay and
            // cbBalance is checked.
            case R.id.rl_weixin_pay:
            case R.id.cb_weixin:
                cbWeixin.setChecked(true);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
                break;
            case R.id.rl_alipay_pay:
            case R.id.cb_alipay:
                cbWeixin.setChecked(false);
                cbAlipay.setChecked(true);
                cbBalance.setChecked(false);
                break;
            case R.id.rl_balance_pay:
            case R.id.cb_balance:
                cbWeixin.setChecked(false);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(true);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            // Maps the selection to a code: cbWeixin checked gives 1, cbAlipay checked gives 2,
            // and anything else, including no box checked, gives 3. The listener must be set
            // before confirming, and the dialog stays open afterwards.
            case R.id.tv_confirm_pay:
                if (cbWeixin.isChecked()) {
                    listener.onPayTypeSelected(1);
                } else if (cbAlipay.isChecked()) {
                    listener.onPayTypeSelected(2);
                } else {
                    listener.onPayTypeSelected(3);
                }
                break;
        }
    }

    public void setTvPayType(String text) {
        tvPayType.setText(text);
    }

    public void setTvPayPrice(String price) {
        // The price is inserted between a fixed prefix and suffix; for example, "12.5" appears
        // between them unchanged, with no formatting.
        tvPayPrice.setText("合计 " + price + " 元");
    }

    /**
     * GONE rather than INVISIBLE, so the hidden row takes up no space and can no longer be tapped
     * to select cbBalance.
     */
    public void setRlBalancePay(boolean isShow) {
        if (isShow) {
            rlBalancePay.setVisibility(View.VISIBLE);
        } else {
            rlBalancePay.setVisibility(View.GONE);
        }
    }

    public void setTvBalance(String balance) {
        // Only the exact string "0.0" selects the insufficient-balance text. Values such as "0",
        // "0.00" or "3.5" are shown inside the parentheses as given.
        if (balance.equals("0.0")) {
            tvBalance.setText("面包币支付(余额不足)");
        } else {
            tvBalance.setText("面包币支付(" + balance + ")");
        }
    }
}
