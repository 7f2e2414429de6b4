package com.evredor.bean.event;

/**
 * desc: 音乐播放完成
 */

public class MusicCompleteEvent {
}
