/*
 * Recursively deletes a folder tree: files are removed directly, subfolders go through the same
 * method, and the folder itself is deleted last.
 */
package app.cache;

import java.io.File;

/**
 * Clears the cache folders (ActivityTask type 3).
 */
public final class CacheUtils {
    public static int status = 0;

    public static boolean deleteDirectory(File directory) {
        // listFiles returns null for a plain file or an unreadable path; then only the final
        // delete runs, so a plain file is removed as well.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        // The children's results are ignored; only this final delete's result is returned, and it
        // is false when anything is left inside.
        return directory.delete();
    }
}
