// Stands in for Bugsnag's Configuration, read from the manifest's meta-data.
package com.bugsnag.android;

import android.os.Bundle;

public final class Configuration {
    public final Bundle metaData;
    public final ConfigInternal impl = new ConfigInternal();

    public Configuration(Bundle metaData) {
        this.metaData = metaData;
    }
}
