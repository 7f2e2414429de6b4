package com.evredor.host;

import dalvik.system.DexFile;

import com.orm.SugarRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Sugar ORM: on a device Sugar finds its record classes by reading the app's
 * dex file; on the JVM there is none, so the entries are the class files of the app's classes
 * folder. Sugar 1.3 names a table after the class's simple name and creates each with a plain
 * CREATE TABLE, so of the record classes that share a simple name (the app carries an older copy
 * beside the one this version's screens use) only one can make the table: the copy in this
 * version's record packages ({@link #CURRENT}) is listed, the older copy is not.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String APP = "com.evredor.";

    /**
     * The record packages of the version the launcher runs: the study screen's tabs, the Improve course, its
     * lessons and the review book read and write {@code course.*} (Chapter, ChapterLockState, Course, Form, Part,
     * Slide); the splash, sign-in, the Me tab and the topics' dialect choice {@code user.*} (User, UsersDevice,
     * UserConfiguration). Their namesakes in {@code DB.Mapping}, {@code Learning}, {@code Shop} and
     * {@code DownLoad} are used only by older screens that nothing the launcher reaches starts (the older
     * UsersDevice, read by the password page behind Settings too, has the same columns). Of EditForm and
     * EditSlide only the {@code editor.*} copies are used at all (the course editor's screens).
     */
    private static final List<String> CURRENT = Arrays.asList(
            "com.evredor.DB.Mapping.course.", "com.evredor.DB.Mapping.user.", "com.evredor.DB.Mapping.editor.");

    /**
     * The file name is ignored: whichever file Sugar opens lists the same entries.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        String marker = "com/evredor/BuildConfig.class";
        String path = ShadowDexFile.class.getClassLoader().getResource(marker).getPath();
        // The root is the folder above com/. For example,
        // .../classes/com/evredor/BuildConfig.class gives .../classes.
        File root = new File(path.substring(0, path.length() - marker.length()));
        List<String> names = new ArrayList<>();
        // The prefix is the root's length plus the separator, so .../classes/com/evredor/X.class
        // becomes com.evredor.X.
        collect(root, root.getPath().length() + 1, names);
        Map<String, String> records = new HashMap<>();
        for (String name : names) {
            Class<?> type = name.startsWith(APP) ? load(name) : null;
            if (type == null || !SugarRecord.class.isAssignableFrom(type)) continue;
            String simple = type.getSimpleName();
            String other = records.get(simple);
            // For each simple name, the first copy found is kept unless a copy in a CURRENT
            // package replaces it. Of two copies outside CURRENT, the first one listed wins.
            if (other == null || current(name)) records.put(simple, name);
        }
        // only the app's own classes: on the JVM, listing the libraries' too only slows Sugar down
        List<String> entries = new ArrayList<>();
        for (String name : names) {
            if (!name.startsWith(APP)) continue;
            Class<?> type = name.startsWith(APP) ? load(name) : null;
            // Classes that are not records are all listed; of the record classes, only the copy
            // chosen above is.
            if (type == null || !SugarRecord.class.isAssignableFrom(type)
                    || name.equals(records.get(type.getSimpleName()))) entries.add(name);
        }
        return Collections.enumeration(entries);
    }

    private static Class<?> load(String name) {
        try {
            // The classes are loaded without initialising them, so no static code of the app runs.
            // Throwable is caught because a class that fails to link throws an Error, and such a
            // class is just skipped.
            return Class.forName(name, false, ShadowDexFile.class.getClassLoader());
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean current(String name) {
        // The package is taken with its trailing dot, e.g. com.evredor.DB.Mapping.course.Course
        // gives com.evredor.DB.Mapping.course.; classes in subpackages do not match.
        return CURRENT.contains(name.substring(0, name.lastIndexOf('.') + 1));
    }

    private static void collect(File dir, int prefix, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String path = f.getPath();
            if (f.isDirectory()) collect(f, prefix, names);
            else if (path.endsWith(".class") && !path.contains("$"))
                names.add(path.substring(prefix, path.length() - 6).replace(File.separatorChar, '.'));
        }
    }
}
