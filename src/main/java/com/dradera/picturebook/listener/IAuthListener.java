/*
 * Reports the outcome of an authorization as success or failure, carrying no details.
 */
package com.dradera.picturebook.listener;

/**
 * 授权返回接口
 */

public interface IAuthListener {
    void onSuccess();

    void onFail();
}
