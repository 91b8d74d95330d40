// Stand-in for LitePal's LitePalSupport: the base class of the app's models in a small working ORM
// over android.database.sqlite, written from the app's calls (model.save()).
package org.litepal.crud;

public class LitePalSupport {

    /**
     * Row id for models that declare no id field of their own.
     */
    long baseObjId;

    /**
     * Inserts this model as a new row (or updates its row when it already has an id > 0) and
     * stores the row id back into the model's id field. Returns false when the database refused
     * the row.
     */
    public boolean save() {
        return LitePalStore.save(this);
    }
}
