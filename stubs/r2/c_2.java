// Stands in for Bugsnag's Configuration, read from the manifest's meta-data.
package r2;

import android.os.Bundle;

import com.bugsnag.android.t_2;

public final class c_2 {
    public final Bundle metaData;
    public final t_2 d = new t_2();

    public c_2(Bundle metaData) {
        this.metaData = metaData;
    }
}
