/*
 * Builds one shared, unmodifiable emotion list from a table of code points the first time it is
 * asked for, and hands that same list to every caller.
 */
package com.evredor.live.ui.view.emotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The emotions offered in the chat input panels. Each is a Unicode emoji, which text views draw
 * themselves, so none needs a drawable (drawableRes 0).
 */
public class Emotions {
    /**
     * Each value becomes one String through Character.toChars. Values above 0xFFFF give a two-char
     * surrogate pair and the others give a single char, so an emotion's text is 1 or 2 chars long.
     */
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F61D, 0x1F914, 0x1F610, 0x1F611, 0x1F636, 0x1F644,
            0x1F60F, 0x1F623, 0x1F625, 0x1F62E, 0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F612, 0x1F613,
            0x1F614, 0x1F615, 0x1F632, 0x1F61E, 0x1F61F, 0x1F624, 0x1F622, 0x1F62D, 0x1F628, 0x1F629,
            0x1F631, 0x1F633, 0x1F621, 0x1F620, 0x1F637, 0x1F607, 0x1F917, 0x1F44D, 0x1F44F, 0x1F64F,
            0x1F44C, 0x270C, 0x1F4AA, 0x1F389, 0x1F339, 0x2764, 0x1F494, 0x1F31F, 0x1F525, 0x1F4AF
    };

    private static List<Emotion> emotions;

    /**
     * Synchronized so that two first calls cannot both build the list. Adding to the result throws
     * UnsupportedOperationException.
     */
    public static synchronized List<Emotion> getEmotions() {
        if (emotions == null) {
            List<Emotion> list = new ArrayList<>();
            for (int codePoint : CODE_POINTS) {
                list.add(new Emotion(new String(Character.toChars(codePoint)), 0));
            }
            emotions = Collections.unmodifiableList(list);
        }
        return emotions;
    }
}
