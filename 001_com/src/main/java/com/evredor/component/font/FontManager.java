/*
 * Hands out four Typeface objects through one shared instance. Each is loaded from a bundled asset
 * file on its first request and then kept in a field, so later calls reuse it. The assets come
 * through KuyuApplication.getContext(), which must be ready before any getter runs.
 */
package com.evredor.component.font;

import android.graphics.Typeface;

import com.evredor.KuyuApplication;

public class FontManager {

    private static FontManager fontManager;

    private Typeface sinTY, tibTY ,araTy ,burTy;

    /**
     * Creates the shared instance on the first call. The second null check inside the lock stops a
     * thread that waited on the lock from making another one.
     */
    public static FontManager getInstance() {
        if (fontManager == null) {
            synchronized (FontManager.class) {
                if (fontManager == null) {
                    fontManager = new FontManager();
                }
            }
        }
        return fontManager;
    }

    public Typeface getSinFont() {
        // A null field means the font has not been loaded yet. The other three getters use the
        // same test, each with its own font file.
        if (sinTY == null) {
            sinTY = Typeface.createFromAsset(KuyuApplication.getContext().getAssets(), "fonts/sinhala.ttf");
        }
        return sinTY;
    }

    public Typeface getTibFont() {
        if (tibTY == null) {
            tibTY = Typeface.createFromAsset(KuyuApplication.getContext().getAssets(), "fonts/tibetan.ttf");
        }
        return tibTY;
    }

    public Typeface getAraFont() {
        if (araTy == null) {
            araTy = Typeface.createFromAsset(KuyuApplication.getContext().getAssets(), "fonts/alabayu.ttf");
        }
        return araTy;
    }


    public Typeface getBurFont() {
        if (burTy == null) {
            burTy = Typeface.createFromAsset(KuyuApplication.getContext().getAssets(), "fonts/zawgyi.ttf");
        }
        return burTy;
    }
}
