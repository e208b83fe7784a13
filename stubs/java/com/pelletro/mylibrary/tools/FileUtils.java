// Stand-in for the maker's widget library com.pelletro.mylibrary: file helpers.
package com.pelletro.mylibrary.tools;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file, or the folder with everything in it. A missing path is left alone.
     */
    public static void delete_File(String path) {
        delete(new File(path));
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

    /**
     * The last part of the path: "/a/b/c.pdf" gives "c.pdf".
     */
    public static String Path_FileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
