/*
 * States of SimpleAudioRecorder, cycled by its main button.
 */
package com.evredor.dictionary.ui.view;

public enum SimpleRecorderState {

    NORMAL, RECORDING, RECORDED, PLAYING;
}
