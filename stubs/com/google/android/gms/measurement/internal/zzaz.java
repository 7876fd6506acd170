// Stand-in for a Firebase measurement internal (event parameters); compile-only, no job reaches it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzaz {
    public zzaz(Bundle params) {
    }

    public Bundle c() {
        return null;
    }
}
