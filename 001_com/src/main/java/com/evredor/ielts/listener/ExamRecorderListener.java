/*
 * Event hooks for a recorder's lifecycle: start, finish with duration and URI, deletion, upload
 * outcome and exam abort.
 */
package com.evredor.ielts.listener;

public interface ExamRecorderListener {

    void recorderStart();

    void recorderFinished(long duration, String uri);

    void recordDelete();

    void uploadFail();

    void uploadSuccess(String voiceUrl);

    void openTrans();

    void closeTrans();

    void abortExam();

}
