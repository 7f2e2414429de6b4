package com.evredor.host;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orm.StringUtil;
import com.orm.SugarRecord;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part for record classes that share a simple name with another (see {@link ShadowDexFile}): their
 * table is made for the copy with the most columns, so the columns of the given copy that it lacks are added.
 */
public final class SugarNamesakes {

    private SugarNamesakes() {
    }

    public static void join(SQLiteDatabase db, Class<?>... records) throws Exception {
        for (Class<?> type : records) {
            String table = SugarRecord.getTableName(type);
            Set<String> columns = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) columns.add(c.getString(1).toUpperCase());
            }
            SugarRecord<?> record = (SugarRecord<?>) type.getDeclaredConstructor().newInstance();
            for (Field field : record.getTableFields()) {
                String column = StringUtil.toSQLName(field.getName());
                if (columns.add(column.toUpperCase())) db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
            }
        }
    }
}
