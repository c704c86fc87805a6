/*
 * Pairs an image path with a bitmap; both are public fields that start as null.
 */
package com.dradera.picturebook.model;

import android.graphics.Bitmap;

public class ImageFile {
    public String path;
    public Bitmap bitmap;
}
