/*
 * Builds Intents that open a chat screen for a tribe, a single user or a service contact. Each
 * builder checks the static prepare flag and throws IllegalStateException when it is false. Each
 * also returns null for an empty target, logs a custom chat event, and sets the target id, app
 * key, conversation type and open account type extras. The first two builders target
 * WxChattingActvity from this package, and the service-contact builder targets the SDK's own
 * class.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.util.UTWrapper;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversationType;

import java.util.HashMap;

public class ChattingPageUtils {
	private static boolean preapareViewSucc = true;

	/**
	 * Tribe chats carry the numeric tribe id under "extraTribeId" with an empty app key and the
	 * Tribe conversation type.
	 */
	public static Intent getTribeChattingActivityIntent(long tribeId) {
		if (!preapareViewSucc) {
			throw new IllegalStateException("必须先调用prepare方法");
		}
		if (TextUtils.isEmpty(String.valueOf(tribeId))) {
			return null;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("event", "chat");
		UTWrapper.commitCustomUTEvent(24227, "OpenIM", 0L, params, "Interface");
		Intent intent = new Intent(YWChannel.getApplication(), WxChattingActvity.class);
		intent.putExtra("extraTribeId", tribeId);
		intent.putExtra("extraAppKey", "");
		intent.putExtra("conversationType", YWConversationType.Tribe.getValue());
		intent.putExtra(YWAccountType.class.getSimpleName(), YWAccountType.open.getValue());
		return intent;
	}

	/**
	 * 获取内部消息用户的单聊窗口
	 * 
	 * @param targetUserId
	 * @param targetAppKey
	 * @return
	 */
	public static Intent getChattingActivityIntent(String targetUserId, String targetAppKey) {
		if (!preapareViewSucc) {
			throw new IllegalStateException("必须先调用prepare方法");
		}
		if (TextUtils.isEmpty(targetUserId)) {
			return null;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("event", "chat");
		UTWrapper.commitCustomUTEvent(24227, "OpenIM", 0L, params, "Interface");
		Intent intent = new Intent(YWChannel.getApplication(), WxChattingActvity.class);
		// The user id is lowercased before it is put in the extra, while the app key is passed
		// unchanged.
		intent.putExtra("extraUserId", targetUserId.toLowerCase());
		intent.putExtra("extraAppKey", targetAppKey);
		intent.putExtra("conversationType", YWConversationType.P2P.getValue());
		intent.putExtra(YWAccountType.class.getSimpleName(), YWAccountType.open.getValue());
		return intent;
	}

	/**
	 * 获取客服或通用账号单聊窗口
	 * 
	 * @param setting
	 * @return
	 */
	public static Intent getChattingActivityIntent(EServiceContact setting) {
		// setting is read before the state check, so a null setting fails with
		// NullPointerException before that check runs.
		String targetUserId = setting.userId;
		int groupId = setting.groupId;
		// A zero group id becomes Integer.MAX_VALUE, so it passes the positive check below and
		// extraGroupId is still sent. Negative ids leave the extra out.
		if (groupId == 0) {
			groupId = Integer.MAX_VALUE;
		}
		if (!preapareViewSucc) {
			throw new IllegalStateException("必须先调用prepare方法");
		}
		if (TextUtils.isEmpty(targetUserId)) {
			return null;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("event", "chat");
		UTWrapper.commitCustomUTEvent(24227, "OpenIM", 0L, params, "Interface");
		Intent intent = new Intent(YWChannel.getApplication(), com.alibaba.mobileim.ui.WxChattingActvity.class);
		intent.putExtra("extraUserId", targetUserId);
		intent.putExtra("extraAppKey", "");
		intent.putExtra("extra_change_to_mainaccount", setting.changeToMainAccount);
		intent.putExtra("eservicecontact", setting);
		if (groupId > 0) {
			intent.putExtra("extraGroupId", groupId);
		}
		intent.putExtra("conversationType", YWConversationType.P2P.getValue());
		intent.putExtra(YWAccountType.class.getSimpleName(), YWAccountType.open.getValue());
		return intent;
	}

}
