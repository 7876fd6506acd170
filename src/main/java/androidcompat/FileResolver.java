/*
 * Maps a Uri path of the form /tag/rest to a File under the root registered for that tag in roots,
 * rejecting any result that resolves outside it.
 */
package androidcompat;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileResolver {
    public final HashMap roots = new HashMap();
    public final String authority;

    public FileResolver(final String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        // indexOf starts at 1 to skip the leading slash: for /images/a/b.png, splitIndex is 7, tag
        // is images and path is a/b.png; with no second slash substring throws.
        int splitIndex = path.indexOf('/', 1);
        final String tag = Uri.decode(path.substring(1, splitIndex));
        path = Uri.decode(path.substring(splitIndex + 1));

        // roots must be filled before use; an unknown tag fails here.
        File root = (File) roots.get(tag);
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }

        File file = new File(root, path);
        try {
            // Canonicalizing collapses .. segments and links, so a/../../x cannot pass the prefix
            // check below.
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }

        // Compare against the root with a trailing separator so a sibling directory sharing the prefix is rejected.
        String rootPath = root.getPath();
        String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        if (!file.getPath().equals(rootPath) && !file.getPath().startsWith(rootPrefix)) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        } else {
            return file;
        }
    }
}
