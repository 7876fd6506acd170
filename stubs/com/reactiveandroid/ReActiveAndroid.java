// Stands in for the ReActiveAndroid ORM: opens one SQLite database per configured database class.
package com.reactiveandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.reactiveandroid.annotation.Database;
import com.reactiveandroid.internal.TableInfo;
import com.reactiveandroid.internal.database.DatabaseConfig;
import com.reactiveandroid.internal.database.migration.Migration;

import java.util.HashMap;
import java.util.Map;

public class ReActiveAndroid {
    private static final Map<Class<?>, SQLiteOpenHelper> databases = new HashMap<>();

    public static synchronized void init(ReActiveConfig config) {
        databases.clear();
        for (DatabaseConfig databaseConfig : config.databaseConfigs) {
            databases.put(databaseConfig.databaseClass, new DatabaseHelper(config.context, databaseConfig));
        }
    }

    public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> modelClass) {
        return databases.get(TableInfo.of(modelClass).databaseClass).getWritableDatabase();
    }

    /** Creates the tables of all model classes; an upgrade runs the migrations within its versions. */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        private final DatabaseConfig config;

        DatabaseHelper(Context context, DatabaseConfig config) {
            super(context, config.databaseClass.getAnnotation(Database.class).name() + ".db", null, config.databaseClass.getAnnotation(Database.class).version());
            this.config = config;
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            for (Class<?> modelClass : config.modelClasses) {
                database.execSQL(TableInfo.of(modelClass).createSql());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            for (Migration migration : config.migrations) {
                // Every migration whose range lies inside old..new runs, in the order added; for
                // an upgrade from 1 to 3, (1,2) and (2,3) both run and (0,1) does not.
                if (migration.startVersion >= oldVersion && migration.endVersion <= newVersion) {
                    migration.migrate(database);
                }
            }
        }
    }
}
