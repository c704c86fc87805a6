/*
 * Cover cache and download folders, and saving pictures to the gallery.
 */
package com.dradera.picturebook.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dradera.picturebook.Constants;
import com.dradera.picturebook.ReaderApplication;
import com.dradera.picturebook.httpRequest.HttpClient;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class FileUtils {

    /** 封面缓存目录 */
    public static String getAlbumDir() {
        return mkdirs(Constants.ALBUM_DIR);
    }

    /**
     * 封面文件名: "<artist> - <title>.jpg", or "<title>.jpg" without an artist
     */
    public static String getAlbumFileName(String artist, String title) {
        String name = stringFilter(title);
        if (!TextUtils.isEmpty(artist)) {
            name = stringFilter(artist) + " - " + name;
        }
        return name + ".jpg";
    }

    /**
     * Creates DOWNLOAD_BOOK_DIR/<bookName>/<sub> and returns its path.
     */
    public static String getDownLoadDir(String bookName, String sub) {
        return mkdirs(Constants.DOWNLOAD_BOOK_DIR + bookName + "/" + sub + "/");
    }

    /**
     * Deletes the folder with everything in it.
     *
     * @return true when it no longer exists
     */
    public static boolean deleteDirectory(String path) {
        delete(new File(path));
        return !new File(path).exists();
    }

    /**
     * Loads a picture from a local path or, blocking, from the network (call off the main thread).
     *
     * @return the picture, or null
     */
    public static Bitmap getLocalOrNetBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http")) {
            return BitmapFactory.decodeFile(url);
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = HttpClient.getInstance().ok.newCall(request).execute()) {
            return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveBitmapToMedia(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        MediaStore.Images.Media.insertImage(ReaderApplication.getContext().getContentResolver(), bitmap,
                "picturebook_" + System.currentTimeMillis(), null);
    }

    private static String mkdirs(String path) {
        new File(path).mkdirs();
        return path;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Characters a file name cannot hold become "_". */
    private static String stringFilter(String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }
}
