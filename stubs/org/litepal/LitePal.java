// Stand-in for LitePal's LitePal entry class: a small working ORM over android.database.sqlite,
// written from the app's calls (initialize, where, delete, deleteAll).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalStore;

public class LitePal {

    private LitePal() {
    }

    /**
     * Remembers the application context. The database named in assets/litepal.xml is opened
     * lazily on first use.
     */
    public static void initialize(Context context) {
        LitePalStore.setContext(context);
    }

    /**
     * conditions[0] is the SQL where clause, the rest are its bound "?" parameters.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * Deletes the row with the given id. Returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, long id) {
        return LitePalStore.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes every row matching the conditions (all rows when none are given). Returns the
     * number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = tail(conditions);
        }
        return LitePalStore.delete(modelClass, where, args);
    }

    /**
     * The bound parameters: every condition after the where clause, or null when there are none.
     */
    static String[] tail(String[] conditions) {
        if (conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
