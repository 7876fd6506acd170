/*
 * ReActiveAndroid migration from schema version 1 to version 2, registered in AlbemexApplication's
 * database config; its migrate step does nothing.
 */
package app.albemex;

import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.internal.database.migration.Migration;

public final class Migration1To2 extends Migration
{

    public Migration1To2()
    {
        super(1, 2);
    }

    // Version 2 needs no schema changes
    @Override
    public final void migrate(SQLiteDatabase sqLiteDatabase) {}
}
