package com.evredor.ifly.util;

import android.text.TextUtils;

/**
 * Reading the evaluation result: which recognised units are not speech.
 */
public class ResultTranslateUtil {

    /**
     * True when the unit holds no speech: no content, or the engine's silence ("sil", "silv") or
     * noise ("fil") marker.
     */
    public static boolean isSoundException(String content) {
        // The markers are compared case-sensitively; null counts as no speech.
        return TextUtils.isEmpty(content) || "sil".equals(content) || "silv".equals(content) || "fil".equals(content);
    }
}
