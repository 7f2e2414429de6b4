/*
 * Bulk-inserts Part rows into the Sugar ORM SQLite database inside one transaction, so a batch is
 * either committed whole or rolled back whole. A caller-supplied SQL statement is compiled once
 * and its parameters are rebound for each row. Each call opens its own helper and database and
 * closes both in finally. The EventBus overload also binds the course code as a fifth parameter
 * and posts a "setData1" event once the database is closed.
 */
package com.evredor.DB.insertdao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.KuyuApplication;
import com.evredor.utils.BusEvent;
import com.orm.SugarDb;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PartDao {

    /**
     * sqlString's ? placeholders take, in order, user, chapter code, part id and downloaded. An
     * empty list commits an empty transaction and inserts nothing.
     */
    public static void insertStatement(List<Part> list, String sqlString) {
        SugarDb sugarDb = new SugarDb(KuyuApplication.application);
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        try {
            db.beginTransaction();

            SQLiteStatement stat = db.compileStatement(sqlString);
            db.setLockingEnabled(false);
            for (Part s : list) {
                // Android's bindString throws on a null value, so a Part with any null field
                // aborts the loop and rolls back the whole batch.
                stat.bindString(1, s.getUser());
                stat.bindString(2, s.getChaptercode());
                stat.bindString(3, s.getPartid());
                stat.bindString(4, s.getDownloaded());
                stat.executeInsert();
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing, so the caller learns that the batch was rolled back.
            throw new RuntimeException(e);
        } finally {

            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // undoes every row inserted so far.
            db.endTransaction();
            db.setLockingEnabled(true);
            db.close();
            sugarDb.close();
        }
    }

    /**
     * This overload needs a five-placeholder statement whose fifth value is the course code, so
     * the first overload's SQL cannot be reused here.
     */
    public static void insertStatement(List<Part> list, String sqlString, EventBus lEventBus) {
        SugarDb sugarDb = new SugarDb(KuyuApplication.application);
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        try {
            db.beginTransaction();

            SQLiteStatement stat = db.compileStatement(sqlString);
            db.setLockingEnabled(false);
            for (Part s : list) {
                stat.bindString(1, s.getUser());
                stat.bindString(2, s.getChaptercode());
                stat.bindString(3, s.getPartid());
                stat.bindString(4, s.getDownloaded());
                stat.bindString(5, s.getCoursecode());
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
            // The event is posted from finally, so subscribers hear of both commit and rollback,
            // and they hear before a rethrown exception reaches the caller.
            lEventBus.post(new BusEvent("setData1"));
        }
    }

}
