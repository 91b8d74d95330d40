// Stand-in for LitePal's LitePalSupport: the base class of the app's models in a small working ORM
// over android.database.sqlite, written from the app's calls (model.save()).
package org.litepal.crud;

public class LitePalSupport {

    /**
     * Inserts this model as a new row and stores the row id in the model's id field. Returns
     * false when the database refused the row.
     */
    public boolean save() {
        return LitePalStore.save(this);
    }
}
