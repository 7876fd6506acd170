// Stand-in for a Firebase measurement internal (the analytics service client); compile-only, no job reaches it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzdf {
    List zza(String origin, String propertyPrefix);

    void zza(String origin, String name, Bundle params);

    void zzb(String origin, String propertyName, Bundle properties);

    void zzb(String propertyName);

    Map zza(String origin, String propertyPrefix, boolean includeInternal);

    int zza(String originPackageName);

    void zzc(String value);

    String zzf();

    String zzg();

    String zzh();

    String zzi();

    long zza();

    void zza(Bundle defaultParams);
}
