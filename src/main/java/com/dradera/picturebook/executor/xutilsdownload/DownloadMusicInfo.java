/*
 * Holds, without change, the metadata and local paths of one downloaded track, set once through
 * the constructor and read only through getters.
 */
package com.dradera.picturebook.executor.xutilsdownload;

public class DownloadMusicInfo {
     private Long id;
    private String title;
     private String album;
     private Long albumId;
     private String artist;

     private String coverPath;
     private String musicPath;


    /**
     * The arguments come in a different order from the fields: title, artist, album, then id,
     * albumId, musicPath and coverPath. Mixing up the two Long or the two path arguments still
     * compiles.
     */
    public DownloadMusicInfo(String title, String artist, String album,  Long id,Long albumId,String musicPath,String coverPath) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.id = id;
        this.albumId=albumId;
        this.musicPath=musicPath;
        this.coverPath=coverPath;
    }

     public String getTitle() {
         return title;
     }

     public String getArtist() {
         return artist;
     }

     public String getAlbum() {
         return album;
     }

     public Long getId() {
         return id;
     }
     public Long getAlbumId() {
         return albumId;
     }

    public String getMusicPath() {
        return musicPath;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
