/* Stand-in for the tincent framework's TXFileUtils (not served by any registry): directory creation. */
package com.tincent.android.utils;

import java.io.File;

public class TXFileUtils {

    /**
     * Creates the directory and any missing parents, and returns it.
     */
    public static File createDir(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir;
    }
}
