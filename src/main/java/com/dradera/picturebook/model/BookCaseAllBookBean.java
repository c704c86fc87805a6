package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_bookstack (the user's bookshelf): code 1 means success; info lists the books.
 */
public class BookCaseAllBookBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One book on the shelf.
     */
    public static class InfoBean {
        private int book_id;
        private String book_name;
        private String book_img;
        /**
         * Status text shown when the book is not downloaded.
         */
        private String book_status_string;
        /**
         * 1 when the book's folder exists in the download directory; set by the app after
         * matching the folder names, 0 otherwise.
         */
        private int isDownLoad;

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getBook_img() {
            return book_img;
        }

        public String getBook_status_string() {
            return book_status_string;
        }

        public int getIsDownLoad() {
            return isDownLoad;
        }

        public void setIsDownLoad(int isDownLoad) {
            this.isDownLoad = isDownLoad;
        }
    }
}
