/*
 * Stand-in for LitePal (org.litepal), the ORM over Android's SQLite: the static entry points the
 * app calls. Models extend org.litepal.crud.LitePalSupport; each model class is a table named after
 * the class's simple name, with a column per declared field (see org.litepal.crud.ModelStore).
 * Conditions are written as in SQL: the first string is the where clause, the others are bound to
 * its '?' placeholders, e.g. where("book_id = ?", id).
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.ModelStore;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

public class LitePal {

    private LitePal() {
    }

    /** Opens the database (history.db) of this application; call it in Application.onCreate. */
    public static void initialize(Context context) {
        ModelStore.init(context);
    }

    /** Every stored row of this model, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelStore.find(modelClass, null, null);
    }

    /** Rows matching these conditions: finish with find(Class). */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** findAll off the main thread; listen(callback) starts it and answers on the main thread. */
    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(modelClass);
    }

    /** Deletes the rows matching the conditions (all rows without conditions); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.delete(modelClass, ModelStore.whereClause(conditions), ModelStore.whereArgs(conditions));
    }
}
