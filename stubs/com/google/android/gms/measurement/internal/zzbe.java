// Stand-in for a Firebase measurement internal (an event); compile-only, no job reaches it.
package com.google.android.gms.measurement.internal;

public class zzbe {
    public String c;
    public zzaz d;
    public String e;
    public long f;

    public zzbe(String name, zzaz params, String origin, long timestamp) {
    }
}
