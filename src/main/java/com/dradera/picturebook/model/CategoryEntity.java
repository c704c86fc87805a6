package com.dradera.picturebook.model;

/**
 * One book category: an element of kids_category's tag_list (tag_id, tag_name) and a row of the
 * local category table. id is local: the position in the list as last stored, used as the pager
 * index of the category screens.
 */
public class CategoryEntity {

    private Long id;
    private String tag_id;
    private String tag_name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
