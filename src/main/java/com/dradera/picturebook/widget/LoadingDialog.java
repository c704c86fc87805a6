/*
 * Builds the loading dialog: the Builder inflates the layout, shows or hides the message line,
 * then wraps the view in a LoadingDialog that uses the transparent dialog style.
 */
package com.dradera.picturebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dradera.picturebook.R;

/**
 * Small spinner box shown while a request runs. Back closes it; taps outside do not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    public static class Builder {

        private Context context;
        private boolean isShowMessage = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether the "加载中..." text shows under the spinner.
         */
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public LoadingDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            // The flag is read here, when the dialog is built, so setShowMessage must be called
            // before create(); later calls do not change a dialog already made.
            view.findViewById(R.id.tv_loading_message).setVisibility(isShowMessage ? View.VISIBLE : View.GONE);
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
