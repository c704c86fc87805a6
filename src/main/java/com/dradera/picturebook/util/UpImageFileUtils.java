/*
 * Prepares a picked picture for upload: decodes it scaled down, turns it if asked, and writes it
 * as PNG to the app's cache folder.
 */
package com.dradera.picturebook.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.dradera.picturebook.model.ImageFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UpImageFileUtils {

    /** Longest side of the uploaded picture, in pixels. */
    private static final int MAX_SIZE = 800;

    /**
     * @param uri    a plain file path, file:// or content:// uri
     * @param name   file name without extension for the copy
     * @param degree clockwise turn in degrees (0 keeps the picture as it is)
     * @return the copy's path and bitmap, or null when the picture cannot be read or written
     */
    public static ImageFile decodeFile(Uri uri, Context context, String name, int degree) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(uri, context)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try (InputStream in = open(uri, context)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File file = new File(context.getCacheDir(), name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageFile imageFile = new ImageFile();
            imageFile.path = file.getPath();
            imageFile.bitmap = bitmap;
            return imageFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static InputStream open(Uri uri, Context context) throws IOException {
        if (uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
