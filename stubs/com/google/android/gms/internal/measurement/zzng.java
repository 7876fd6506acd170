// Stand-in for a Firebase measurement internal; compile-only, no job reaches it.
package com.google.android.gms.internal.measurement;

public class zzng {
    public static Object zzm() {
        return null;
    }

    public static Object zzas() {
        return null;
    }
}
