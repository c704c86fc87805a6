/* Stand-in for the tincent framework's TXToastUtil (not served by any registry): shows a short Toast with the
   application context, on the main thread whichever thread asks. */
package com.tincent.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tincent.android.AbsApplication;

public class TXToastUtil {
    private static final TXToastUtil INSTANCE = new TXToastUtil();

    public static TXToastUtil getInstatnce() {
        return INSTANCE;
    }

    public void showMessage(int resId) {
        showMessage(AbsApplication.getInstance().getString(resId));
    }

    public void showMessage(final String message) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AbsApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
