package com.dradera.picturebook.model;

import java.util.List;

/**
 * One element of the bare JSON array sent by kids_limitedtimefree. type_id is the book id.
 */
public class LimitedtimeFreeBean {
    private int type_id;
    private String pic;
    private String title;
    private String book_outline;
    private List<TagsBean> tags;

    public int getType_id() {
        return type_id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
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
