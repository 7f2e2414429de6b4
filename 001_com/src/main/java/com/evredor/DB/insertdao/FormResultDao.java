package com.evredor.DB.insertdao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.KuyuApplication;
import com.orm.SugarDb;

import java.util.List;

/**
 * Bulk inserter for FormResult rows in a single transaction.
 */
public class FormResultDao {

    /**
     * sqlString must hold four placeholders, bound as userid, partid, result, code; a failure on
     * any row rolls back all of them.
     */
    public static void insertStatement(List<FormResult> list, String sqlString) {
        SugarDb sugarDb = new SugarDb(KuyuApplication.application);
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        try {
            db.beginTransaction();

            // One compiled statement is reused for every row; the values are bound 1 to 4 in
            // placeholder order.
            SQLiteStatement stat = db.compileStatement(sqlString);
            for (FormResult r : list) {
                // bindString throws on null, so a null userid or partid rolls back the whole list.
                stat.bindString(1, r.getUserid());
                stat.bindString(2, r.getPartid());
                stat.bindLong(3, r.getResult());
                stat.bindLong(4, r.getCode());
                stat.executeInsert();
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            // Errors are only printed; the caller is not told that nothing was stored.
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
            sugarDb.close();
        }
    }
}
