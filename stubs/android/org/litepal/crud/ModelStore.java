/*
 * Stand-in for LitePal (org.litepal): the storage behind LitePal and LitePalSupport, on Android's
 * SQLite (database file "history.db" of the application).
 *
 * A model class is a table named after its simple class name, created when first needed
 * (CREATE TABLE IF NOT EXISTS; columns for fields added later are added with ALTER TABLE). Columns:
 * "id" INTEGER PRIMARY KEY AUTOINCREMENT, then one per declared field of the class and its
 * superclasses below LitePalSupport that is neither static nor transient: String/char as TEXT,
 * int/long/short/byte/boolean (and boxes) as INTEGER, float/double (and boxes) as REAL; fields of
 * other types are not stored. A model may not declare a field named "id". Rows are read back into
 * new instances (no-argument constructor) by reflection.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Unlike LitePal, which takes the database name, version and model list from litepal.xml and
 * builds the tables when the database is created or upgraded, this stub always opens "history.db"
 * at version 1. It builds each table the first time a model class is used in a process and adds
 * columns for fields that are new since then. Its own code never drops a column, so columns of
 * removed fields stay in the table.
 */
public final class ModelStore {

    private static final String DB_NAME = "history.db";
    private static final int DB_VERSION = 1;
    private static final String ID_COLUMN = "id";

    private static SQLiteOpenHelper sHelper;
    private static final Set<Class<?>> sReadyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    private ModelStore() {
    }

    /** Opens (or reopens, for a new Application) the database. */
    public static synchronized void init(Context context) {
        if (sHelper != null) {
            try {
                sHelper.close();
            } catch (RuntimeException ignored) {
                // The old database may already be gone; the new one replaces it either way.
            }
        }
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created when a model is first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sReadyTables.clear();
    }

    /** The where clause of LitePal-style conditions (the first string), or null. */
    public static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    /** The values bound to the clause's '?' placeholders (the strings after the first), or null. */
    public static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static synchronized <T> List<T> find(Class<T> modelClass, String where, String[] args) {
        SQLiteDatabase db = database(modelClass);
        List<Field> fields = fields(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(quote(table(modelClass)), null, where, args, null, null, quote(ID_COLUMN));
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        read(cursor, index, field, model);
                    }
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow(ID_COLUMN));
                }
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public static synchronized int delete(Class<?> modelClass, String where, String[] args) {
        return database(modelClass).delete(quote(table(modelClass)), where, args);
    }

    static synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = database(modelClass);
        ContentValues values = new ContentValues();
        for (Field field : fields(modelClass)) {
            write(values, field, model);
        }
        String table = quote(table(modelClass));
        if (model.baseObjId > 0) {
            return db.update(table, values, quote(ID_COLUMN) + " = ?", new String[]{String.valueOf(model.baseObjId)}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        model.baseObjId = id;
        return true;
    }

    // ------------------------------------------------------------------ schema

    private static SQLiteDatabase database(Class<?> modelClass) {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (!sReadyTables.contains(modelClass)) {
            createTable(db, modelClass);
            sReadyTables.add(modelClass);
        }
        return db;
    }

    private static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = quote(table(modelClass));
        List<Field> fields = fields(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (").append(quote(ID_COLUMN)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + ' '
                        + columnType(field.getType()));
            }
        }
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String identifier) {
        return '"' + identifier + '"';
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> cached = sFields.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                // LitePal accepts a field named id (or _id) and fills it with the row id. This
                // stub throws instead, because it keeps the row id only in baseObjId.
                if (ID_COLUMN.equalsIgnoreCase(field.getName())) {
                    throw new IllegalArgumentException(modelClass.getName()
                            + " declares a field named id, which is the row id column");
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        sFields.put(modelClass, fields);
        return fields;
    }

    /**
     * Any type outside these returns null, and fields() then skips that field. So java.util.Date
     * fields and associations with other models are not stored, although LitePal maps both.
     */
    private static String columnType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    // ------------------------------------------------------------------ values

    private static void write(ContentValues values, Field field, Object model) {
        String column = field.getName();
        Object value;
        try {
            value = field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object model) {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                set(field, model, null);
            }
            return;
        }
        Object value;
        if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            if (text.isEmpty()) {
                return;
            }
            value = text.charAt(0);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            value = (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else {
            value = cursor.getDouble(index);
        }
        set(field, model, value);
    }

    private static void set(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a no-argument constructor", e);
        }
    }
}
