/*
 * Receives the outcome of an async HTTP request, and onFinish does nothing unless overridden.
 */
package com.dradera.picturebook.executor.downHttp;

public abstract class HttpCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFail(Exception e);

    public void onFinish() {
    }
}
