// Stands in for toolsfinal's io.FileUtils (not on Maven Central).
package cn.finalteam.toolsfinal.io;

import java.io.File;

public class FileUtils {
    public static boolean deleteQuietly(File file) {
        return file != null && file.delete();
    }
}
