/*
 * Receives either a parsed IatResult on success or a SpeechError from the com.iflytek.cloud SDK.
 */
package com.evredor.component.audio.record.listener;

import com.iflytek.cloud.SpeechError;
import com.evredor.ifly.model.IatResult;

/**
 * 评分回调监听器
 *
 */
public interface IScoreListener {

    void onIatSuccess(IatResult iatResult);

    void onError(SpeechError error);
}
