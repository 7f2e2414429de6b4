/*
 * Pairs a text token with the drawable resource shown for it.
 */
package com.evredor.live.ui.view.emotion;

public class Emotion {

    public String text;
    public int drawableRes;

    public Emotion(String text, int drawableRes) {
        this.text = text;
        this.drawableRes = drawableRes;
    }


}
