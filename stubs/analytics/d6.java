// Stand-in for a renamed Firebase measurement service interface; compile-only, no job reaches it.
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface d6 {
    List a(String origin, String propertyPrefix);

    void c(String origin, String name, Bundle params);

    void d(String origin, String propertyName, Bundle properties);

    void e(String propertyName);

    Map f(String origin, String propertyPrefix, boolean includeInternal);

    int zza(String originPackageName);

    void zzc(String value);

    String zzf();

    String zzg();

    String zzh();

    String zzi();

    long zza();

    void zza(Bundle defaultParams);
}
