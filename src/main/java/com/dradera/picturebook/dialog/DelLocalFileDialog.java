/*
 * Asks the user to confirm deleting an item named by the caller, with the name shown in a coloured
 * span. The caller's click listener runs only on confirm. Both buttons reach onViewClicked through
 * DelLocalFileDialog_ViewBinding, and both close the dialog.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradera.picturebook.R;

public class DelLocalFileDialog extends RxDialog {

    TextView tv_content;

    private Context mContext;
    private String content;
    private View.OnClickListener listener;

    public DelLocalFileDialog(Context context, String content, View.OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.content = content;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_del_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        setFullScreen();

        // The name is inserted into HTML markup. For content a.mp3 the text shows 确认删除a.mp3? with
        // the name coloured.
        tv_content.setText(Html.fromHtml("确认删除<font color=\"#ff8634\">"+content+"</font>?"));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_sure:
                if (listener != null) {

                    listener.onClick(view);
                }
                break;
        }
        // Runs after either button, so the listener sees the click before the dialog closes.
        dismiss();
    }
}
