/*
 * Shows a full-width dialog at the bottom of the screen with one text field. When submit is
 * pressed, it passes the entered text, tagged with the type given at construction, to an
 * EditUserInfoListener. Nothing is built in the constructor: onCreate inflates the layout, finds
 * the two views, wires their listeners, then sizes the window. The listener is read when submit is
 * clicked, so it can be set at any point before that. The BackEditText's PressBackCallBack
 * dismisses the dialog.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dradera.picturebook.R;
import com.dradera.picturebook.listener.EditUserInfoListener;
import com.dradera.picturebook.widget.BackEditText;

public class EditUserInfoDialog extends AlertDialog {

    private BackEditText editText;
    private TextView tvSubmit;

    public void setEditUserInfoListener(EditUserInfoListener listener) {
        this.listener = listener;
    }

    private EditUserInfoListener listener;

    /**
     * Passed back unchanged as the first argument of editUserInfo; the dialog never inspects it.
     */
    private String type;
    /**
     * Delegates to the theme constructor with R.style.CustomDialog, so every dialog made through
     * this public constructor uses that theme.
     */
    public EditUserInfoDialog(Context context, String type) {
        this(context, R.style.CustomDialog);
        this.type = type;
    }

    protected EditUserInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because init runs here and not in the constructor, editText and tvSubmit stay null until
        // the dialog is created.
        init(getContext());
    }

    private void init(Context context) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View mView = View.inflate(context, R.layout.dialog_edit_user_info, null);
        initView(mView);
        initListener();
        setContentView(mView);

        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity make the window span the
        // screen width and sit at its lower edge.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
    }

    private void initListener() {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only on gaining focus. Clearing FLAG_ALT_FOCUSABLE_IM lets the window use
                // the input method, and SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the soft keyboard
                // to be shown.
                if (hasFocus) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        editText.setCallBack(new BackEditText.PressBackCallBack() {
            @Override
            public void callBack() {
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input such as "" shows a toast and returns without reaching the listener.
                // A lone space " " is not empty and passes.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(getContext(), "请输入修改信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.editUserInfo(type, editText.getText().toString());
                    // The field is cleared only after a listener has received the text. With no
                    // listener the input stays as typed. The dialog does not dismiss itself on
                    // submit.
                    editText.setText("");
                }
            }
        });
    }

    private void initView(View mView) {
        editText = mView.findViewById(R.id.edit_text);
        tvSubmit = mView.findViewById(R.id.tv_submit);
    }
}
