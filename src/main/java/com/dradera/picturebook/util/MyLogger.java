/*
 * Debug log output.
 */
package com.dradera.picturebook.util;

import android.util.Log;

public class MyLogger {

    public static void o(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs under the class, method and line where the exception was created, e.g.
     * MyLogger.o(new Exception(), "...").
     */
    public static void o(Exception e, String msg) {
        StackTraceElement element = e.getStackTrace()[0];
        String className = element.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        Log.d(tag, element.getMethodName() + "(" + element.getLineNumber() + "): " + msg);
    }
}
