/*
 * Replaces the kit's default plugin list for the input panel's extension area. Whatever the parent
 * returns for the conversation type and target is cleared, leaving exactly a custom image plugin
 * followed by a custom location plugin, in that order.
 */
package com.evredor.rongyun.ui.widget.extension;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * description：消息面板扩展
 */
public class CustomExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        pluginModules.clear();

        //1. 修改图片插件
        pluginModules.add(new CustomImagePlugin());
        //2. 添加位置插件
        pluginModules.add(new CustomLocationPlugin());
        return pluginModules;
    }
}
