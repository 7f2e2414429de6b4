package com.evredor.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed letters as capitals (when allCaps is set); the text itself keeps what was typed.
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    /**
     * LOWER[i] is shown as UPPER[i], so both arrays must keep the same length and order. Only
     * ASCII a-z is mapped.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final boolean allCaps;

    public AllCapTransformationMethod(boolean allCaps) {
        this.allCaps = allCaps;
    }

    @Override
    protected char[] getOriginal() {
        // With allCaps off, both arrays are empty, so nothing is replaced.
        return allCaps ? LOWER : new char[0];
    }

    @Override
    protected char[] getReplacement() {
        return allCaps ? UPPER : new char[0];
    }
}
