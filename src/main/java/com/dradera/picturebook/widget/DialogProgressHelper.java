/*
 * Keeps a single shared loading dialog, closing any visible one before showing a new one, and
 * refuses to show on an Activity that is finishing or destroyed.
 */
package com.dradera.picturebook.widget;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class DialogProgressHelper{

	private Context context;
    private LoadingDialog dialog;
    private static DialogProgressHelper instance;

    public static synchronized DialogProgressHelper getInstance(Context context) {

        if(instance==null){
            // Only the first caller's context is stored; later getInstance calls ignore their
            // argument.
            instance = new DialogProgressHelper(context);
        }

        return instance;

    }

	public DialogProgressHelper(Context context) {
		this.context = context;
	}

	public synchronized void showProgressDialog(Context context) {
		if (isValidContext(context)) {
            dismissProgressDialog();
            // Built from the method's context argument, not the stored field.
            dialog = new LoadingDialog.Builder(context).setShowMessage(false).create();
            dialog.show();
		}
	}

	public synchronized void dismissProgressDialog() {
		// The reference is cleared only when the dialog is visible; a hidden one stays referenced
		// until replaced.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
            dialog = null;
		}
	}

	private boolean isValidContext(Context c) {
        // Precondition: the context must be an Activity or null; any other Context type makes this
        // cast throw ClassCastException.
        Activity a = (Activity) c;
		if (a == null) {
			return false;
		} else {
			if (a.isDestroyed() || a.isFinishing()) {
				Log.i("YXH", "Activity is invalid. isDestoryed-->"
						+ a.isDestroyed() + " isFinishing-->"
						+ a.isFinishing());
				return false;
			}
		}
		return true;
	}
}
