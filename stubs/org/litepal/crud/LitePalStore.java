// Stand-in for LitePal's internal table and row handling: a small working ORM over
// android.database.sqlite, written from the app's calls. Public only so that org.litepal.LitePal
// and org.litepal.FluentQuery can reach it; the app does not call it.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LitePalStore {

    private static final Pattern DB_NAME = Pattern.compile("<dbname\\s+value=\"([^\"]+)\"");

    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> preparedTables = new HashSet<Class<?>>();

    private LitePalStore() {
    }

    public static synchronized void setContext(Context context) {
        appContext = context.getApplicationContext();
        // A new application (e.g. a new test) gets its own database file: drop the old handle.
        if (database != null) {
            database.close();
            database = null;
        }
        preparedTables.clear();
    }

    /**
     * Inserts the model as a new row and writes the row id into its id field.
     */
    public static synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = tableFor(modelClass);
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : fields(modelClass)) {
                if (column(field).equals("id")) {
                    idField = field;
                } else if (field.getType() == String.class) {
                    values.put(column(field), (String) field.get(model));
                } else {
                    values.put(column(field), field.getInt(model));
                }
            }
            long rowId = db.insert(table(modelClass), null, values);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                idField.setInt(model, (int) rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized <T> List<T> find(Class<T> modelClass, String where, String[] args,
                                                String orderBy) {
        SQLiteDatabase db = tableFor(modelClass);
        List<T> result = new ArrayList<T>();
        Cursor cursor = db.query(table(modelClass), null, where, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                T item = modelClass.newInstance();
                for (Field field : fields(modelClass)) {
                    int index = cursor.getColumnIndex(column(field));
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    if (field.getType() == String.class) {
                        field.set(item, cursor.getString(index));
                    } else {
                        field.setInt(item, cursor.getInt(index));
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName() + " from its table", e);
        } finally {
            cursor.close();
        }
        return result;
    }

    public static synchronized int delete(Class<?> modelClass, String where, String[] args) {
        return tableFor(modelClass).delete(table(modelClass), where, args);
    }

    /**
     * Opens the database named in assets/litepal.xml on first use and creates the model's table
     * when it is not there yet.
     */
    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        if (database == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            database = SQLiteDatabase.openOrCreateDatabase(appContext.getDatabasePath(readDbName() + ".db"), null);
        }
        if (preparedTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                if (!column(field).equals("id")) {
                    sql.append(", ").append(column(field)).append(field.getType() == String.class ? " TEXT" : " INTEGER");
                }
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    private static String readDbName() {
        try {
            InputStream in = appContext.getAssets().open("litepal.xml");
            String xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            Matcher m = DB_NAME.matcher(xml);
            if (m.find()) {
                return m.group(1);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        throw new IllegalStateException("assets/litepal.xml has no <dbname value=\"...\"/>");
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /**
     * The model's own non-static fields (the app's models hold String and int fields only).
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<Field>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }
}
