/*
 * Declares start, stop and cancel hooks for a voice-recording operation.
 */
package com.evredor.freeTalk.ui.widget.voiceview;

public interface VoiceOprCallback {
    void startRecord();

    void stopRecord();

    void cancelRecord();
}
