package com.evredor.component.audio.record.listener;

/**
 * 录音容器扩散和收缩动画监听器
 *
 */
public interface IAnimListener {
    /**
     * 听写相关动画结束
     */
    void onIatExpandAnimEnd();

    /**
     * 普通台词相关动画结束
     */
    void onNormalExpandAnimEnd();
}
