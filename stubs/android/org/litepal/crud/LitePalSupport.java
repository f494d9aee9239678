/*
 * Stand-in for LitePal (org.litepal): the base class of stored models. save() writes the object's
 * declared fields as one row of its class's table (see ModelStore).
 */
package org.litepal.crud;

public class LitePalSupport {

    /**
     * The row id once saved (0 before). Transient, so Gson and the column mapping leave it out.
     */
    transient long baseObjId;

    /**
     * Inserts this object as a new row, or, once saved, updates its row (nothing is written if the
     * row has been deleted since). Returns whether the row was written.
     */
    public boolean save() {
        return ModelStore.save(this);
    }

    /** Marks this object as never saved, so that the next save() inserts it as a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }
}
