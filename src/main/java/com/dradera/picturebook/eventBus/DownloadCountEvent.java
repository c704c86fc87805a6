/*
 * Progress of a book's picture downloads: how many have completed out of the total.
 */
package com.dradera.picturebook.eventBus;

public class DownloadCountEvent {

    private int completedCount;
    private int totalCount;

    public DownloadCountEvent(int completedCount, int totalCount) {
        this.completedCount = completedCount;
        this.totalCount = totalCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
