// Stands in for ReLinker, which loads a native library; there are none here, so it does nothing.
package i1;

import android.content.Context;

public final class c_2 {
    public void b(Context context, String library) {
    }
}
