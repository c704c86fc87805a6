/*
 * Queue of audio downloads for offline books. Each queued file is fetched in turn through
 * downHttp.HttpClient (OkHttp with HttpInterceptor) and written to its target path; the next one
 * starts when the previous one has finished, whether it succeeded or failed. The queue lives in
 * memory only. Call it from the main thread; HttpClient reports there too.
 */
package com.dradera.picturebook.executor.xutilsdownload;

import android.text.TextUtils;

import com.lidroid.xutils.exception.DbException;
import com.dradera.picturebook.executor.downHttp.HttpCallback;
import com.dradera.picturebook.executor.downHttp.HttpClient;
import com.dradera.picturebook.model.Music;

import java.io.File;
import java.util.LinkedList;

public class DownloadManager {
    private final LinkedList<Task> queue = new LinkedList<>();
    private boolean downloading;

    private static class Task {
        String url;
        File target;
        HttpCallback<File> callback;
    }

    DownloadManager() {
    }

    /**
     * Queues url to be saved as target. A section without an audio URL (not bought) is not
     * queued. The file is always fetched whole to exactly target: autoResume and autoRename are
     * the xUtils options the caller names, and renaming would move the file away from the path
     * the bookcase looks for. The callback may be null.
     */
    public void addNewDownload(Music music, String url, String album, long duration, String fileName,
                               String target, boolean autoResume, boolean autoRename,
                               HttpCallback<File> callback) throws DbException {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Task task = new Task();
        task.url = url;
        task.target = new File(target);
        task.callback = callback;
        queue.add(task);
        if (!downloading) {
            downloadNext();
        }
    }

    private void downloadNext() {
        final Task task = queue.poll();
        downloading = task != null;
        if (task == null) {
            return;
        }
        HttpClient.downloadFile(task.url, task.target.getParent(), task.target.getName(), new HttpCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (task.callback != null) {
                    task.callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (task.callback != null) {
                    task.callback.onFail(e);
                }
            }

            @Override
            public void onFinish() {
                if (task.callback != null) {
                    task.callback.onFinish();
                }
                downloadNext();
            }
        });
    }
}
