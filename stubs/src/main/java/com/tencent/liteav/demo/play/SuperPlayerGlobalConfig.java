// Stand-in for the Tencent SuperPlayer demo's global settings.
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();
    public boolean enableFloatWindow = true;
    public int maxCacheItem = 5;
    public boolean enableHWAcceleration = true;
    public int renderMode = 0;
    public String playShiftDomain;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
