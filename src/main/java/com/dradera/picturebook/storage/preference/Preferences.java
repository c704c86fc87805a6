/*
 * App settings kept in the default preferences.
 */
package com.dradera.picturebook.storage.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dradera.picturebook.ReaderApplication;

public class Preferences {

    private static final String MOBILE_NETWORK_DOWNLOAD = "mobile_network_download";

    /** 是否允许使用移动网络下载 */
    public static boolean enableMobileNetworkDownload() {
        // Defaults to false, so downloading over a mobile network stays off until
        // saveMobileNetworkDownload(true) has run.
        return getPreferences().getBoolean(MOBILE_NETWORK_DOWNLOAD, false);
    }

    public static void saveMobileNetworkDownload(boolean enable) {
        // apply() updates memory at once, so the next read sees the flag, while the disk write
        // finishes in the background.
        getPreferences().edit().putBoolean(MOBILE_NETWORK_DOWNLOAD, enable).apply();
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(ReaderApplication.getContext());
    }
}
