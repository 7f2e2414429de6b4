package com.evredor.view.crouton;

/**
 * Look of a {@link Crouton}: background colour, text colour and how long it stays.
 */
public class Style {

    /**
     * All three presets use white text and stay for 3000 ms.
     */
    public static final Style ALERT = new Style(0xFFCC0000, 0xFFFFFFFF, 3000);
    public static final Style CONFIRM = new Style(0xFF669900, 0xFFFFFFFF, 3000);
    public static final Style INFO = new Style(0xFFAAAAAA, 0xFFFFFFFF, 3000);

    final int backgroundColor;
    final int textColor;
    /**
     * Crouton uses this as the delay before it hides itself.
     */
    final int durationMillis;

    public Style(int backgroundColor, int textColor, int durationMillis) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.durationMillis = durationMillis;
    }
}
