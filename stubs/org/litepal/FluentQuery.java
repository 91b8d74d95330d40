// Stand-in for LitePal's FluentQuery: the where(...).order(...).find(...) chain of a small
// working ORM over android.database.sqlite, written from the app's calls.
package org.litepal;

import org.litepal.crud.LitePalStore;

import java.util.List;

public class FluentQuery {

    private final String where;
    private final String[] args;
    private String orderBy;

    FluentQuery(String[] conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = LitePal.tail(conditions);
        } else {
            where = null;
            args = null;
        }
    }

    /**
     * SQL order clause, e.g. "id desc".
     */
    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    /**
     * Runs the query against the model's table and builds one instance per row.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.find(modelClass, where, args, orderBy);
    }
}
