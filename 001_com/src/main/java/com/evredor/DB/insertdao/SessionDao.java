/*
 * Bulk-inserts Session rows in one transaction, using a single compiled statement that is rebound
 * for each row. Every call opens and closes its own database helper.
 */
package com.evredor.DB.insertdao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evredor.DB.Mapping.StudySession.Session;
import com.evredor.KuyuApplication;
import com.orm.SugarDb;

import java.util.List;

public class SessionDao {

    public static void insertStatement(List<Session> list, String sqlString) {
        SugarDb sugarDb = new SugarDb(KuyuApplication.application);
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        try {
            db.beginTransaction();

            SQLiteStatement stat = db.compileStatement(sqlString);
            db.setLockingEnabled(false);
            for (Session s : list) {
                // Placeholders are bound in order: user id, course code, theme, chapter, part id,
                // finished.
                stat.bindString(1, s.getUserid());
                stat.bindString(2, s.getCoursecode());
                stat.bindString(3, s.getTheme());
                stat.bindString(4, s.getChapter());
                stat.bindString(5, s.getPartid());
                stat.bindString(6, s.getFinished());
                stat.executeInsert();
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            // The exception is printed and not rethrown. The unmarked transaction rolls back every
            // row, yet the method returns normally and the caller gets no sign of the rollback.
            e.printStackTrace();
        } finally {

            db.endTransaction();
            db.setLockingEnabled(true);
            db.close();
            sugarDb.close();
        }
    }

}
