/*
 * Stand-in for LitePal (org.litepal): the query that LitePal.where(...) starts.
 */
package org.litepal;

import org.litepal.crud.ModelStore;

import java.util.List;

public class FluentQuery {

    private final String mWhere;
    private final String[] mArgs;

    FluentQuery(String[] conditions) {
        mWhere = ModelStore.whereClause(conditions);
        mArgs = ModelStore.whereArgs(conditions);
    }

    /** The rows of this model that match, oldest first. */
    public <T> List<T> find(Class<T> modelClass) {
        return ModelStore.find(modelClass, mWhere, mArgs);
    }
}
