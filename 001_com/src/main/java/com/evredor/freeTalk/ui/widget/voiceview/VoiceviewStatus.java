package com.evredor.freeTalk.ui.widget.voiceview;

/**
 * Drawing stages of the voice view, from nothing drawn to the result dot.
 */
public enum VoiceviewStatus {

    INIT, // 初始没绘制部分
    LEFT, // 左边部分绘制半圆
    RIGHT,// 右边部分绘制半圆
    CENTER, // 绘制整个圆
    RESULT // 绘制结果点
}
