package com.evredor.rongyun.message.module;

import com.evredor.rongyun.ui.widget.extension.CustomImagePlugin;
import com.evredor.rongyun.ui.widget.extension.CustomLocationPlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Input panel module put in place of the default one: offers the app's image and location plugins.
 */
public class RCExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Builds a new list on every call and ignores the conversation type. Every conversation
        // gets only these two plugins, in this order, and none of the default ones.
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new CustomImagePlugin());
        pluginModules.add(new CustomLocationPlugin());
        return pluginModules;
    }
}
