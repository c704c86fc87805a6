/*
 * OkHttpUtils callback whose result is the response body parsed from JSON into the given class.
 */
package com.dradera.picturebook.executor.downHttp;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class JsonCallback<T> extends Callback<T> {

    private Class<T> clazz;
    private Gson gson = new Gson();

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        return gson.fromJson(response.body().string(), clazz);
    }
}
