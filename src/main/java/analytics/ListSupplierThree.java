/*
 * Stateless Supplier singleton whose getValue returns the result of zzqa.zzd(), after reading
 * Registry.entries, which initializes Registry's class first.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzqa;

import java.util.List;

public final class ListSupplierThree implements Supplier {
    public static final ListSupplierThree INSTANCE = new ListSupplierThree();
    @Override
    public final Object getValue() {
        List entries = Registry.entries;
        return zzqa.zzd();
    }
}
