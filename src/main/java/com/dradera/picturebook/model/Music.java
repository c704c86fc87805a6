package com.dradera.picturebook.model;

import java.io.Serializable;

/**
 * One playable track: a book section. type 1 is an online section whose path is the audio URL
 * (an empty path marks a section that is not bought yet). id is the section id, songId the
 * section index and albumId the book id; duration is in milliseconds. coverPath is a local file
 * or a URL.
 * <p>
 * Two Musics are equal when they name the same section of the same book, so the player finds a
 * section in its list whichever caller built the object.
 */
public class Music implements Serializable {

    private int type;
    private long id;
    private long songId;
    private long albumId;
    private String title;
    private String album;
    private String path;
    private String coverPath;
    private long duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Music)) {
            return false;
        }
        Music music = (Music) o;
        return id == music.id && albumId == music.albumId;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32)) * 31 + (int) (albumId ^ (albumId >>> 32));
    }
}
