// Stand-in for RongCloud IMKit's IExtensionModule: a module that adds plugins to the input panel.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    void onInit(Context context, String appKey);

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
