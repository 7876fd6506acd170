/*
 * Stateless Supplier singleton whose getValue returns the result of zzng.zzm(), reading
 * Registry.entries first so Registry's class is initialized.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzng;

import java.util.List;

public final class ListSupplierOne implements Supplier {
    public static final ListSupplierOne INSTANCE = new ListSupplierOne();
    @Override
    public final Object getValue() {
        List entries = Registry.entries;
        return zzng.zzm();
    }
}
