/*
 * Holds a single zzdf reference, fixed when constructed.
 */
package app.event;

import com.google.android.gms.internal.measurement.zzdf;

public final class ValueWrapper {
   public final zzdf value;

   public ValueWrapper(zzdf value) {
      this.value = value;
   }
}
