// Stand-in for Alibaba OpenIM's WXAPI: the current account's services (see YWAPI.getIMKitInstance).
// Without an IM server the account never signs in.
package com.alibaba.mobileim;

import android.app.Activity;

import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.lib.presenter.contact.ContactManager;
import com.alibaba.mobileim.lib.presenter.conversation.YWConversationManagerImpl;
import com.alibaba.mobileim.tribe.IYWTribeService;

import java.util.List;

public class WXAPI {
    /** Checks whether the account is signed in; it never is. */
    public class LoginStateListener {
        public void checkLoginState(Activity activity, IWxCallback callback) {
            if (callback != null) callback.onError(WXConstant.ERROR_NETWORK, "not logged in");
        }
    }

    private static final WXAPI INSTANCE = new WXAPI();
    private YWIMKit current = new YWIMKit(null, null);
    private YWAccountType topAccountType = YWAccountType.open;
    private final LoginStateListener loginStateListener = new LoginStateListener();

    public static WXAPI getInstance() {
        return INSTANCE;
    }

    void setCurrent(YWIMKit kit) {
        current = kit;
    }

    /** Makes the kit of this user the current one, if it was created. */
    public static void switchAccount(String userId) {
        YWIMKit kit = YWAPI.getIMKitInstance(AccountUtils.getShortUserID(userId), INSTANCE.getCurrentUserAppkey());
        INSTANCE.setCurrent(kit);
    }

    public IYWContactService getContactService() {
        return current.getContactService();
    }

    public YWConversationManagerImpl getConversationManager() {
        return current.getConversationService();
    }

    public IYWTribeService getTribeService() {
        return current.getTribeService();
    }

    public ContactManager getContactManager() {
        return current.getIMCore().getContactManager();
    }

    public String getLoginUserId() {
        return current.getIMCore().getLoginUserId();
    }

    /** The login id with the app's prefix ("cnhhupan" for open IM apps). */
    public String getLongLoginUserId() {
        String id = getLoginUserId();
        return id == null ? null : "cnhhupan" + id;
    }

    public String getCurrentUserAppkey() {
        return current.getIMCore().getAppKey();
    }

    public void changeTopAccountType(YWAccountType type) {
        if (type != null) topAccountType = type;
    }

    public IYWContact getWXIMContact(String userId) {
        return getContactManager().getWXIMContact(userId);
    }

    /** Whether recent messages are still to be loaded from the server; never, without one. */
    public boolean checkLoadRecentMessages() {
        return false;
    }

    public boolean shouldReloadRecent() {
        return false;
    }

    public void loadContactInfo(List<String> userIds, IWxCallback callback) {
        if (callback != null) callback.onError(WXConstant.ERROR_NETWORK, "network not available");
    }

    /** Without the server's clock, the local time in seconds. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    public LoginStateListener getLoginStateListener() {
        return loginStateListener;
    }
}
