// Stand-in for LitePal's internal table and row handling: a small working ORM over
// android.database.sqlite, written from the app's calls. Public only so that org.litepal.LitePal
// and org.litepal.FluentQuery can reach it; the app does not call it.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePalStore {

    private static final String TAG = "LitePal";

    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> preparedTables = new HashSet<Class<?>>();
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<Class<?>, List<Field>>();

    private LitePalStore() {
    }

    public static synchronized void setContext(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        // A new application (e.g. a new test) gets its own database file: drop the old handle.
        if (database != null) {
            database.close();
            database = null;
        }
        preparedTables.clear();
    }

    public static synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = tableFor(modelClass);
        String table = tableName(modelClass);
        Field idField = null;
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(modelClass)) {
                String column = columnName(field);
                if (column.equals("id")) {
                    idField = field;
                } else {
                    putValue(values, column, field.get(model));
                }
            }
            long id = model.baseObjId;
            if (idField != null) {
                Object idValue = idField.get(model);
                id = idValue != null ? ((Number) idValue).longValue() : 0;
            }
            if (id > 0) {
                int rows = db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
                if (rows > 0) {
                    return true;
                }
                values.put("id", id);
            }
            long rowId = db.insert(table, null, values);
            if (rowId == -1) {
                return false;
            }
            model.baseObjId = rowId;
            if (idField != null) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(model, (int) rowId);
                } else {
                    idField.set(model, rowId);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            Log.e(TAG, "save failed for " + modelClass.getName(), e);
            return false;
        }
    }

    public static synchronized <T> List<T> find(Class<T> modelClass, String where, String[] args,
                                                String orderBy) {
        SQLiteDatabase db = tableFor(modelClass);
        Map<String, Field> byColumn = new HashMap<String, Field>();
        for (Field field : fields(modelClass)) {
            byColumn.put(columnName(field), field);
        }
        List<T> result = new ArrayList<T>();
        Cursor cursor = db.query(tableName(modelClass), null, where, args, null, null, orderBy);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            String[] columns = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (int i = 0; i < columns.length; i++) {
                    String column = columns[i].toLowerCase(Locale.ROOT);
                    Field field = byColumn.get(column);
                    if (field != null) {
                        readValue(cursor, i, field, item);
                    } else if (column.equals("id") && item instanceof LitePalSupport
                            && !cursor.isNull(i)) {
                        ((LitePalSupport) item).baseObjId = cursor.getLong(i);
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + modelClass.getName() + " from its table", e);
        } finally {
            cursor.close();
        }
        return result;
    }

    public static synchronized int delete(Class<?> modelClass, String where, String[] args) {
        SQLiteDatabase db = tableFor(modelClass);
        return db.delete(tableName(modelClass), where, args);
    }

    // ---- database and tables ----

    private static SQLiteDatabase database() {
        if (database == null || !database.isOpen()) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            File file = appContext.getDatabasePath(readDbName() + ".db");
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            preparedTables.clear();
        }
        return database;
    }

    /**
     * Reads &lt;dbname value="..."/&gt; from assets/litepal.xml.
     */
    private static String readDbName() {
        InputStream in = null;
        try {
            in = appContext.getAssets().open("litepal.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "dbname".equalsIgnoreCase(parser.getName())) {
                    String value = parser.getAttributeValue(null, "value");
                    if (value != null && value.trim().length() > 0) {
                        value = value.trim();
                        if (value.toLowerCase(Locale.ROOT).endsWith(".db")) {
                            value = value.substring(0, value.length() - 3);
                        }
                        return value;
                    }
                }
                event = parser.next();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalStateException("assets/litepal.xml is not valid XML", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        throw new IllegalStateException("assets/litepal.xml has no <dbname value=\"...\"/>");
    }

    /**
     * Opens the database if needed and makes sure the model's table has every column.
     */
    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        SQLiteDatabase db = database();
        if (preparedTables.contains(modelClass)) {
            return db;
        }
        String table = tableName(modelClass);
        List<Field> fields = fields(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            String column = columnName(field);
            if (!column.equals("id")) {
                sql.append(", ").append(column).append(' ').append(sqlType(field.getType()));
            }
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<String>();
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
            String column = columnName(field);
            if (!existing.contains(column)) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " "
                        + sqlType(field.getType()));
            }
        }
        preparedTables.add(modelClass);
        return db;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /**
     * Declared non-static fields of a supported type, from the class up to (not including)
     * LitePalSupport.
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> cached = fieldCache.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Field> list = new ArrayList<Field>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        fieldCache.put(modelClass, list);
        return list;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object target)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(target, null);
            }
            return;
        }
        if (type == String.class) {
            field.set(target, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(target, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(target, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(target, cursor.getShort(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(target, cursor.getLong(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(target, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(target, cursor.getDouble(index));
        }
    }
}
