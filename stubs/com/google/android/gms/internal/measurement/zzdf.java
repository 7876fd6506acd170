// Stands in for the measurement client behind FirebaseAnalytics: keeps each logged event
// (name, parameters) in a list instead of sending it. The other members are called only by
// library code that no job reaches.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class zzdf {
    public final ArrayList events = new ArrayList();

    public synchronized void zza(String name, Bundle params) {
        events.add(new Pair(name, params));
    }

    public List zza(String origin, String propertyPrefix) { throw new UnsupportedOperationException(); }

    public void zza(String origin, String name, Bundle params) { throw new UnsupportedOperationException(); }

    public void zzb(String origin, String propertyName, Bundle properties) { throw new UnsupportedOperationException(); }

    public void zzb(String propertyName) { throw new UnsupportedOperationException(); }

    public Map zza(String origin, String propertyPrefix, boolean includeInternal) { throw new UnsupportedOperationException(); }

    public int zza(String originPackageName) { throw new UnsupportedOperationException(); }

    public void zzc(String value) { throw new UnsupportedOperationException(); }

    public String zzf() { throw new UnsupportedOperationException(); }

    public String zzg() { throw new UnsupportedOperationException(); }

    public String zzh() { throw new UnsupportedOperationException(); }

    public String zzi() { throw new UnsupportedOperationException(); }

    public long zza() { throw new UnsupportedOperationException(); }

    public void zza(Bundle defaultParams) { throw new UnsupportedOperationException(); }
}
