/*
 * Immutable event payload wrapping a single Long id supplied at construction.
 */
package com.dradera.picturebook.eventBus;

public class DownLoadAlbumId {
    private Long loadId;

    public DownLoadAlbumId(Long loadId) {
        this.loadId = loadId;
    }

    public Long getLoadId() {
        return loadId;
    }
}
