/*
 * Listing of local download folders.
 */
package com.dradera.picturebook.util;

import com.dradera.picturebook.model.LocaFileName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicUtils {

    /**
     * @return one entry per file or folder directly inside dir, or null when dir does not exist
     */
    public static List<LocaFileName> getFilesAllName(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        List<LocaFileName> names = new ArrayList<>();
        for (File file : files) {
            LocaFileName name = new LocaFileName();
            name.setName(file.getName());
            names.add(name);
        }
        return names;
    }
}
