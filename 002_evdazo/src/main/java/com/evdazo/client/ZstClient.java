/*
 * Gives an app one entry point to a conference service that is split between a Java portal client
 * and two native libraries. Account, contact, room and moderation requests are forwarded to
 * ConferenceClient, each tagged with a ContactResult so one IContact callback can tell the replies
 * apart. Login and guest join first authenticate through the portal, then pass the returned host
 * and credentials to native methods. Events coming back through the public *Receive methods are
 * packed into Messages and routed through a Handler to static listener fields, so the last
 * registered listener of each kind receives them. initConstruct should run before media calls, and
 * stopAndUninit releases the native side.
 */
package com.evdazo.client;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evdazo.vo.ChatMsg;
import com.evdazo.vo.ChatPerson;
import com.evdazo.vo.Filter;

public class ZstClient {
	
	/**
	 * Only zhtLogin's mapping and the handler pass these values; both portal failure kinds map to
	 * ConnectionFail.
	 */
	public enum LoginResult {
		ZST_CLIENT_OUT_LOGIN_Fail,
		ZST_CLIENT_OUT_LOGIN_ConnectionFail,
		ZST_CLIENT_OUT_LOGIN_OK,
		ZST_CLIENT_OUT_LOGIN_UsernameOrPasswordWrong, 
		ZST_CLIENT_OUT_LOGIN_Cancelled
	}
	
	public enum MeetingResult {
		ZST_CLIENT_OUT_MEETING_JOIN_SUCCESS,
		ZST_CLIENT_OUT_MEETING_JOIN_ConnectionFail
	}
	
	public enum DeviceStatus {
		ZST_CLIENT_OUT_DEVICE_MUTE_SPEAKER,
		ZST_CLIENT_OUT_DEVICE_MUTE_MICPHONE,
		ZST_CLIENT_OUT_DEVICE_MUTE_CAMERA,
		
		ZST_CLIENT_OUT_DEVICE_MUTE_SERVER_MICPHONE,
		ZST_CLIENT_OUT_DEVICE_MUTE_SERVER_CAMERA
		
	}
	
	public enum InviteMessageResult {
		ZST_CLIENT_OUT_INVITE_MESSAGE_RECEIVE,
		ZST_CLIENT_OUT_INVITE_END_RECEIVE
	}
	
	public enum SignOutResult {
		ZST_CLIENT_OUT_SIGNOUT_USER,
		ZST_CLIENT_OUT_SIGNOUT_SERVER
	}
	
	/**
	 * The Object that comes with each value is cast by zhtLogin and guestJoin: an Exception for
	 * ConnectionFaild, a String for Fail, and a ServiceUtils for PORTAL_OK.
	 */
	public enum LoginPortalReslut {
		ZST_CLIENT_OUT_LOGINPORTAL_ConnectionFaild,
		
		ZST_CLIENT_OUT_LOGINPORTAL_Fail,
		
		ZST_CLIENT_OUT_LOGINPORTAL_PORTAL_OK,
	}
	
	
	/**
	 * Passed into every portal call and handed back in the IContact callbacks, so one listener can
	 * serve many kinds of request.
	 */
	public enum ContactResult {
		ZST_CLIENT_OUT_CONTACT_MyAccount,
		
		ZST_CLIENT_OUT_CONTACT_Rooms,
		
		ZST_CLIENT_OUT_CONTACT_MyContact,
		
		ZST_CLIENT_OUT_CONTACT_Search,
		
		ZST_CLIENT_OUT_CONTACT_ADD_SUCCESS,
		
		ZST_CLIENT_OUT_CONTACT_REMOVE_SUCCESS,
		
		ZST_CLIENT_OUT_CONTACT_ENTIT_BY_ENTITYID,
		
		ZST_CLIENT_OUT_CONTACT_UPDATEPASSWORD,
		
		ZST_CLIENT_OUT_ROOM_PIN_ADD_SUCCESS,
		
		ZST_CLIENT_OUT_ROOM_PIN_REMOVE_SUCCESS,
		
		ZST_CLIENT_OUT_ROOM_INVITE_BY_ENTITYID,
		
		ZST_CLIENT_OUT_ROOM_INVITE_BY_INVITE_STRING,
		
		ZST_CLIENT_OUT_PARTICIPANT_LEAVE_BY_PARID,
		
		ZST_CLIENT_OUT_PARTICIPANT_ALL_LEAVE,
		
		ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_ALL_AUDIO_IN,
		
		ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_ALL_VIDEO,
		
		ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_AUDIO_IN,
		
		ZST_CLIENT_OUT_PARTICIPANT_SERVER_UNMUTE_AUDIO_IN,
		
		ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_VIDEO,
		
		ZST_CLIENT_OUT_PARTICIPANT_SERVER_UNMUTE_VIDEO,
		
		ZST_CLIENT_OUT_JOIN_ROOM,
		
	}
	
	/**
	 * Called directly on the thread that calls VidyoConferenceFrameReceive, not through the
	 * handler like the other listeners.
	 */
	public interface IFrameGet {
		void OnGetFrame(String videoId, int width, int height, byte [] data);
	}
	
	public interface ILogin {
		public void OnLoginComplete(LoginResult result, Exception ex, String getString);
	}
	
	public interface IPortalLogin {
		public void OnPortalComplete(LoginPortalReslut resutl, Object obj);
	}
	
	public interface IMeeting {
		public void OnMeetingStatus(MeetingResult result);
	}
	
	public interface IDevice {
		public void OnDeviceStatusChange(DeviceStatus status, boolean isOpen);
		public void OnLeave();
	}
	
	public interface IChat {
		void OnChatReceive(ChatMsg chatMsg);
	}
	
	public interface IInvite {
		void OnInviteReceive(InviteMessageResult result, String message);
	}
	
	public interface ISignOut {
		void OnSignOut(SignOutResult result);
	}
	
	public interface IParticipant {
		void OnParChange(int size);
	}
	
	/**
	 * On failure, ex or getString carries the cause, depending on whether the portal reported a
	 * connection exception or a failure message.
	 */
	public interface IContact {
		public void OnContactComplete(ContactResult result, Object obj);
		public void OnContactFailed(ContactResult result, Exception ex, String getString);
	}
	
	static {
		// Runs once when the class loads, so both native libraries are available before any native
		// method on an instance is called.
		System.loadLibrary("VidyoClientApp");
		System.loadLibrary("ZstClientLib");
	}
	
	/**
	 * Each ZstClient owns its own portal client, but the listener fields are static and shared by
	 * all instances.
	 */
	private ConferenceClient portal;
	
	public ZstClient() {
		this.portal = new ConferenceClient();
	}
	
	/**
	 * Registers the activity with the native layer first, then builds it, and returns construct's
	 * native result unchanged.
	 */
	public long initConstruct(String logPath,  Activity activity) {
		
		reigsterActivity(activity);
		
		return construct(logPath);
	}
	
	public boolean stopAndUninit() {
		return dispose();
	}
	
	/**
	 * Runs in two stages: a portal login, then a native login. The listener is stored statically
	 * first, so the native result that arrives later through LoginSuccessReceive also reaches it.
	 */
	public void zhtLogin(String url, final String username, final String password, final ILogin l) {
		ZstClient.loginListener = l;
		
		portal.login(url, username, password, new IPortalLogin() {

			@Override
			public void OnPortalComplete(LoginPortalReslut resutl, Object obj) {
				// Both portal failure kinds are reported as ConnectionFail: a connection error
				// passes the Exception, while a rejected login passes the portal's String message.
				switch(resutl) {
				case ZST_CLIENT_OUT_LOGINPORTAL_ConnectionFaild:
					l.OnLoginComplete(LoginResult.ZST_CLIENT_OUT_LOGIN_ConnectionFail, (Exception) obj, null);
					break;
				case ZST_CLIENT_OUT_LOGINPORTAL_Fail:
					l.OnLoginComplete(LoginResult.ZST_CLIENT_OUT_LOGIN_ConnectionFail, null, (String) obj);
					break;
				case ZST_CLIENT_OUT_LOGINPORTAL_PORTAL_OK:
					// On success, the portal's ServiceUtils supplies the host and credentials for
					// the native login. Its outcome arrives through handler case 1, with no
					// exception or message attached.
					ServiceUtils serviceUtils = (ServiceUtils) obj;
					
					login(serviceUtils.getHost(), serviceUtils.getUsername(), serviceUtils.getPassword());
					break;
				}
			}
			
		});
		
	}
	
	public void getAccount(IContact contact) {
		portal.getMyAccount(ContactResult.ZST_CLIENT_OUT_CONTACT_MyAccount, contact);
	}
	
	public void getMyContents(IContact contact) {
		// Uses the same filter arguments as searchContacts but without a search key.
		Filter filter = new Filter(null, "200", null, null, "Member", null);
		
		portal.searchMyContacts(filter, ContactResult.ZST_CLIENT_OUT_CONTACT_MyContact, contact);
	}
	
	public void getRooms(String accountId, IContact contact) {
		portal.searchByEntityId(accountId, ContactResult.ZST_CLIENT_OUT_CONTACT_Rooms, contact);
	}
	
	public void searchContacts(String key, IContact contact) {
		// key goes into the last Filter argument; the other arguments match getMyContents.
		Filter filter = new Filter(null, "200", null, null, "Member", key);
		portal.search(filter, ContactResult.ZST_CLIENT_OUT_CONTACT_Search, contact);
	}
	
	public void joinRoom(String roomId, String pin, IContact contact) {
		portal.joinConference(roomId, pin, ContactResult.ZST_CLIENT_OUT_JOIN_ROOM, contact);
	}
	
	public void addContact(String entityId, IContact contact) {
		portal.addToMyContacts(entityId, ContactResult.ZST_CLIENT_OUT_CONTACT_ADD_SUCCESS, contact);
	}
	
	public void removeContact(String entityId, IContact contact) {
		portal.removeFromMyContacts(entityId, ContactResult.ZST_CLIENT_OUT_CONTACT_REMOVE_SUCCESS, contact);
	}
	
	public void createRoomPIN(String pin, String name, IContact contact) {
		portal.createRoomPin(pin, name, ContactResult.ZST_CLIENT_OUT_ROOM_PIN_ADD_SUCCESS, contact);
	}
	
	public void removeRoomPIN(String pinId, IContact contact) {
		portal.removeFromMyContacts(pinId, ContactResult.ZST_CLIENT_OUT_ROOM_PIN_REMOVE_SUCCESS, contact);
	}
	
	public void getEntitybyID(String entityId, IContact contact) {
		portal.getEntityByEntityId(entityId, ContactResult.ZST_CLIENT_OUT_CONTACT_ENTIT_BY_ENTITYID, contact);
	}
	
	public void inviteToRoomByEntityID(String entityId, String conferId, IContact contact) {
		portal.inviteToConference(entityId, conferId, ContactResult.ZST_CLIENT_OUT_ROOM_INVITE_BY_ENTITYID, contact);
	}
	
	public void updatePassword(String password, IContact contact) {
		portal.updatePassword(password, ContactResult.ZST_CLIENT_OUT_CONTACT_UPDATEPASSWORD, contact);
	}
	
	public void leaveRoomByParId(String participantId, String roomId, IContact contact) {
		portal.leaveConference(participantId, roomId, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_LEAVE_BY_PARID, contact);
	}
	
	public void leaveRoomAll(String roomId, IContact contact) {
		portal.disconnectConferenceAll(roomId, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_ALL_LEAVE, contact);
	}
	
	public void muteAudioInServerAll(String roomId, boolean mute, IContact contact) {
		portal.muteAudioServerAll(roomId, mute, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_ALL_AUDIO_IN, contact);
	}
	
	public void muteVideoServerAll(String roomId, boolean mute, IContact contact) {
		portal.muteVideoServerAll(roomId, mute, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_ALL_VIDEO, contact);
	}
	
	public void startVideo(String roomId, String participantId, IContact contact) {
		portal.startVideo(roomId, participantId, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_UNMUTE_VIDEO, contact);
	}
	
	public void stopVideo(String roomId, String participantId, IContact contact) {
		portal.stopVideo(roomId, participantId, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_VIDEO, contact);
	}
	
	public void muteAudioIn(String roomId, String participantId, IContact contact) {
		portal.muteAudio(roomId, participantId, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_AUDIO_IN, contact);
	}
	
	public void unMuteAudioIn(String roomId, String participantId, IContact contact) {
		portal.unmuteAudio(roomId, participantId, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_UNMUTE_AUDIO_IN, contact);
	}
	
	
	/**
	 * Static, so a later zhtLogin on any instance replaces it for all native login results.
	 */
	private static ILogin loginListener;
	
	/**
	 * Chooses the native accept or decline call; the boolean result comes straight from native
	 * code.
	 */
	public boolean replyIncomingCall(boolean isAccept) {
		if(isAccept) {
			return answerRequest();
		} else {
			return declineRequest();
		}
		
	}
	
	/**
	 * Starts the native frame request before storing the listener, so frames are delivered to
	 * whichever listener is stored when VidyoConferenceFrameReceive runs.
	 */
	public void getFrame(String videoId, IFrameGet l) {
		getFrameByURI(videoId);
		ZstClient.frameListener = l;
	}
	
	public void getFrameByDynamic(int type, IFrameGet l) {
		getFrameByDynamic(type);
		ZstClient.frameListener = l;
		
	}
	
	/**
	 * Set by both registerInviteMsg and registerJoinRoom; whichever runs last receives every
	 * JoinSuccessReceive result.
	 */
	private static IMeeting meetingListener;
	
	public void registerDeviceStatus(IDevice l) {
		registerDevice();
		ZstClient.deviceListener = l;
	}
	
	public void registerChatMsg(IChat l) {
		ZstClient.chatListener = l;
	}
	
	/**
	 * Also replaces the shared meeting listener, so calling this after registerJoinRoom redirects
	 * join results to m.
	 */
	public void registerInviteMsg(IInvite l, IMeeting m) {
		registerInvite();
		ZstClient.meetingListener = m;
		ZstClient.inviteListener = l;
	}
	
	public void registerParticipantChange(IParticipant l) {
		ZstClient.participantListener = l;
	}
	
	public void registerSignOut(ISignOut l) {
		registerSignOut();
		ZstClient.signOutListener = l;
	}
	
	public void registerJoinRoom(IMeeting l) {
		registerJoin();
		ZstClient.meetingListener = l;
	}
	
	/**
	 * Guest join also goes through the portal, then calls the native guest join with the host it
	 * returns. Portal failures reach the caller as OnContactFailed tagged JOIN_ROOM; this method
	 * reports no success callback.
	 */
	public void guestJoin(String url, final String room, final String pin, final String name, final IContact contact) {
		
		portal.login(url, "", "", new IPortalLogin() {

			@Override
			public void OnPortalComplete(LoginPortalReslut reslut, Object obj) {
				switch (reslut) {
				case ZST_CLIENT_OUT_LOGINPORTAL_ConnectionFaild:
					contact.OnContactFailed(ContactResult.ZST_CLIENT_OUT_JOIN_ROOM, (Exception) obj, null);
					
					break;
				case ZST_CLIENT_OUT_LOGINPORTAL_Fail:
					contact.OnContactFailed(ContactResult.ZST_CLIENT_OUT_JOIN_ROOM, null, (String) obj);
					break;
				case ZST_CLIENT_OUT_LOGINPORTAL_PORTAL_OK:
					ServiceUtils serviceUtils = (ServiceUtils) obj;
					// A null pin selects the native variant without a PIN parameter; any other
					// value is passed through.
					if(pin != null) {
						guessJoinRoom(serviceUtils.getHost(), room, name, pin);
					} else {
						guessJoinRoomNoPin(serviceUtils.getHost(), room, name);
					}
					break;
				
				}
				
			}
			
		});
	}
	
	/**
	 * The remaining listeners are static as well: registering on one instance affects event
	 * delivery for all instances.
	 */
	private static IFrameGet frameListener;
	
	private static IDevice deviceListener;
	
	private static IChat chatListener;
	
	private static IInvite inviteListener;
	
	private static IParticipant participantListener;
	
	private static ISignOut signOutListener;
	
	//Internal
	native long construct(String logPath);
	/**
	 * Package-private natives are reached only through the public wrappers above, for example
	 * initConstruct, stopAndUninit and replyIncomingCall.
	 */
	native void reigsterActivity(Context con);
	native boolean dispose();
	
	/**
	 * Takes the host and credentials produced by a successful portal login, not the portal URL
	 * given to zhtLogin.
	 */
	native boolean login(String host, String username, String password);
	public native boolean cancelLogin();
	public native boolean signOut();
	
	public native void startConferenceMedia();
	
	public native void setOrientation(int orientation);
	
	public native void setSpeakerVolume(int size);
	
	public native void setMicrophoneVolume(int size);
	
	public native int getSpeakerVolume();
	
	public native int getMicVolume();
	
	public native boolean getMuteCamera();
	
	public native boolean getMuteMic();
	
	public native boolean getMuteSpeaker();
	
	public native boolean getServerCamera();
	
	public native boolean getServerMic();
	
	public native void disableShareEvents();
	
	public native void enableShareEvents();
	
	public native void renderRelease();
	
	public native void resize(int width, int height);
	
	public native void render();
	
	public native void touchEvent(int touchCount, int touchState, int touchIndex, int finger);
	
	public native void setCameraDevice(int index);
	
	public native void muteCamera(boolean mute);
	
	public native void muteMic(boolean mute);
	
	public native void muteSpeaker(boolean mute);
	
	public native void leaveConference();
	
	public native void setGroupChat(String message);
	
	public native void setPrivateChat(String partId, String message);
	
	public native ChatPerson [] getParDetails();
	
	native void registerDevice();
	
	native void registerInvite();
	
	native void registerSignOut();
	
	native void registerJoin();
	
	native void guessJoinRoom(String url, String room, String name, String pin);
	
	native void guessJoinRoomNoPin(String url, String room, String name);
	
	public native void setSystemFont(String font);
	
	public native boolean getVideoStatus();
	
	public native boolean getAudioInStatus();
	
	public native boolean getAudioOutStatus();
	
	native boolean answerRequest();
	
	native boolean declineRequest();
	
	public native int getParticipantDockCounts();
	
	public native int getApplicationDockCounts();
	
	public native void setToggleVideoDock();
	
	public native void setToggleApplicationDock();
	
	public native boolean isApplicationDockVisiable();
	
	public native boolean isParticipantDockVisiable();
	
	public native boolean setParticipantName();
	
	native void getFrameByURI(String videoId);
	
	native void getFrameByDynamic(int type);
	
	//Internal Callback
	private Handler handler = new Handler() {
		// The handler is created with no looper argument, so it is bound to the looper of the
		// thread that constructs this ZstClient. Each listener therefore runs on that thread,
		// whatever thread sent the message.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The codes match the senders below: 1 login, 2 meeting, 3 device, 5 chat, 6
			// participant count, 7 invite, 8 leave, 9 sign-out. No sender uses 4, and any other
			// code is ignored.
			switch(msg.what) {
			case 1:
				Bundle data1 = msg.getData();
				LoginResult result = (LoginResult) data1.getSerializable("loginResult");
				
				// Every case checks for a null listener, so an event that arrives before
				// registration is dropped rather than queued.
				if(ZstClient.loginListener != null) {
					ZstClient.loginListener.OnLoginComplete(result, null, null);
				}
				
				break;
				
			case 2:
				Bundle data2 = msg.getData();
				MeetingResult result2 = (MeetingResult) data2.getSerializable("meetingResult");
				if(ZstClient.meetingListener != null) {
					ZstClient.meetingListener.OnMeetingStatus(result2);
				}
				break;
				
			case 3:
				Bundle data3 = msg.getData();
				DeviceStatus status = (DeviceStatus) data3.getSerializable("deviceStatus");
				boolean isOn = data3.getBoolean("status");
				if(ZstClient.deviceListener != null) {
					ZstClient.deviceListener.OnDeviceStatusChange(status, isOn);
				}
				break;
				
			case 5:
				Bundle data5 = msg.getData();
				ChatMsg chatMsg = (ChatMsg) data5.getSerializable("chatMsg");
				
				if(ZstClient.chatListener != null) {
					ZstClient.chatListener.OnChatReceive(chatMsg);
				}
				
				break;
				
			case 6:
				Bundle data6 = msg.getData();
				// ParChangeReceive stores an int, which getSerializable returns boxed, so the
				// Integer cast holds for messages built by ParChangeReceive.
				int size = (Integer) data6.getSerializable("num");
				
				if(ZstClient.participantListener != null) {
					ZstClient.participantListener.OnParChange(size);
				}
				
				break;
				
			case 7:
				Bundle data7 = msg.getData();
				InviteMessageResult result7 = (InviteMessageResult) data7.getSerializable("inviteMessageResult");
				String message = data7.getString("name");
				
				if(ZstClient.inviteListener != null) {
					ZstClient.inviteListener.OnInviteReceive(result7, message);
				}
				
				break;
				
			// Leave carries no bundle and goes to the device listener's OnLeave, so it needs
			// registerDeviceStatus.
			case 8:
				if(ZstClient.deviceListener != null) {
					ZstClient.deviceListener.OnLeave();
				}
				break;
			
			case 9:
				Bundle data9 = msg.getData();
				SignOutResult signResult = (SignOutResult) data9.getSerializable("signOutResult");
				if(ZstClient.signOutListener != null) {
					ZstClient.signOutListener.OnSignOut(signResult);
				}
				break;	
			}
		}
	};
	
	/**
	 * This and the other *Receive methods, apart from the frame one, only package their arguments
	 * and post a Message, so they return at once, and the listener runs later on the handler's
	 * thread.
	 */
	public void LoginSuccessReceive(LoginResult result) {
		Message msg = new Message();
		msg.what = 1;
		Bundle data = new Bundle();
		data.putSerializable("loginResult", result);
		msg.setData(data);
		
		handler.sendMessage(msg);
	}
	
	public void JoinSuccessReceive(MeetingResult result) {
		Message msg = new Message();
		msg.what = 2;
		Bundle data = new Bundle();
		data.putSerializable("meetingResult", result);
		msg.setData(data);
		
		handler.sendMessage(msg);
	}
	
	public void DeviceChangeReceive(DeviceStatus status, boolean isOpen) {
		Message msg = new Message();
		msg.what = 3;
		Bundle data = new Bundle();
		data.putSerializable("deviceStatus", status);
		data.putBoolean("status", isOpen);
		msg.setData(data);
		
		handler.sendMessage(msg);
	}
	
	/**
	 * Builds the ChatMsg here from the raw strings so the handler can pass a single object to
	 * OnChatReceive.
	 */
	public void ChatMsgReceive(String username, String content, String timeString, boolean isGroup) {
		ChatMsg chatMsg = new ChatMsg(username, content, timeString, isGroup);
		
		Message msg = new Message();
		msg.what = 5;
		Bundle data = new Bundle();
		data.putSerializable("chatMsg", chatMsg);
		msg.setData(data);
		
		handler.sendMessage(msg);
	}
	
	public void LeaveRoomReceive() {
		Message msg = new Message();
		msg.what = 8;
		
		handler.sendMessage(msg);
	}
	
	public void SignOffCallBackReceive(SignOutResult result) {
		Message msg = new Message();
		msg.what = 9;
		Bundle data = new Bundle();
		data.putSerializable("signOutResult", result);
		msg.setData(data);
		
		handler.sendMessage(msg);
	}
	
	public void InviteReceive(InviteMessageResult result, String name) {
		Message msg = new Message();
		msg.what = 7;
		Bundle data = new Bundle();
		data.putSerializable("inviteMessageResult", result);
		data.putString("name", name);
		msg.setData(data);
		
		handler.sendMessage(msg);
	}
	
	/**
	 * Code 6 is sent with only the participant count, which handler case 6 passes to OnParChange.
	 */
	public void ParChangeReceive(int size) {
		Message msg = new Message();
		msg.what = 6;
		Bundle data = new Bundle();
		data.putInt("num", size);
		msg.setData(data);
		
		handler.sendMessage(msg);
	}
	
	/**
	 * Skips the handler: the frame buffer is handed to the listener on the calling thread, and
	 * nothing happens if no listener is stored.
	 */
	public void VidyoConferenceFrameReceive(String videoId, int width, int height, byte [] data) {
		if(ZstClient.frameListener != null) {
			ZstClient.frameListener.OnGetFrame(videoId, width, height, data);
		}
	}
}
