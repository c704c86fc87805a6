/* Stand-in for OkHttpUtils' callback.Callback (com.zhy:okhttputils, not served by any registry): parses a reply
   on OkHttp's thread (parseNetworkResponse); the other methods are called on the main thread, onAfter last,
   after either onResponse or onError. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onAfter(int id) {
    }

    /**
     * progress runs from 0 to 1 over total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
