package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_elitemore (one recommendation group): code 200 means success; result lists the
 * entries.
 */
public class RecommendMoreBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One recommended entry. type says what it opens: "book" or "picbook" (a book, id type_id),
     * "tag" (a category, id type_id) or "link" (the web page link).
     */
    public static class ResultBean {
        private String type;
        private int type_id;
        private String link;
        private String title;
        private String pic;

        public String getType() {
            return type;
        }

        public int getType_id() {
            return type_id;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
