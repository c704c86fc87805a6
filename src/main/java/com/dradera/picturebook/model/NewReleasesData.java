package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_newest (one page of the newest books). next_offset is the offset of the
 * following page and total the number of books.
 */
public class NewReleasesData {
    private int total;
    private int next_offset;
    private List<BooksBean> books;

    public int getTotal() {
        return total;
    }

    public int getNext_offset() {
        return next_offset;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    /**
     * One new book with its tags.
     */
    public static class BooksBean {
        private int book_id;
        private String book_name;
        private String book_img;
        private String book_outline;
        private List<TagsBean> tags;

        public int getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getBook_img() {
            return book_img;
        }

        public String getBook_outline() {
            return book_outline;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * One tag shown under the book.
         */
        public static class TagsBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
