// Stand-in for a renamed AndroidX ActivityResultLauncher; compile-only, no job reaches it.
package androidx.activity.result;

import androidx.activity.h_2;

public final class c_2 {
    public c_2(h_2 registry, String key, h3.r_2 contract) {
    }
}
