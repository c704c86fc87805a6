/*
 * Immutable event payload carrying one success flag fixed when the event is constructed.
 */
package com.dradera.picturebook.eventBus;

public class ExchangeEvent {

    private boolean isSuccess;

    public ExchangeEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
