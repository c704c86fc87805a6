/* Stand-in for the tincent framework's TXShareFileUtil (not served by any registry): the app's own
   SharedPreferences file, read and written through the application context. */
package com.tincent.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tincent.android.AbsApplication;

public class TXShareFileUtil {
    private static final String FILE_NAME = "tx_share_file";
    private static final TXShareFileUtil INSTANCE = new TXShareFileUtil();

    public static TXShareFileUtil getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    private SharedPreferences preferences() {
        return AbsApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
