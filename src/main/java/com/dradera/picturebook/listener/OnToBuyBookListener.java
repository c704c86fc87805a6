/*
 * Signals a request to buy a book, passing no book details.
 */
package com.dradera.picturebook.listener;

public interface OnToBuyBookListener {
    void onBuyBookListener();
}
