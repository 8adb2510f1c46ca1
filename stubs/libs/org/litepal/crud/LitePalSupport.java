// Stand-in for LitePal's model base class: save() inserts the row, or updates it once it has an id.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private long id;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                // Every value is stored as text in untyped columns, with booleans as "1" or "0".
                // LitePal stores numbers and booleans in typed columns.
                values.put(field.getName().toLowerCase(), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = LitePal.tableName(getClass());
        if (id > 0) {
            return LitePal.database(getClass()).update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        id = LitePal.database(getClass()).insert(table, null, values);
        return id > 0;
    }
}
