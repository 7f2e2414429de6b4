/*
 * Speech-recognition callbacks for preparing, a successful IatResult, or a SpeechError failure.
 */
package com.evredor.component.recorder.architecture;

import com.iflytek.cloud.SpeechError;
import com.evredor.ifly.model.IatResult;

/**
 * 语音识别回调
 */
public interface IatController {
    void prepareIat();

    void onIatSuccess(IatResult iatResult);

    void onError(SpeechError speechError);
}
