/*
 * Plain holder that Gson fills from a search or history reply; its getters only return the parsed
 * fields.
 */
package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_search and kids_history: books lists the matching books.
 */
public class BookResultBean {
    /**
     * Gson leaves this null, not empty, when the reply has no books key, so callers must check
     * before iterating.
     */
    private List<BooksBean> books;

    public List<BooksBean> getBooks() {
        return books;
    }

    /**
     * One book of the result list.
     */
    public static class BooksBean {
        private int book_id;
        private String book_name;
        private String book_img;
        private String anchor;
        private String book_outline;

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getBook_img() {
            return book_img;
        }

        public String getAnchor() {
            return anchor;
        }

        public String getBook_outline() {
            return book_outline;
        }
    }
}
