package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_search_word: sw lists the hot search words, most searched first.
 */
public class HotSearchBean {
    private List<SwBean> sw;

    public List<SwBean> getSw() {
        return sw;
    }

    /**
     * One hot search word.
     */
    public static class SwBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
