/*
 * Non-cancellable full-screen dialog that shows a message text and hands a click on its confirm
 * button to the listener given at construction.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradera.picturebook.R;

public class TipContentDialog extends RxDialog {

    private String content;
    private View.OnClickListener listener;

    TextView tv_content;

    public TipContentDialog(Context context, String content, View.OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip_content_layout, null);
        // Binding must come before the setText below, since tv_content is only assigned by the
        // binder.
        ButterKnife.bind(this, view);
        setContentView(view);
        setFullScreen();
        setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot close it, and nothing in this class dismisses
        // it, so closing depends on the listener.
        setCancelable(false);
        tv_content.setText(content);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            default:
                break;
        }
    }
}
