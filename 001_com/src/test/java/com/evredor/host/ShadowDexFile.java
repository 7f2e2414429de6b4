package com.evredor.host;

import dalvik.system.DexFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Sugar ORM: on a device Sugar finds its record classes by reading the app's
 * dex file; on the JVM there is none, so the entries are the class files of the app's classes
 * folder.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        File root = new File(com.evredor.BuildConfig.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        List<String> names = new ArrayList<>();
        collect(root, root.getPath().length() + 1, names);
        return Collections.enumeration(names);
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
