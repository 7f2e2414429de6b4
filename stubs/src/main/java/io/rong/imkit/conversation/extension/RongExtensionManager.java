// Stand-in for RongCloud IMKit's extension manager: holds the input-panel configuration.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private DefaultExtensionConfig config = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(DefaultExtensionConfig config) {
        if (config != null) this.config = config;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return config;
    }
}
