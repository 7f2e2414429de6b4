/*
 * States for which ExamAudioRecorder.updateState styles the controls.
 */
package com.evredor.ielts.ui.view;

public enum ExamRecorderState {
    NORMAL,
    RECORDING,
    RECORDED,
    UPLOADING,
    UPLOAD_SUCCESS,
    UPLOAD_FAILURE
}
