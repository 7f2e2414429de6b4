// Stand-in for LQREmojiLibrary (com.lqr.emoji): holds the app context and the sticker image loader.
package com.lqr.emoji;

import android.content.Context;

public class LQREmotionKit {
    private static Context context;
    private static IImageLoader imageLoader;

    public static void init(Context context, IImageLoader imageLoader) {
        LQREmotionKit.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LQREmotionKit.imageLoader = imageLoader;
    }

    public static Context getContext() {
        return context;
    }

    public static IImageLoader getImageLoader() {
        return imageLoader;
    }
}
