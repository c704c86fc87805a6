/*
 * Shows a full-screen purchase prompt with text supplied by the caller, a cancel button that
 * closes it and a confirm button that calls OnToBuyBookListener. The listener is set after
 * construction through setOnToBuyBookListener. Confirm does not dismiss, so closing the dialog
 * after confirming is left to the caller.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradera.picturebook.R;
import com.dradera.picturebook.listener.OnToBuyBookListener;

public class BuyBookTipDialog extends RxDialog {

    LinearLayout layout_buy;
    TextView tv_content;
    TextView tv_cancel;
    TextView tv_confirm;

    private OnToBuyBookListener listener;
    private String tipContent;

    public void setOnToBuyBookListener(OnToBuyBookListener listener) {
        this.listener = listener;
    }

    /**
     * tipContent is stored before initView because initView writes it into tv_content.
     */
    public BuyBookTipDialog(Context context, String content) {
        super(context);
        this.tipContent = content;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy_book_tip, null);
        // Binding before setContentView works because the views are found in the inflated view
        // passed in, not in the window.
        ButterKnife.bind(this, view);
        setContentView(view);

        setFullScreen();
        setCanceledOnTouchOutside(false);

        tv_content.setText(tipContent);

        // Touches outside the content are consumed without dismissing the dialog
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = layout_buy.getTop();
                int bottom = layout_buy.getBottom();
                int Y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Y < top || Y > bottom) {
                    }
                }
                return true;
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping confirm before a listener has been set does nothing.
                if (listener != null) {
                    listener.onBuyBookListener();
                }
            }
        });
    }


}
