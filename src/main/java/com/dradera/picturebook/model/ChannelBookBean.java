package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_channel (books of one category tag): code 1 means success, otherwise msg is
 * shown.
 */
public class ChannelBookBean {
    private int code;
    private String msg;
    private List<BooksBean> books;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    /**
     * One book of the category.
     */
    public static class BooksBean {
        private int book_id;
        private String book_name;
        private String book_img;

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getBook_img() {
            return book_img;
        }
    }
}
