package obnotix.android.shared.chordfinder;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands shared chord images to other apps through a content uri (paths in res/xml/file_paths.xml).
 */
public class ChordFinderFileProvider extends FileProvider {

    /**
     * The file must lie under a path from file_paths.xml, and authority must be this provider's;
     * otherwise getUriForFile throws IllegalArgumentException.
     */
    public static Uri getShareUri(Context context, File file, String authority) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
