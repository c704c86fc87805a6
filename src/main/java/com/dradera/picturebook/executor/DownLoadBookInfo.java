/*
 * Immutable holder of a book's id, name, image, author and anchor strings. DownloadOnlineBook
 * parses book_id with Long.valueOf, so it must be a decimal number. It also uses book_name inside
 * the download folder and file names.
 */
package com.dradera.picturebook.executor;

public class DownLoadBookInfo {
    private String book_id;
    private String book_name;
    private String book_img;
    private String book_author;
    private String book_anchor;

    public DownLoadBookInfo(String book_id, String book_name, String book_img, String book_author, String book_anchor) {
        this.book_id = book_id;
        this.book_name = book_name;
        this.book_img = book_img;
        this.book_author = book_author;
        this.book_anchor = book_anchor;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_img() {
        return book_img;
    }

    public String getBook_author() {
        return book_author;
    }

    public String getBook_anchor() {
        return book_anchor;
    }
}
