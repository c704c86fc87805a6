/*
 * Reports a payment's outcome through separate success and failure callbacks, carrying no data.
 */
package com.dradera.picturebook.listener;

public interface IPayListener {

    void onSuccess();

    void onFail();
}
