// Stands in for ReLinker, which loads a native library; there are none here, so it does nothing.
package com.getkeepsafe.relinker;

import android.content.Context;

public final class ReLinker {
    public void loadLibrary(Context context, String library) {
    }
}
