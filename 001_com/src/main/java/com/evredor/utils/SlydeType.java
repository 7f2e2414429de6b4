/*
 * Lists slide kinds, each with a fixed level code from 1 to 11; the codes do not follow
 * declaration order, so ordinal differs from getLevelCode.
 */
package com.evredor.utils;

public enum SlydeType {
    NONE(9),
    MIX(10),
    AUTO_SPEAK(8),
    MATCHING_SPEAKING_TO_IMAGE(7),
    MATCHING_IMAGE_TO_SENTENCE(6),
    FILLING_GAP(5),
    REPEAT_SPEAKING(4),
    WRITING_WORD(3),
    MAKING_SENTENCE(2),
    MATCHING_SENTENCE_TO_IMAGE(1),
    COUNT_DOWN(11);

    private final int levelCode;

    private SlydeType(int _levelCode) {
        this.levelCode = _levelCode;
    }

    public int getLevelCode() {
        return this.levelCode;
    }
}
