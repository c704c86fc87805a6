/*
 * Hands out the one DownloadManager of the process. Callers only use getDownloadManager, so this
 * is a plain holder rather than an Android Service.
 */
package com.dradera.picturebook.executor.xutilsdownload;

import android.content.Context;

public class DownloadService {
    private static DownloadManager downloadManager;

    private DownloadService() {
    }

    public static DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }
}
