// Stands in for the ReActiveAndroid ORM: the application context and its database configs.
package com.reactiveandroid;

import android.content.Context;

import com.reactiveandroid.internal.database.DatabaseConfig;

import java.util.Arrays;
import java.util.List;

/**
 * The Builder keeps the application context, and each addDatabaseConfigs call replaces the list
 * from an earlier call.
 */
public class ReActiveConfig {
    final Context context;
    final List<DatabaseConfig> databaseConfigs;

    private ReActiveConfig(Context context, List<DatabaseConfig> databaseConfigs) {
        this.context = context;
        this.databaseConfigs = databaseConfigs;
    }

    public static class Builder {
        private final Context context;
        private List<DatabaseConfig> databaseConfigs;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addDatabaseConfigs(DatabaseConfig... configs) {
            databaseConfigs = Arrays.asList(configs);
            return this;
        }

        public ReActiveConfig build() {
            return new ReActiveConfig(context, databaseConfigs);
        }
    }
}
