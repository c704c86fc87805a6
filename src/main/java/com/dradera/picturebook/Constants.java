/*
 * App-wide directories and flags. The directories sit under the app's external files dir (the
 * internal files dir when there is no external storage) and all end with "/", so callers append
 * names directly.
 */
package com.dradera.picturebook;

import android.content.Context;

import java.io.File;

public class Constants {

    private static final String ROOT = appRoot();

    /** 离线绘本目录: <book_name>/Audio/ 与 <book_name>/Preview/ */
    public static final String DOWNLOAD_BOOK_DIR = ROOT + "download/";
    /** 拍照/裁剪头像的临时目录 */
    public static final String IMAGE_DIR = ROOT + "image/";
    /** 协议文档目录 */
    public static final String WORDS_DIR = ROOT + "words/";
    /** 封面缓存目录 */
    public static final String ALBUM_DIR = ROOT + "album/";

    /** 首页请求了宝宝列表(我的页面的列表回调据此区分) */
    public static boolean isHomeGetBabyList;
    /** 首页发起了创建宝宝 */
    public static boolean isHomeCreateBaby;

    private static String appRoot() {
        Context context = ReaderApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }
}
