// Stand-in for LitePal 1.x (org.litepal.crud.DataSupport): a model class extending it is stored in one
// table named after the class, with an autoincrement "id" column mapped to the model's id field and one
// column per non-static field of type String, int, long or boolean. Values go in as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {

    /** Inserts this object (or updates its row when it already has an id) and writes the new id back. */
    public boolean save() {
        Class<?> modelClass = getClass();
        SQLiteDatabase db = open(modelClass);
        try {
            ContentValues values = new ContentValues();
            for (Field field : columns(modelClass)) {
                String column = "\"" + field.getName() + "\"";
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(column, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column, (Long) value);
                } else {
                    values.put(column, (String) value);
                }
            }
            Field idField = idField(modelClass);
            long id = ((Number) idField.get(this)).longValue();
            if (id > 0) {
                return db.update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = db.insert(table(modelClass), null, values);
            if (id == -1) {
                return false;
            }
            if (idField.getType() == int.class) {
                idField.setInt(this, (int) id);
            } else {
                idField.setLong(this, id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** All rows (or those with the given ids), in ascending id order. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = open(modelClass);
        String selection = null;
        String[] args = null;
        if (ids.length > 0) {
            StringBuilder in = new StringBuilder("id IN (");
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "?" : ", ?");
                args[i] = String.valueOf(ids[i]);
            }
            selection = in.append(")").toString();
        }
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.query(table(modelClass), null, selection, args, null, null, "id ASC");
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(modelClass);
            fields.add(idField(modelClass));
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (type == int.class) {
                        field.setInt(model, cursor.getInt(index));
                    } else if (type == long.class) {
                        field.setLong(model, cursor.getLong(index));
                    } else {
                        field.setBoolean(model, cursor.getInt(index) != 0);
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return open(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes every row, or with conditions the rows matching conditions[0] (a where clause with ?)
     * filled with the remaining conditions as its values.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = open(modelClass);
        if (conditions.length == 0) {
            return db.delete(table(modelClass), null, null);
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return db.delete(table(modelClass), conditions[0], args);
    }

    private static String table(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName() + "\"";
    }

    /** Opens the database and makes the model's table if it is not there yet. */
    private static SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(table(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", \"").append(field.getName()).append("\" ")
                    .append(field.getType() == String.class ? "TEXT" : "INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    /** The model's id field (int or long). */
    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(modelClass.getName() + " has no id field");
    }

    /** Non-static fields of type String, int, long or boolean, other than id. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                boolean simple = type == String.class || type == int.class || type == long.class || type == boolean.class;
                if (simple && !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                        && !"id".equals(field.getName())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
