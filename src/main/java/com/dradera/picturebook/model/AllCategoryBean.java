package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of kids_category: code 1 means success, otherwise msg is shown. tag_list holds the
 * categories, which the home screen stores in the local category table.
 */
public class AllCategoryBean {
    private int code;
    private String msg;
    private List<CategoryEntity> tag_list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CategoryEntity> getTag_list() {
        return tag_list;
    }
}
