// Stands in for the ReActiveAndroid ORM: a row of the table its subclass is annotated with.
package com.reactiveandroid;

import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.internal.TableInfo;

public abstract class Model {

    public Long getId() {
        return TableInfo.of(getClass()).getId(this);
    }

    /** Inserts the row, or replaces the stored one when the id is set; the id is set after. */
    public void save() {
        TableInfo table = TableInfo.of(getClass());
        long id = ReActiveAndroid.getDatabase(getClass()).insertWithOnConflict(table.name, null, table.toValues(this), SQLiteDatabase.CONFLICT_REPLACE);
        table.setId(this, id);
    }

    public void delete() {
        TableInfo table = TableInfo.of(getClass());
        ReActiveAndroid.getDatabase(getClass()).delete(table.name, table.primaryKeyName + " = ?", new String[] {String.valueOf(getId())});
    }
}
