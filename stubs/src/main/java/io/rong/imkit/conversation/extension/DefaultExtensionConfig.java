// Stand-in for RongCloud IMKit's DefaultExtensionConfig: the plugins offered in a conversation's input panel.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {
    /** The stand-in ships no plugins of its own; the list is the caller's to change. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        return new ArrayList<>();
    }
}
