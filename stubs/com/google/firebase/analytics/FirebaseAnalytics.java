// placeholder; replaced by the statistics branch
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    public final FirebaseAnalytics a = this;

    public static FirebaseAnalytics getInstance(Context context) {
        return null;
    }

    public final void zza(String name, Bundle params) {
    }
}
