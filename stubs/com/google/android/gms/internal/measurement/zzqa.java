// Stand-in for a Firebase measurement internal; compile-only, no job reaches it.
package com.google.android.gms.internal.measurement;

public class zzqa {
    public static Object zzd() {
        return null;
    }
}
