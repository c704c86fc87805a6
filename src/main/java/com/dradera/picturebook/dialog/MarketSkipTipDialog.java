/*
 * Shows a full-screen tip with three choices. ButterKnife routes each choice to onViewClicked,
 * which hands the clicked view to the caller's listener so the listener can tell the choices apart
 * by id. Touches outside the dialog do not cancel it, and it never dismisses itself.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.picturebook.R;

public class MarketSkipTipDialog extends RxDialog {
    private View.OnClickListener listener;

    public MarketSkipTipDialog(Context mContext, View.OnClickListener listener) {
        super(mContext);
        // mContext is not declared in this class; it comes from RxDialog.
        this.mContext = mContext;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_market_skip_tip_layout, null);
        ButterKnife.bind(this, view);

        setContentView(view);
        setFullScreen();
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_to_market, R.id.tv_next_tip, R.id.tv_never_tip})
    public void onViewClicked(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
