/*
 * Shared constants: an intent extra key, WeChat app identifiers and a 2 KB I/O buffer size.
 */
package com.dradera.picturebook.constants;

public class Constant {

    public static final String FROMID = "fromid";
    //微信的
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_KEY = "YOUR_WX_KEY";

    public static final int IO_BUFFER_SIZE = 2 * 1024;
}
