/* Stand-in for the tincent framework's TXNetworkEvent (not served by any registry): the EventBus event that
   carries one HTTP reply, matched by its request tag. */
package com.tincent.android.event;

public class TXNetworkEvent {
    public String requestTag;
    public String response;

    public TXNetworkEvent(String requestTag, int httpCode, String httpMessage, String response) {
        this.requestTag = requestTag;
        this.response = response;
    }
}
