// Stands in for the measurement client behind FirebaseAnalytics: keeps each logged event
// (name, parameters) in a list instead of sending it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;

import v2.Pair;

public final class zzdf {
    public final ArrayList events = new ArrayList();

    public synchronized void zza(String name, Bundle params) {
        events.add(new Pair(name, params));
    }
}
