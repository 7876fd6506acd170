// Stand-in for a renamed Kotlin file helper; compile-only, no job reaches it.
package files;

import java.io.File;

public class FileUtils {
    public static String getNameWithoutExtension(File file) {
        return null;
    }
}
