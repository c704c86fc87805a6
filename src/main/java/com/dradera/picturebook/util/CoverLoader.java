/*
 * Cover bitmaps for the player views, read from Music.getCoverPath(). The path is a local file
 * (the cover cache) or, for downloaded books, the cover URL; when it is a URL, missing, not yet
 * downloaded or not an image, a plain grey square stands in. Covers are decoded at a reduced size.
 */
package com.dradera.picturebook.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.widget.AlbumUtils;

import java.io.File;

public class CoverLoader {
    private static final int THUMB_SIZE = 300;
    private static final int DEFAULT_COLOR = 0xFFCCCCCC;
    private static final int BLUR_SCALE = 16;
    private static final CoverLoader instance = new CoverLoader();

    public static CoverLoader get() {
        return instance;
    }

    private CoverLoader() {
    }

    public Bitmap loadThumb(Music music) {
        String path = music.getCoverPath();
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / THUMB_SIZE);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(DEFAULT_COLOR);
        }
        return bitmap;
    }

    /**
     * The cover cut to a circle.
     */
    public Bitmap loadRound(Music music) {
        return AlbumUtils.getCroppedBitmap(loadThumb(music));
    }

    /**
     * The cover blurred, for a page background: shrunk and stretched back with filtering.
     */
    public Bitmap loadBlur(Music music) {
        Bitmap cover = loadThumb(music);
        Bitmap small = Bitmap.createScaledBitmap(cover, Math.max(1, cover.getWidth() / BLUR_SCALE),
                Math.max(1, cover.getHeight() / BLUR_SCALE), true);
        return Bitmap.createScaledBitmap(small, cover.getWidth(), cover.getHeight(), true);
    }
}
