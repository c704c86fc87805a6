/*
 * Small string values (such as the server cookie) kept in the app's own preferences file.
 */
package com.dradera.picturebook.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.picturebook.ReaderApplication;

public class SafeSharePreferenceUtils {

    private static final String FILE_NAME = "safe_share";

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences getPreferences() {
        return ReaderApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
