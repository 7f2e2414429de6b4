// Stand-in for RongCloud IMKit's MessageProviderPermissionHandler: checks the runtime permissions a clicked message needs.
package io.rong.imkit.manager;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UiMessage;

public class MessageProviderPermissionHandler {
    private static final MessageProviderPermissionHandler INSTANCE = new MessageProviderPermissionHandler();

    public static MessageProviderPermissionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * True when the click was taken over to ask for permissions. The stand-in has no message types
     * that need a permission (no voice or file playback), so it never takes a click over.
     */
    public boolean handleMessageClickPermission(UiMessage message, Fragment fragment) {
        return false;
    }
}
