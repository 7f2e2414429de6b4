/*
 * Bulk-inserts Theme rows through one compiled, reused statement inside a single transaction, so a
 * batch either commits whole or rolls back whole. Each call opens a fresh SugarDb helper and
 * closes it and its database in finally. A failure is printed and rethrown as a RuntimeException.
 * The EventBus overload runs the same insert and then posts a "setData1" event.
 */
package com.evredor.DB.insertdao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evredor.DB.Mapping.Learning.Theme;
import com.evredor.KuyuApplication;
import com.evredor.utils.BusEvent;
import com.orm.SugarDb;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThemeDao {

    /**
     * sqlString takes three placeholders: courses code, theme code, then user. An empty list
     * commits an empty transaction.
     */
    public static void insertStatement(List<Theme> list, String sqlString) {
        SugarDb sugarDb = new SugarDb(KuyuApplication.application);
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        try {
            db.beginTransaction();

            SQLiteStatement stat = db.compileStatement(sqlString);
            db.setLockingEnabled(false);
            for (Theme theme : list) {
                // bindString rejects null, so one Theme with a null code aborts and rolls back the
                // whole batch.
                stat.bindString(1, theme.getCoursescode());
                stat.bindString(2, theme.getCode());
                stat.bindString(3, theme.getUser());
                stat.executeInsert();
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing, so the caller learns that the batch was rolled back.
            throw new RuntimeException(e);
        } finally {

            // Rows are committed only when setTransactionSuccessful ran; otherwise all of them are
            // rolled back.
            db.endTransaction();
            db.setLockingEnabled(true);
            db.close();
            sugarDb.close();
        }
    }

    /**
     * This overload uses the same SQL and bindings as the one above, plus a completion event.
     */
    public static void insertStatement(List<Theme> list, String sqlString, EventBus lEventBus) {
        SugarDb sugarDb = new SugarDb(KuyuApplication.application);
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        try {
            db.beginTransaction();

            SQLiteStatement stat = db.compileStatement(sqlString);
            db.setLockingEnabled(false);
            for (Theme theme : list) {
                stat.bindString(1, theme.getCoursescode());
                stat.bindString(2, theme.getCode());
                stat.bindString(3, theme.getUser());
                stat.executeInsert();
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {

            db.endTransaction();
            db.setLockingEnabled(true);
            db.close();
            sugarDb.close();
            // The event is posted in finally, after the database is closed, on success and on
            // rollback alike.
            lEventBus.post(new BusEvent("setData1"));
        }
    }

}
