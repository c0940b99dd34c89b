/*
 * Stand-in for LitePal's query (not served): runs the where clause with its values as parameters
 * and fills one object per row, matching columns to fields by name.
 */
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        String where = conditions.length > 0 ? " where " + conditions[0] : "";
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        try (Cursor cursor = LitePal.getDatabase().rawQuery("select * from " + modelClass.getSimpleName() + where, args)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : modelClass.getDeclaredFields()) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column < 0) {
                        continue;
                    }
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    // Only int, long and String fields are filled here, and fields of any other
                    // type keep their default value, unlike LitePal, which also reads types such
                    // as boolean, double and Date.
                    if (type == int.class) {
                        field.setInt(model, cursor.getInt(column));
                    } else if (type == long.class) {
                        field.setLong(model, cursor.getLong(column));
                    } else if (type == String.class) {
                        field.set(model, cursor.getString(column));
                    }
                }
                result.add(model);
            }
        } catch (SQLiteException e) {
            // No such table yet: nothing stored.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
