/*
 * Cuts a bitmap to a round crop by masking: a filled circle is drawn first, then the source is
 * drawn through it with SRC_IN, so only pixels inside the circle keep colour.
 */
package com.dradera.picturebook.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Bitmap helpers for the rotating album covers.
 */
public class AlbumUtils {

    private AlbumUtils() {
    }

    /**
     * The largest centred circle of the bitmap, on a transparent square.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offsets are zero or negative and centre the source on the square; e.g. 400x300 gives
        // size 300 and an x offset of -50, so the middle 300 columns show.
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return output;
    }
}
