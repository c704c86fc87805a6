/*
 * Thin wrappers over android.util.Log. Every method except cc checks the isDebag flag before
 * logging, and out splits long messages into several entries.
 */
package com.dradera.picturebook.util;

import android.util.Log;

public class LogTools {
    /**
     * Static, not final and visible to the package, so code in this package can turn logging off
     * at runtime.
     */
    static boolean isDebag = true;

    public static void i(String info) {
        if (isDebag)
            Log.i("Log", info);
    }

    public static void e(Object info) {
        if (isDebag)
            Log.e("Log", info + "");
    }

    public static void i(String tag, String info) {
        if (isDebag)
            Log.i(tag, info);
    }

    public static void v(String info) {
        if (isDebag)
            Log.v("Log", info);
    }

    public static void v(String tag, String info) {
        if (isDebag)
            Log.v(tag, info);
    }

    public static void out(String tag, String msg) { //信息太长,分段打印
        //因为String的length是字符数量不是字节数量，
        // 每段最多打印3*1024个字符
        if (!isDebag)
            return;
        // A null or empty tag or message logs nothing at all.
        if (null == tag || tag.length() == 0 || null == msg || msg.length() == 0)
            return;

        int max_str_length = 1024 * 3;
        long length = msg.length();

        if (length <= max_str_length) { //长度小于等于限制直接打印
            Log.i(tag, msg);
        } else {
            // Example with 7000 characters: two pieces of 3072 are logged, leaving 856, which the
            // line after the loop prints.
            while (msg.length() > max_str_length) { //循环分段打印日志
                String logContent = msg.substring(0, max_str_length);
                msg = msg.substring(max_str_length);
                Log.i(tag, logContent);
            }
            Log.i(tag, msg);//打印剩余日志
        }
    }

    public static void cc(String msg) {
        cc("CCBB", msg);
    }

    /**
     * Logs even when isDebag is false.
     */
    public static void cc(String tag, String msg) {
        Log.i(tag, msg);
    }
}
