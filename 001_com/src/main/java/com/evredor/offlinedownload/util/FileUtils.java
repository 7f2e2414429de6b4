package com.evredor.offlinedownload.util;

import com.evredor.common.AppConfiguration;

import java.io.File;

/**
 * Folders of the offline downloads: cacheDir/download/&lt;course code&gt;/&lt;chapter code&gt;.
 */
public class FileUtils {

    private static File courseDir(String courseCode) {
        // For example, course "c1" maps to the folder cacheDir/download/c1.
        return new File(AppConfiguration.cacheDir + File.separator + "download", courseCode);
    }

    /** The chapter's folder; the course folder above it is created, the chapter folder is not. */
    public static File getStorageDir(String courseCode, String chapterCode) {
        File course = courseDir(courseCode);
        if (!course.exists()) {
            course.mkdirs();
        }
        return new File(course, chapterCode);
    }

    /** Deletes a course's downloads with their folder. */
    public static void deleteDir(String courseCode) {
        deleteAll(courseDir(courseCode));
    }

    /** Deletes a chapter's downloads with their folder. */
    public static void deleteDir(String courseCode, String chapterCode) {
        deleteAll(new File(courseDir(courseCode), chapterCode));
    }

    /** Deletes a file, or empties a folder (the folder itself stays). */
    public static void delete(File file) {
        // If listFiles returns null for a folder, the else branch calls delete on it like a file,
        // which removes only an empty folder.
        File[] children = file != null && file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        } else if (file != null) {
            file.delete();
        }
    }

    private static void deleteAll(File file) {
        // Children go first because File.delete removes only an empty folder.
        delete(file);
        file.delete();
    }
}
