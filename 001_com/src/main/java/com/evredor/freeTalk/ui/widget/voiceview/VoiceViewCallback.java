/*
 * Receives a recording's cancel, or its file path and whole-second duration.
 */
package com.evredor.freeTalk.ui.widget.voiceview;

public interface VoiceViewCallback {
    void cancelAction();

    void sendAction(String audioPath, long duration);
}
