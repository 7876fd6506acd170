// Stands in for the ReActiveAndroid ORM: the table, id field and column fields of a Model class.
package com.reactiveandroid.internal;

import android.content.ContentValues;
import android.database.Cursor;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a Model class's annotations once by reflection and caches them per class; save, delete and
 * Select all go through it to build SQL, values and rows.
 */
public class TableInfo {
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    public final String name;
    public final Class<?> databaseClass;
    public final String primaryKeyName;
    private final Field primaryKey;
    private final Map<String, Field> columns = new LinkedHashMap<>();

    public static synchronized TableInfo of(Class<?> modelClass) {
        TableInfo table = tables.get(modelClass);
        if (table == null) {
            table = new TableInfo(modelClass);
            tables.put(modelClass, table);
        }
        return table;
    }

    private TableInfo(Class<?> modelClass) {
        Table table = modelClass.getAnnotation(Table.class);
        name = table.name();
        databaseClass = table.database();
        Field id = null;
        // Only fields declared on the class itself are seen, not inherited ones, and without a
        // @PrimaryKey field the name lookup below throws NullPointerException.
        for (Field field : modelClass.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                id = field;
            } else if (field.isAnnotationPresent(Column.class)) {
                columns.put(field.getAnnotation(Column.class).name(), field);
            }
        }
        primaryKey = id;
        primaryKeyName = id.getAnnotation(PrimaryKey.class).name();
    }

    /** Strings are TEXT; ints, booleans and Model references (their row id) are INTEGER. */
    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + name + " (" + primaryKeyName + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            sql.append(", ").append(column.getKey()).append(column.getValue().getType() == String.class ? " TEXT" : " INTEGER");
        }
        return sql.append(")").toString();
    }

    public Long getId(Model model) {
        try {
            return (Long) primaryKey.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void setId(Model model, Long id) {
        try {
            primaryKey.set(model, id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The id is left out while it is null, so the row gets a new one. */
    public ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        if (getId(model) != null) values.put(primaryKeyName, getId(model));
        try {
            for (Map.Entry<String, Field> column : columns.entrySet()) {
                Object value = column.getValue().get(model);
                if (value == null) {
                    values.putNull(column.getKey());
                } else if (value instanceof Model) {
                    values.put(column.getKey(), ((Model) value).getId());
                } else if (value instanceof String) {
                    values.put(column.getKey(), (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column.getKey(), (Boolean) value ? 1 : 0);
                } else {
                    // Any other value is cast to Integer, so in this stub a column can hold only a
                    // String, a Boolean, an Integer or a Model.
                    values.put(column.getKey(), (Integer) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** A Model-typed column is read back as the row its stored id points at, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            setId(model, cursor.getLong(cursor.getColumnIndexOrThrow(primaryKeyName)));
            for (Map.Entry<String, Field> column : columns.entrySet()) {
                int index = cursor.getColumnIndexOrThrow(column.getKey());
                Field field = column.getValue();
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    continue;
                } else if (Model.class.isAssignableFrom(type)) {
                    Class<? extends Model> referenced = (Class<? extends Model>) type;
                    // Each referenced row costs one more query, run while the outer cursor is
                    // still open.
                    field.set(model, Select.from(referenced).where(of(referenced).primaryKeyName + " = ?", cursor.getLong(index)).fetchSingle());
                } else if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == boolean.class) {
                    field.setBoolean(model, cursor.getInt(index) != 0);
                } else {
                    field.setInt(model, cursor.getInt(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
