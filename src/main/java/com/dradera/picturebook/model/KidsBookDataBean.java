package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of the baby-mode book lists (kids_kidsbookstack, kids_myfavorite, kids_justread,
 * kids_justpurchased, kids_unread): code 1 means success; info lists the books.
 */
public class KidsBookDataBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One book cover in the grid.
     */
    public static class InfoBean {
        private int book_id;
        private String book_img;

        public int getBook_id() {
            return book_id;
        }

        public String getBook_img() {
            return book_img;
        }
    }
}
