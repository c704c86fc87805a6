/* Stand-in for utilcode's LogUtils (com.blankj:utilcode; the served 1.30.x is built on AndroidX and needs
   androidx.collection and androidx.lifecycle, which do not sit beside the support library): writes its
   arguments, joined by spaces, to android.util.Log. */
package com.blankj.utilcode.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    private static String join(Object[] contents) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            text.append(i == 0 ? "" : " ").append(contents[i]);
        }
        return text.toString();
    }
}
