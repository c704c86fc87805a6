/*
 * Immutable event payload carrying a book id and a bookmark tag id, both fixed when the event is
 * constructed.
 */
package com.dradera.picturebook.eventBus;

public class CategoryEvent {

    private Long id;        //书籍id
    private String  tag_id;//书签的id

    public CategoryEvent(Long id, String tag_id) {
        this.id = id;
        this.tag_id = tag_id;
    }

    public Long getId() {
        return id;
    }

    public String getTag_id() {
        return tag_id;
    }
}
