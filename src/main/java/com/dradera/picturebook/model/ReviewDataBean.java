package com.dradera.picturebook.model;

/**
 * Reply of kids_bookstar (saving a star score). The app reads nothing from it.
 */
public class ReviewDataBean {
}
