/*
 * Event payload carrying a show flag for the navigation bar; unlike the other events here, a
 * setter lets the flag change after construction.
 */
package com.dradera.picturebook.eventBus;

public class NavBarEvent {

    private boolean showStatus;

    public NavBarEvent(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }
}
