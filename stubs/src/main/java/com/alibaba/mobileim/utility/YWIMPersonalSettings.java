// Stand-in for Alibaba OpenIM's YWIMPersonalSettings: cached receive settings of contacts and tribes
// (filled from the server, so empty here).
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.gingko.model.settings.YWPeerSettingsModel;
import com.alibaba.mobileim.gingko.model.settings.YWTribeSettingsModel;

import java.util.HashMap;

public class YWIMPersonalSettings {
    private static final YWIMPersonalSettings INSTANCE = new YWIMPersonalSettings();
    private final HashMap<String, YWPeerSettingsModel> peers = new HashMap<>();
    private final HashMap<Long, YWTribeSettingsModel> tribes = new HashMap<>();

    public static YWIMPersonalSettings getInstance() {
        return INSTANCE;
    }

    public HashMap<String, YWPeerSettingsModel> getPeerSettingCache() {
        return peers;
    }

    public HashMap<Long, YWTribeSettingsModel> getTribeSettingCache() {
        return tribes;
    }
}
