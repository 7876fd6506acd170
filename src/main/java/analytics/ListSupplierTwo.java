/*
 * Stateless Supplier singleton whose getValue returns the result of zzng.zzas(), reading
 * Registry.entries first so Registry's class is initialized.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzng;

import java.util.List;

public final class ListSupplierTwo implements Supplier {
    public static final ListSupplierTwo INSTANCE = new ListSupplierTwo();
    @Override
    public final Object getValue() {
        List entries = Registry.entries;
        return zzng.zzas();
    }
}
