/*
 * Bulk-inserts PersonalArrayString rows through one compiled statement inside a single
 * transaction, so a batch lands completely or not at all. Each call builds its own SugarDb helper,
 * takes the writable database and closes both in finally. Both overloads bind the same six values
 * per row. The EventBus variant differs only in posting a "setData1" event after the database is
 * closed, whether the insert succeeded or not.
 */
package com.evredor.DB.insertdao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.KuyuApplication;
import com.evredor.utils.BusEvent;
import com.orm.SugarDb;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalArrayDao {
    /**
     * sqlString needs six placeholders in this order: user, mother form id, mother form param,
     * value, old value, course main mother. An empty list commits an empty transaction.
     */
    public static void insertStatement(List<PersonalArrayString> list, String sqlString) {
        SugarDb sugarDb = new SugarDb(KuyuApplication.application);
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        try {
            db.beginTransaction();

            SQLiteStatement stat = db.compileStatement(sqlString);
            db.setLockingEnabled(false);
            // The statement is compiled once and reused. All six parameters are rebound on every
            // pass, so no value carries over from the previous row.
            for (PersonalArrayString s : list) {
                // A null field makes bindString throw, which rolls back every row of the batch.
                stat.bindString(1, s.getUser());
                stat.bindString(2, s.getMotherformid());
                stat.bindString(3, s.getMotherformparam());
                stat.bindString(4, s.getValue());
                stat.bindString(5, s.getOldvalue());
                stat.bindString(6, s.getCoursemainmother());
                stat.executeInsert();
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing, so the caller learns that the batch was rolled back.
            throw new RuntimeException(e);
        } finally {

            // Without the success mark set above, endTransaction rolls back everything inserted by
            // this call.
            db.endTransaction();
            db.setLockingEnabled(true);
            db.close();
            sugarDb.close();
        }
    }

    /**
     * This overload takes the same SQL and bindings as the one above; only the event post is
     * added.
     */
    public static void insertStatement(List<PersonalArrayString> list, String sqlString, EventBus lEventBus) {
        SugarDb sugarDb = new SugarDb(KuyuApplication.application);
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        try {
            db.beginTransaction();

            SQLiteStatement stat = db.compileStatement(sqlString);
            db.setLockingEnabled(false);
            for (PersonalArrayString s : list) {
                stat.bindString(1, s.getUser());
                stat.bindString(2, s.getMotherformid());
                stat.bindString(3, s.getMotherformparam());
                stat.bindString(4, s.getValue());
                stat.bindString(5, s.getOldvalue());
                stat.bindString(6, s.getCoursemainmother());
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
            // The post sits in finally, so it runs after a rollback too, before the
            // RuntimeException propagates.
            lEventBus.post(new BusEvent("setData1"));
        }
    }

}
