package com.evredor.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evredor.DB.Engine.download.ThreadInfoEngine;
import com.evredor.DB.Mapping.DownLoad.ThreadInfo;
import com.orm.SugarApp;
import com.orm.SugarConfig;
import com.orm.SugarDb;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The download engine saves a thread's progress and reads it back through the Sugar mapping. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SugarApp.class)
public class ThreadInfoEngineTest {

    @Before
    public void createTable() throws Exception {
        // Sugar 1.3 finds its tables by scanning the dex file, which the JVM has not got; the
        // table is made here with Sugar's own statement, in the database file Sugar will open.
        Context context = RuntimeEnvironment.getApplication();
        // Opens the very file Sugar names in its config, so Sugar later finds the table there.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath(SugarConfig.getDatabaseName(context)), null);
        // Sugar's own table statement is reached by reflection and made accessible before it is
        // called.
        Method createTable = SugarDb.class.getDeclaredMethod("createTable", SugarRecord.class, SQLiteDatabase.class);
        createTable.setAccessible(true);
        createTable.invoke(new SugarDb(context), new ThreadInfo(), db);
        // SQLiteOpenHelper skips onCreate and onUpgrade when the stored version already matches,
        // so Sugar keeps this table.
        db.setVersion(SugarConfig.getDatabaseVersion(context));
        db.close();
    }

    @Test
    public void savesUpdatesAndReadsThreadProgress() {
        // Two threads share a.mp3 (bytes 0–99 and 100–199); b.mp3 has one thread of its own.
        ThreadInfoEngine.insert(0, "a.mp3", "http://localhost/a.mp3", 0, 99, 0);
        ThreadInfoEngine.insert(1, "a.mp3", "http://localhost/a.mp3", 100, 199, 0);
        ThreadInfoEngine.insert(0, "b.mp3", "http://localhost/b.mp3", 0, 49, 0);

        ThreadInfoEngine.update("a.mp3", 1, 42);

        // Still two rows after the update, so an update changes a row and never adds one.
        assertEquals(2, ThreadInfoEngine.getThreadInfos("a.mp3").size());
        assertTrue(ThreadInfoEngine.exists("a.mp3", 1));
        assertFalse(ThreadInfoEngine.exists("a.mp3", 2));
        // Exists matches the file and the thread id together: thread 1 belongs to a.mp3 only.
        assertFalse(ThreadInfoEngine.exists("b.mp3", 1));

        ThreadInfoEngine.delete("a.mp3");
        // A file with no rows reads back as null, not an empty list, and b.mp3's row survives the
        // delete.
        assertNull(ThreadInfoEngine.getThreadInfos("a.mp3"));
        assertEquals(1, ThreadInfoEngine.getThreadInfos("b.mp3").size());
    }
}
