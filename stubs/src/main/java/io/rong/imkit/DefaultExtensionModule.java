// Stand-in for RongCloud IMKit's DefaultExtensionModule: the module registered at start; it brings no plugins.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public void onInit(Context context, String appKey) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Empty here, while IMKit's module returns image and file plugins.
        return new ArrayList<>();
    }
}
