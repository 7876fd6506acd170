// Stands in for the ReActiveAndroid ORM: a SELECT on one Model table, with an optional WHERE.
package com.reactiveandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.reactiveandroid.Model;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.internal.TableInfo;

import java.util.ArrayList;
import java.util.List;

public class Select<T extends Model> {
    private final Class<T> modelClass;
    private final TableInfo table;
    private String where = "";
    private String[] args;

    private Select(Class<T> modelClass) {
        this.modelClass = modelClass;
        this.table = TableInfo.of(modelClass);
    }

    public static <T extends Model> Select<T> from(Class<T> modelClass) {
        return new Select<>(modelClass);
    }

    /** The arguments fill the ? placeholders of the clause in order, as bound parameters. */
    public Select<T> where(String where, Object... args) {
        this.where = " WHERE " + where;
        this.args = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            this.args[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public List<T> fetch() {
        return fetch("");
    }

    /** The first matching row, or null when none matches. */
    public T fetchSingle() {
        List<T> rows = fetch(" LIMIT 1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        return (int) DatabaseUtils.longForQuery(ReActiveAndroid.getDatabase(modelClass), "SELECT COUNT(*) FROM " + table.name + where, args);
    }

    private List<T> fetch(String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = ReActiveAndroid.getDatabase(modelClass).rawQuery("SELECT * FROM " + table.name + where + limit, args)) {
            while (cursor.moveToNext()) {
                rows.add(table.fromCursor(modelClass, cursor));
            }
        }
        return rows;
    }
}
