package com.dradera.picturebook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dradera.picturebook.R;

/**
 * Base of the app's own dialogs: a title-less dialog on a transparent window, so each subclass
 * draws its own box inside the content view it sets.
 */
public class RxDialog extends Dialog {

    protected Context mContext;

    public RxDialog(Context context) {
        super(context, R.style.TransparentDialog);
        mContext = context;
    }

    /**
     * Stretches the window over the whole screen; call it after setContentView. Subclasses place
     * their box inside and treat taps around it as taps outside.
     */
    public void setFullScreen() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Keeps the status bar hidden while the dialog shows over a full-screen activity.
     */
    public void skipTools() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
