/*
 * Wraps the OkHttpUtils library for two GET requests: one parses a JSON body into DownloadInfo,
 * and the other saves the body to a file. The static block installs one shared OkHttpClient, with
 * 10-second connect, read and write timeouts and an HttpInterceptor, before the first request from
 * this class. Each library callback is forwarded to an HttpCallback: onResponse goes to onSuccess,
 * onError goes to onFail, and onAfter goes to onFinish.
 */
package com.dradera.picturebook.executor.downHttp;

import com.dradera.picturebook.model.DownloadInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpClient {
    static {
        //Okhttp客户端
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpInterceptor())
                .build();
        // Runs once, when the class is first used, so every later OkHttpUtils request uses this
        // client.
        OkHttpUtils.initClient(okHttpClient);
    }

    public static void getMusicDownloadInfo(String url, final HttpCallback<DownloadInfo> callback) {
        OkHttpUtils.get().url(url).build()
                .execute(new JsonCallback<DownloadInfo>(DownloadInfo.class) {
                    @Override
                    public void onAfter(int id) {
                        callback.onFinish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e);
                    }

                    @Override
                    public void onResponse(DownloadInfo response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * 下载封面
     */
    public static void downloadFile(String url, String path, String fileName, final HttpCallback<File> callback) {
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void onAfter(int id) {
                        if (null != callback) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != callback) {
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (null != callback) {
                            callback.onSuccess(response);
                        }
                    }

                });
    }
}
