/*
 * Maps a remote image or sound URL to a cached file under the exam folder of the cache directory,
 * named after the URL's MD5 encoding. It falls back to the URL itself when no such file exists.
 */
package com.evredor.exam.utils;

import com.evredor.common.AppConfiguration;
import com.evredor.utils.MD5;

import java.io.File;

public class ConvertUtils {

    public static String getLocalImagePath(String url) {
        String localPath = AppConfiguration.cacheDir + File.separator + "exam" + File.separator
                + MD5.md5Encode(url) + ".webp";
        File file = new File(localPath);
        // Callers get either a local file path or the unchanged URL, so they must accept both.
        return file.exists() ? localPath : url;
    }


    public static String getLocalSoundPath(String url) {
        String localPath = AppConfiguration.cacheDir + File.separator + "exam" + File.separator
                + MD5.md5Encode(url) + ".mp3";
        File file = new File(localPath);
        return file.exists() ? localPath : url;
    }

}
