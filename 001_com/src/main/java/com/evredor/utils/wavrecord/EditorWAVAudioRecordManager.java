package com.evredor.utils.wavrecord;

/**
 * The WAV recorder of the course editor, with a level for its record button.
 */
public class EditorWAVAudioRecordManager extends WAVAudioRecordManager {

    public EditorWAVAudioRecordManager(String dir) {
        super(dir);
    }

    /**
     * The same value as getCurrentPath(); null before the first prepare().
     */
    public String getmCurrentPath() {
        return getCurrentPath();
    }

    /** The input level from 1 to maxLevel. */
    public int getVoiceLevel(int maxLevel) {
        // Passes maxLevel through to voiceLevel; returns 1 while no buffer has been read yet.
        return voiceLevel(maxLevel);
    }
}
