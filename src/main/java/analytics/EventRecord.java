/*
 * Holds one analytics event's name, origin, parameter Bundle and timestamp as public final fields,
 * and converts between that and the measurement library's zzbe event.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzaz;
import com.google.android.gms.measurement.internal.zzbe;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static EventRecord fromEvent(zzbe event) {
        // The zzbe fields c, e and f and the Bundle from d.c() fill name, origin and timestamp in
        // this constructor's argument order.
        return new EventRecord(event.c, event.e, event.d.c(), event.f);
    }

    public final zzbe toEvent() {
        // Wraps a new Bundle copied from params, so changes to the returned event's top-level
        // entries leave this record's params untouched.
        return new zzbe(name, new zzaz(new Bundle(params)), origin, timestamp);
    }

    @Override
    public final String toString() {
        String paramsText = String.valueOf(params);
        return "origin=" + origin + ",name=" + name + ",params=" + paramsText;
    }
}
