/*
 * Static shortcuts to each of the four fonts. Each one passes straight to the shared FontManager,
 * so all callers share its loaded fonts.
 */
package com.evredor.component.font;

import android.graphics.Typeface;

public class FontService {

    public static Typeface getSinFont() {
        return FontManager.getInstance().getSinFont();
    }

    public static Typeface getTibFont() {
        return FontManager.getInstance().getTibFont();
    }
    public static  Typeface  getAraFont(){
        return FontManager.getInstance().getAraFont();
    }

    public static Typeface getBurFont(){
        return FontManager.getInstance().getBurFont();
    }

}
