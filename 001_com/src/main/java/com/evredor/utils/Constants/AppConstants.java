package com.evredor.utils.Constants;

import android.os.Environment;

/**
 * Files of the short-video publishing: the working folder, the transcoded video (the caller adds
 * the suffix) and the cover taken from the first frame.
 */
public class AppConstants {
    /**
     * Read once when the class loads. The folder ends with a slash so that file names can be
     * appended directly.
     */
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/ShortVideo/";
    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded";
    public static final String FIRST_FRAME_FILE_PATH = VIDEO_STORAGE_DIR + "cover.jpg";
}
