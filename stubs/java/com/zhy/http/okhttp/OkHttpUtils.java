/* Stand-in for OkHttpUtils (com.zhy:okhttputils, not served by any registry): GET requests built as
   OkHttpUtils.get().url(..).build().execute(callback), run by the OkHttp client given to initClient. The reply is
   parsed on OkHttp's thread by the callback; its result or error, then onAfter, are delivered on the main
   thread. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient client;

    /**
     * If initClient is never called, client stays null and execute fails, whereas the library's
     * OkHttpUtils builds a default OkHttpClient when none is given.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).build());
        }
    }

    public static class RequestCall {
        private static final int ID = 0;
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * The library's execute first calls onBefore on the main thread; this stub has no such
         * step and never reports inProgress.
         */
        public <T> void execute(final Callback<T> callback) {
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(call, e, callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code: " + response.code());
                        }
                        final T result = callback.parseNetworkResponse(response, ID);
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, ID);
                                callback.onAfter(ID);
                            }
                        });
                    } catch (Exception e) {
                        deliverError(call, e, callback);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void deliverError(final Call call, final Exception e, final Callback<?> callback) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, ID);
                    callback.onAfter(ID);
                }
            });
        }
    }
}
