package com.evredor.utils.wavrecord;

/**
 * The WAV recorder of the feed, talk and practice recorders.
 */
public class FeedWAVAudioRecordManager extends WAVAudioRecordManager {

    public FeedWAVAudioRecordManager(String dir) {
        super(dir);
    }

    /**
     * The same value as getCurrentPath(); null before the first prepare().
     */
    public String getmCurrentPath() {
        return getCurrentPath();
    }
}
