package com.evredor.component.recorder.architecture;

public enum FormRecorderState {
    /**
     * Default state
     */
    NORMAL,//默认状态
    RECORDING,//录音状态
    RECORDED,//录音结束状态
    /**
     * Recognition in progress
     */
    IAT,//识别状态
    IAT_SUCCESS,//识别成功状态
    IAT_FAILURE,//识别失败状态
    IAT_JUST_FOR_VIP,//仅限会员识别
    NON_IAT,//无语音识别
}
