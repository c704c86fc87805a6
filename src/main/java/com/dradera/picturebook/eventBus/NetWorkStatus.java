/*
 * Posted when the connectivity changes; carries whether a network is connected now.
 */
package com.dradera.picturebook.eventBus;

public class NetWorkStatus {

    private boolean available;

    public NetWorkStatus(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
