// Stand-in for Alibaba OpenIM's HighDefinitionImageLoader: shared loader of full-size pictures (Glide here).
package com.alibaba.mobileim.kit.imageviewer;

public class HighDefinitionImageLoader {
    private static HighDefinitionImageLoader instance;

    public static synchronized HighDefinitionImageLoader getInstance() {
        if (instance == null) instance = new HighDefinitionImageLoader();
        return instance;
    }

    /** Drops the shared loader; the next getInstance makes a new one. */
    public synchronized void recycle() {
        instance = null;
    }
}
