package com.dradera.picturebook.model;

/**
 * Name of one entry of the download directory, that is the name of a downloaded book.
 */
public class LocaFileName {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
