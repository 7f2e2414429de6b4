/*
 * Wraps a native video-conferencing client and a ContactManager behind one Java entry point for an
 * Android app. Callbacks from native code come in through the *Receive methods, which pack their
 * arguments into a Bundle and post a Message to handler; handleMessage then calls the matching
 * listener on the handler's Looper thread. Video frames are the exception:
 * VidyoConferenceFrameReceive calls frameListener directly. Listeners are static, so every
 * instance shares them, and each register* method calls its native registration before storing the
 * listener. initConstruct must run before other native calls, and zhtLogin and guestJoin first log
 * in to the portal through ContactManager before calling the native login or join.
 */
package com.evdazo.client;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evdazo.vo.ChatMsg;
import com.evdazo.vo.ChatPerson;
import com.evdazo.vo.ContactRequest;

/**
 * 终端client的外部接口
 */
public class ZstClient {
	/**
	 * Per-instance ContactManager. Every account, contact, room, PIN and server-side participant
	 * method below hands it the ContactResult tag for that operation along with the caller's
	 * IContact listener.
	 */
	private ContactManager contacts = new ContactManager();//联系人相关
	public ZstClient() {}

	static {
		// Both libraries load once, when the class is initialized, so the native methods are bound
		// before any instance exists; VidyoClientApp is loaded before ZstClientLib.
		System.loadLibrary("VidyoClientApp");
		System.loadLibrary("ZstClientLib");
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this ZstClient, so
	 * construct it on a thread with a Looper (normally the main thread), or construction throws.
	 * Each case unpacks the Bundle key that the matching *Receive method stored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LoginSuccess:
				Bundle joinBundle = msg.getData();
				LoginResult loginResult = (LoginResult) joinBundle.getSerializable("loginResult");

				if (loginListener != null) {
					// Results arriving from native code carry no exception or message text, so
					// both are null here; zhtLogin sends its own failures to the listener directly
					// instead.
					loginListener.OnLoginComplete(loginResult, null, null);
				}
				break;
			case JoinSuccess:
				Bundle loginBundle = msg.getData();
				MeetingResult meetingResult = (MeetingResult) loginBundle.getSerializable("meetingResult");

				if (meetingListener != null) {
					meetingListener.OnMeetingStatus(meetingResult);
				}
				break;
			// DeviceStatus is both an int constant and an enum type: in this case label and in
			// DeviceChangeReceive it resolves to the constant 3, while in the cast below it is
			// parsed as the enum type.
			case DeviceStatus:
				Bundle deviceBundle = msg.getData();
				DeviceStatus deviceStatus = (DeviceStatus) deviceBundle.getSerializable("deviceStatus");
				boolean status = deviceBundle.getBoolean("status");

				if (deviceListener != null) {
					deviceListener.OnDeviceStatusChange(deviceStatus, status);
				}
				break;
			case InviteMessage:
				Bundle inviteBundle = msg.getData();
				InviteMessageResult inviteStatus = (InviteMessageResult) inviteBundle.getSerializable("inviteMessageResult");
				String displayName = inviteBundle.getString("name");

				if (inviteListener != null) {
					inviteListener.OnInviteReceive(inviteStatus, displayName);
				}
				break;
			case ChatMessage:
				Bundle chatBundle = msg.getData();
				ChatMsg chatMsg = (ChatMsg) chatBundle.getSerializable("chatMsg");

				if (chatListener != null) {
					chatListener.OnChatReceive(chatMsg);
				}
				break;
			case ParChange:
				Bundle parBundle = msg.getData();
				// Stored with putInt by ParChangeReceive and read back through getSerializable as
				// a boxed Integer, then unboxed to int.
				int num = (Integer) parBundle.getSerializable("num");

				if (participantListener != null) {
					participantListener.OnParChange(num);
				}
				break;
			// LeaveRoom carries no data and goes to deviceListener, so leave notifications only
			// arrive after registerDeviceStatus.
			case LeaveRoom:
				if (deviceListener != null) {
					deviceListener.OnLeave();
				}
				break;
			case SignOutCallBackRegister:
				Bundle signOutBundle = msg.getData();
				SignOutResult signOutResult = (SignOutResult) signOutBundle.getSerializable("signOutResult");

				if (signOutListener != null) {
					signOutListener.OnSignOut(signOutResult);
				}
				break;
			default:
				break;
			}
		}

	};

	/**视频回调于此*/
	private static IFrameGet frameListener = null;

	/**
	 * Static and package-visible, so every ZstClient instance dispatches to the same listeners,
	 * and registering on any instance replaces the previous one for all. meetingListener is set by
	 * both registerJoinRoom and registerInviteMsg, so whichever runs last wins.
	 */
	static ILogin loginListener = null;
	static IMeeting meetingListener = null;
	static IDevice deviceListener = null;
	static IInvite inviteListener = null;
	static IChat chatListener = null;
	static IParticipant participantListener = null;
	static ISignOut signOutListener = null;

	/**回调ID*/
	private static final int LoginSuccess = 1;
	private static final int JoinSuccess = 2;
	private static final int DeviceStatus = 3;
	private static final int InviteMessage = 7;
	private static final int ChatMessage = 5;
	private static final int ParChange = 6;
	private static final int LeaveRoom = 8;
	private static final int SignOutCallBackRegister = 9;

	/* 以下由native层回调，转到主线程处理 */
	public void ChatMsgReceive(String displayName, String uri, String text, boolean privateChat) {
		// Runs on the caller's thread. The chat fields are boxed into a ChatMsg here so that
		// handleMessage can pass a single object to IChat.
		ChatMsg chatMsg = new ChatMsg(displayName, uri, text, privateChat);
		Message message = new Message();
		message.what = ChatMessage;
		Bundle bundle = new Bundle();
		bundle.putSerializable("chatMsg", chatMsg);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/**
	 * Both the enum value and the boolean state travel in one Bundle, under keys "deviceStatus"
	 * and "status".
	 */
	public void DeviceChangeReceive(DeviceStatus status, boolean value) {
		Message message = new Message();
		message.what = DeviceStatus;
		Bundle bundle = new Bundle();
		bundle.putSerializable("deviceStatus", status);
		bundle.putBoolean("status", value);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/**
	 * The display name goes under key "name", next to the InviteMessageResult, so OnInviteReceive
	 * gets both.
	 */
	public void InviteReceive(InviteMessageResult result, String displayName) {
		Message message = new Message();
		message.what = InviteMessage;
		Bundle bundle = new Bundle();
		bundle.putSerializable("inviteMessageResult", result);
		bundle.putString("name", displayName);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	public void JoinSuccessReceive(MeetingResult result) {
		Message message = new Message();
		message.what = JoinSuccess;
		Bundle bundle = new Bundle();
		bundle.putSerializable("meetingResult", result);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/**
	 * Sends a bare Message with no Bundle; handleMessage does not call getData for this code.
	 */
	public void LeaveRoomReceive() {
		Message message = new Message();
		message.what = LeaveRoom;
		handler.sendMessage(message);
	}

	/**
	 * Only packs the result. The listener was stored earlier by zhtLogin, so a login started
	 * another way reaches whichever loginListener was set last, or nothing if none was.
	 */
	public void LoginSuccessReceive(LoginResult result) {
		Message message = new Message();
		message.what = LoginSuccess;
		Bundle bundle = new Bundle();
		bundle.putSerializable("loginResult", result);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/**
	 * The count is stored as an int primitive; for example, 3 participants reach OnParChange(3) on
	 * the handler thread.
	 */
	public void ParChangeReceive(int num) {
		Message message = new Message();
		message.what = ParChange;
		Bundle bundle = new Bundle();
		bundle.putInt("num", num);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/**
	 * The sign-out reason (user or server) is delivered to the ISignOut stored by registerSignOut.
	 */
	public void SignOffCallBackReceive(SignOutResult result) {
		Message message = new Message();
		message.what = SignOutCallBackRegister;
		Bundle bundle = new Bundle();
		bundle.putSerializable("signOutResult", result);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/** 视频帧直接回调，不经过handler */
	public void VidyoConferenceFrameReceive(String participantId, int width, int height, byte[] data) {
		if (frameListener != null) {
			frameListener.OnGetFrame(participantId, width, height, data);
		}
	}
	
	/**
	 * 联系人
	 * @see IContact
	 */
	public interface IContact {
		/**
		 * @param result 联系人结果
		 * @param object 结果对象
		 */
		void OnContactComplete(ContactResult result, Object object);
		/**不成功回调 e为异常， u为错误信息*/
		public void OnContactFailed(ContactResult code, Exception e, String u);
	}

	/**
	 * 登录回调
	 * @see ILogin
	 * @see LoginResult
	 */
	public interface ILogin {
		/**
		 * 登录返回回调
		 * @param result 登录结果
		 */
		public void OnLoginComplete(LoginResult result, Exception e, String u);
	}

	/**
	 * 会议状态改变
	 * @see IMeeting
	 * @see MeetingResult
	 */
	public interface IMeeting {
		/**
		 * 加入会议结果回调
		 * @param result 会议结果
		 */
		public void OnMeetingStatus(MeetingResult result);
	}

	/**
	 * 硬件状态
	 * @see IDevice
	 * @see DeviceStatus
	 */
	public interface IDevice {
		/**
		 * 硬件状态改变
		 * @param result 硬件状态
		 */
		public void OnDeviceStatusChange(DeviceStatus result, boolean value);

		/**
		 * 离开会议
		 */
		public void OnLeave();
	}

	/**
	 * 邀约信息
	 * @see IInvite
	 * @see InviteMessageResult
	 */
	public interface IInvite {
		/**
		 * 邀约信息
		 * @param result 邀约结果
		 */
		public void OnInviteReceive(InviteMessageResult result, String displayName);
	}

	/**
	 * 聊天信息
	 * @see IChat
	 * @see ChatMsg
	 */
	public interface IChat {
		/**
		 * 聊天信息
		 * @param msg 聊天内容
		 */
		public void OnChatReceive(ChatMsg msg);
	}

	/**
	 * 与会参与者改变
	 * @see IParticipant
	 */
	public interface IParticipant {
		/**
		 * 与会参与者
		 * @param num 参会人数
		 */
		public void OnParChange(int num);
	}

	/**
	 * 云账号登录统一入口
	 * @see LoginPortalReslut
	 */
	public interface IPortalLogin {
		/**
		 * 登录返回回调
		 * @param acc 登录结果
		 */
		public void OnPortalComplete(LoginPortalReslut acc, Object obj);
	}

	/**
	 * 注销成功回调
	 * @see ISignOut
	 * @see SignOutResult
	 */
	public interface ISignOut {
		/**
		 * @param signOutResult 注销结果
		 * */
		public void OnSignOut(SignOutResult signOutResult);
	}

	/* 以下是枚举 */
	public enum ContactResult {
		/**
		 * Each value tags one ContactManager operation. The wrapper methods pass the tag so an
		 * IContact listener shared by several requests can tell which one completed;
		 * ZST_CLIENT_OUT_JOIN_ROOM is used by both joinRoom and guestJoin.
		 */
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
	 * zhtLogin maps both portal failure codes to ZST_CLIENT_OUT_LOGIN_ConnectionFail; the other
	 * values can only arrive through LoginSuccessReceive.
	 */
	public enum LoginResult {
		ZST_CLIENT_OUT_LOGIN_Fail, 
		/** 链接异常 */
		ZST_CLIENT_OUT_LOGIN_ConnectionFail,
		/** 登录成功 */
		ZST_CLIENT_OUT_LOGIN_OK, 
		/** 用户名或者密码错误 */
		ZST_CLIENT_OUT_LOGIN_UsernameOrPasswordWrong,
		ZST_CLIENT_OUT_LOGIN_Cancelled,
	}
	/**
	 * Delivered through IMeeting for both join results and invite-related meeting status.
	 */
	public enum MeetingResult {
		ZST_CLIENT_OUT_MEETING_JOIN_SUCCESS, 
		ZST_CLIENT_OUT_MEETING_JOIN_ConnectionFail,
	}
	public enum DeviceStatus {
		/** 扬声器*/
		ZST_CLIENT_OUT_DEVICE_MUTE_SPEAKER,
		/** 麦克风*/
		ZST_CLIENT_OUT_DEVICE_MUTE_MICPHONE,
		/** 摄像头*/
		ZST_CLIENT_OUT_DEVICE_MUTE_CAMERA,
		/** 服务器麦克风静音*/
		ZST_CLIENT_OUT_DEVICE_MUTE_SERVER_MICPHONE,
		/** 服务器摄像头关闭*/
		ZST_CLIENT_OUT_DEVICE_MUTE_SERVER_CAMERA
	}
	/**
	 * Tells an invitation arriving apart from one ending; both reach IInvite.OnInviteReceive.
	 */
	public enum InviteMessageResult {
		ZST_CLIENT_OUT_INVITE_MESSAGE_RECEIVE,
		ZST_CLIENT_OUT_INVITE_END_RECEIVE
	}
	public enum SignOutResult{
		/**user主动注销*/
		ZST_CLIENT_OUT_SIGNOUT_USER,
		/**服务器端注销*/
		ZST_CLIENT_OUT_SIGNOUT_SERVER
	}
	/**
	 * Produced by ContactManager's portal login; zhtLogin and guestJoin switch on it to choose
	 * between reporting a failure and calling native code.
	 */
	public enum LoginPortalReslut{
		ZST_CLIENT_OUT_LOGINPORTAL_ConnectionFaild,
		ZST_CLIENT_OUT_LOGINPORTAL_Fail,
		ZST_CLIENT_OUT_LOGINPORTAL_PORTAL_OK
	}

	/**
	 * Returns whatever the native dispose reports.
	 */
	public boolean stopAndUninit() {
		return dispose();
	}

	/**
	 * 预加载，必须调用此方法
	 * @param address 服务器地址
	 * @param activity 为注册时候的activity，login的时候需要用到这个activity
	 */
	public long initConstruct(String address, Activity activity){
		// The Activity is registered with the native layer before construct, because the native
		// login needs it, as the method comment says. construct's long result is returned
		// unchanged.
		reigsterActivity(activity);
		return construct(address);
	}

	/**
	 * 设置分辨率
	 * @param width 宽
	 * @param height 高
	 */
	public native void resize(int width, int height);

	/**
	 *  重新进入界面时调用，初始化会议媒体
	 */
	public native void startConferenceMedia();
	
	/**离开会议*/
	public native void leaveConference();

	public native void render();

	public native void renderRelease();
	
	/** 屏接受触摸事件 */
	public native void touchEvent(int inputType, int x, int y, int phase);

	/**
	 * 设置服务器地址
	 * @param address 服务器地址
	 */
	native long construct(String address);
	/**
	 * 释放资源
	 */
	native  boolean dispose();

	/**
	 * 普通登录
	 * @param userName 用户名
	 * @param password 密码
	 * @param server 服务器地址
	 */
	native boolean login(String userName, final String password, final String server);
	/** 普通用户登录，注册回调，回调对象为LoginResult {@link ILogin}*/
	public void zhtLogin(final String userName, final String password, final String server, final ILogin listener) {
		// Stored before the portal request, so the later native login result, which comes back
		// through LoginSuccessReceive, finds this listener.
		loginListener = listener;
		contacts.loginPortal(userName, password, server, new IPortalLogin() {
			@Override
			public void OnPortalComplete(LoginPortalReslut reslut, Object obj) {
				// A connection failure passes obj as an Exception with a null message, and a
				// portal rejection passes obj as a String message with a null exception. Both
				// report ConnectionFail.
				switch (reslut) {
				case ZST_CLIENT_OUT_LOGINPORTAL_ConnectionFaild:
					listener.OnLoginComplete(LoginResult.ZST_CLIENT_OUT_LOGIN_ConnectionFail, (Exception) obj, null);
					break;
				case ZST_CLIENT_OUT_LOGINPORTAL_Fail:
					listener.OnLoginComplete(LoginResult.ZST_CLIENT_OUT_LOGIN_ConnectionFail, null, (String) obj);
					break;
				case ZST_CLIENT_OUT_LOGINPORTAL_PORTAL_OK:
					PortalLoginInfo zstLoginModel = (PortalLoginInfo) obj;
					// On portal success, the native login uses the credentials from the portal's
					// PortalLoginInfo, not the arguments passed to zhtLogin. Its boolean result is
					// not forwarded; the outcome arrives later through the handler.
					login(zstLoginModel.getUserName(), zstLoginModel.getPassword(), zstLoginModel.getServer());
					break;
				}
			}
		});
	}
	/**
	 * pin加入会场
	 * @param roomId 房间号
	 * @param roomPassword 房间密码
	 * @param password pin
	 */
	native void guessJoinRoom(String userName, String roomId, String roomPassword, String password);
	/**
	 * 无pin加入房间
	 * @param roomId 房间号
	 * @param roomPassword 房间密码
	 */
	native void guessJoinRoomNoPin(String userName, String roomId, String roomPassword);
	/**
	 * 访客加入房间，password为空时无pin加入
	 * @param userName 用户名
	 * @param roomId 房间号
	 * @param password pin
	 * @param roomPassword 房间密码
	 */
	public void guestJoin(final String userName, final String roomId, final String password, final String roomPassword, final IContact listener) {
		// A guest signs in to the portal with only a user name and empty password and server.
		contacts.loginPortal(userName, "", "", new IPortalLogin() {
			@Override
			public void OnPortalComplete(LoginPortalReslut reslut, Object obj) {
				switch (reslut) {
				case ZST_CLIENT_OUT_LOGINPORTAL_ConnectionFaild:
					listener.OnContactFailed(ContactResult.ZST_CLIENT_OUT_JOIN_ROOM, (Exception) obj, null);
					break;
				case ZST_CLIENT_OUT_LOGINPORTAL_Fail:
					listener.OnContactFailed(ContactResult.ZST_CLIENT_OUT_JOIN_ROOM, null, (String) obj);
					break;
				case ZST_CLIENT_OUT_LOGINPORTAL_PORTAL_OK:
					PortalLoginInfo zstLoginModel = (PortalLoginInfo) obj;
					// Only null selects the no-PIN join. Any non-null password, including an empty
					// string, goes to guessJoinRoom. For example, guestJoin("amy", "1001", null,
					// "rp", l) calls guessJoinRoomNoPin with the portal's user name, "1001" and
					// "rp".
					if (password != null) {
						guessJoinRoom(zstLoginModel.getUserName(), roomId, roomPassword, password);
					} else {
						guessJoinRoomNoPin(zstLoginModel.getUserName(), roomId, roomPassword);
					}
					break;
				}
			}
		});
	}
	/**
	 * 加入房间
	 * @param id 房间的id
	 * @param pin 房间的密码
	 * @param listener {@link IContact}
	 */
	public void joinRoom(final String id, final String pin, IContact listener) {
		// Goes through ContactManager rather than native code. The outcome reaches the IContact
		// listener tagged ZST_CLIENT_OUT_JOIN_ROOM.
		contacts.joinRoom(id, pin, ContactResult.ZST_CLIENT_OUT_JOIN_ROOM, listener);
	}
	/**
	 * 注销
	 */
	public native boolean signOut();
	/**
	 * 注销成功回调
	 * @see ISignOut
	 */
	public void registerSignOut(ISignOut listener) {
		// Native registration comes first and the listener is stored afterwards; a callback
		// already posted in between would find the previous signOutListener. The assignment writes
		// the static field even though it goes through this.
		registerSignOut();
		this.signOutListener =  listener;
	}
	/** 一个参与者加入，退出,回调,{@link IParticipant} */
	public void registerParticipantChange(IParticipant listener) {
		// No native registration call here, unlike the other register methods; the listener is
		// only stored.
		this.participantListener = listener;
	}
	/** 所有接收文本信息回调, 通过hander机制 */
	public void registerChatMsg(IChat listener) {
		// Stores the shared static listener; messages reach it on the handler thread.
		this.chatListener = listener;
	}
	/** 接收邀约(message, end) 回调*/
	public void registerInviteMsg(IInvite inviteListener, IMeeting meeting) {
		// Sets the shared meetingListener as well as the invite listener, replacing any listener
		// set by registerJoinRoom.
		registerInvite();
		meetingListener = meeting;
		this.inviteListener = inviteListener;
	}
	/** 加入会场 */
	public void registerJoinRoom(IMeeting listener) {
		// After registerJoin, join results arrive through JoinSuccessReceive and the handler.
		registerJoin();
		meetingListener = listener;
	}
	/** 硬件状态 */
	public void registerDeviceStatus(IDevice listener) {
		// This listener receives both device-state changes and the LeaveRoom notification.
		registerDevice();
		deviceListener = listener;
	}

	/**硬件接口*/
	public native void muteSpeaker(boolean muteSpeaker);
	public native void muteMic(boolean muteMic);
	public native void muteCamera(boolean muteCamera);
	public native int getSpeakerVolume();
	public native int getMicVolume();
	public native boolean getAudioInStatus();
	public native boolean getAudioOutStatus();
	public native boolean getMuteSpeaker();
	public native boolean getMuteMic();
	public native boolean getMuteCamera();
	public native void setMicrophoneVolume(int vol);
	public native void setSpeakerVolume(int vol);
	public native boolean getVideoStatus();
	public native boolean getServerMic();
	public native boolean getServerCamera();
	public native void setCameraDevice(int camera);

	/**聊天接口*/
	/**设置本人的显示名称*/
	public native boolean setParticipantName();
	/**发送群聊天 String为群聊天*/
	public native void setGroupChat(String msgs);
	/**发送单人聊天 String 第一参数为Url，第二个参数为聊天内容*/
	public native void setPrivateChat(String url, String msgs);
	/**获取当前所有参会人员的基本信息
		 * @see ChatPerson*/
	public native ChatPerson[] getParDetails();

	/**参会列表接口,会场应用接口*/
	/**参与者列表是否可见*/
	public native boolean isParticipantDockVisiable();
	/**会场应用列表是否可见*/
	public native boolean isApplicationDockVisiable();
	/**切换视频栏*/
	public native void setToggleVideoDock();
	/**切换会场应用列表*/
	public native void setToggleApplicationDock();
	/** 设置系统屏幕窗体字体*/
	public native void setSystemFont(String familyName);
	/** 行转屏或者屏转行调用*/
	public native void setOrientation(int orientation);
	/** 共享事件开关*/
	public native void enableShareEvents();
	public native void disableShareEvents();

	/**获取与会参与者的数量*/
	public native int getParticipantDockCounts();
	/**获取会场应用的数量*/
	public native int getApplicationDockCounts();

	/**
	 * 接收或者拒绝连接
	 * @param isAnswer true为接受,false为拒绝
	 */
	public boolean replyIncomingCall(boolean isAnswer) {
		// true calls answerRequest and false calls declineRequest; the native boolean is returned
		// as is.
		return isAnswer ? answerRequest() : declineRequest();
	}
	/**
	 * 按参与者url获取视频，视频帧由{@link IFrameGet}回调
	 * @param participantUrl 参与者url
	 * @param listener 视频帧回调
	 */
	public void getFrame(String participantUrl, IFrameGet listener) {
		// The native request is issued before the listener is stored, so a frame delivered in
		// between goes to the previous frameListener, or is dropped if there is none. Only one
		// frame listener exists at a time.
		getFrameByURI(participantUrl);
		ZstClient.frameListener = listener;
	}
	/**
	 * Overloads the native getFrameByDynamic(int). The one-argument call inside resolves to the
	 * native method, not to itself.
	 */
	public void getFrameByDynamic(int dynamicTime, IFrameGet listener) {
		getFrameByDynamic(dynamicTime);
		// Shares the single static frameListener with getFrame, so a later call of either method
		// replaces the listener for both.
		frameListener = listener;
	}
	public interface IFrameGet {
		/**
		 * @param participantId 参与者的id
		 * @param width 分辨率宽
		 * @param height 分辨率高
		 * @param obj 帧数据
		 */
		public void OnGetFrame(String participantId, int width, int height, byte[] obj);
	}
	/**按参与者url获取视频帧*/
	native void getFrameByURI(String participantId);
	/**按动态值获取视频帧*/
	native void getFrameByDynamic(final int dynamicTime);

	/**更新密码 */
	public void updatePassword(String password, final IContact listener) {
		// Delegates to ContactManager, tagged ZST_CLIENT_OUT_CONTACT_UPDATEPASSWORD.
		contacts.updatePassword(password, ContactResult.ZST_CLIENT_OUT_CONTACT_UPDATEPASSWORD, listener);
	}
	/**获取当前登录号得信息*/
	public void getAccount(final IContact listener) {
		// Fetches the logged-in account's details; the result arrives tagged
		// ZST_CLIENT_OUT_CONTACT_MyAccount.
		contacts.getAccount(ContactResult.ZST_CLIENT_OUT_CONTACT_MyAccount, listener);
	}
	/** 获取当前帐号的联系人
	 * @param listener {@link IContact}
	 */
	public void getMyContents(final IContact listener) {
		// Builds the same request as searchContacts except that the last argument is null here,
		// where searchContacts passes the search text.
		ContactRequest account = new ContactRequest(null, "200", null, null, "Member", null);
		contacts.getMyContacts(account, ContactResult.ZST_CLIENT_OUT_CONTACT_MyContact, listener);
	}

	/** 搜索联系人 */
	public void searchContacts(String param, final IContact listener) {
		// Identical to the getMyContents request apart from param in the last slot, so the two
		// differ only in that field and in their ContactResult tag.
		ContactRequest account = new ContactRequest(null, "200", null, null, "Member", param);
		contacts.searchContacts(account, ContactResult.ZST_CLIENT_OUT_CONTACT_Search, listener);
	}
	/** 获取房间 */
	public void getRooms(String param, final IContact listener) {
		// Passes param through to ContactManager unchanged.
		contacts.getRooms(param, ContactResult.ZST_CLIENT_OUT_CONTACT_Rooms, listener);
	}

	/**添加联系人*/
	public void addContact(String param, final IContact listener) {
		contacts.addContact(param, ContactResult.ZST_CLIENT_OUT_CONTACT_ADD_SUCCESS, listener);
	}
	/**删除联系人*/
	public void removeContact(String param, final IContact listener) {
		// Shares removeEntry with removeRoomPIN; only the ContactResult tag tells the two removals
		// apart in the callback.
		contacts.removeEntry(param, ContactResult.ZST_CLIENT_OUT_CONTACT_REMOVE_SUCCESS, listener);
	}
	/** 获取指定实体的资料*/
	public void getEntitybyID(String param, final IContact listener) {
		contacts.getEntityById(param, ContactResult.ZST_CLIENT_OUT_CONTACT_ENTIT_BY_ENTITYID, listener);
	}
	/** 添加房间PIN*/
	public void createRoomPIN(String param, String param2, final IContact listener) {
		// Both string arguments go to ContactManager.createRoomPin in the order given.
		contacts.createRoomPin(param, param2, ContactResult.ZST_CLIENT_OUT_ROOM_PIN_ADD_SUCCESS, listener);
	}
	/**删除房间PIN*/
	public void removeRoomPIN(String param, final IContact listener) {
		// Same ContactManager call as removeContact, tagged ZST_CLIENT_OUT_ROOM_PIN_REMOVE_SUCCESS
		// instead.
		contacts.removeEntry(param, ContactResult.ZST_CLIENT_OUT_ROOM_PIN_REMOVE_SUCCESS, listener);
	}

	/** 邀请他人加入房间*/
	public void inviteToRoomByEntityID(String param, String entityID, final IContact listener) {
		// Forwards the room argument and the invitee's entity ID, tagged
		// ZST_CLIENT_OUT_ROOM_INVITE_BY_ENTITYID.
		contacts.inviteToRoom(param, entityID, ContactResult.ZST_CLIENT_OUT_ROOM_INVITE_BY_ENTITYID, listener);
	}

	/** 指定参与者离开*/
	public void leaveRoomByParId(String param, String param2, final IContact listener) {
		// Server-side removal of one participant; both string arguments are forwarded unchanged.
		contacts.leaveRoomByParticipant(param, param2, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_LEAVE_BY_PARID, listener);
	}

	/** 所有参与者离开*/
	public void leaveRoomAll(String param, final IContact listener) {
		contacts.leaveRoomAll(param, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_ALL_LEAVE, listener);
	}
	/**服务器端所有人静音*/
	public void muteAudioInServerAll(String param, boolean param2, final IContact listener) {
		// The boolean is passed straight through to ContactManager.muteAudioInAll together with
		// the room argument.
		contacts.muteAudioInAll(param, param2, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_ALL_AUDIO_IN, listener);
	}
	/** 服务器端所有人关闭视频 */
	public void muteVideoServerAll(String param, boolean param2, final IContact listener) {
		contacts.muteVideoAll(param, param2, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_ALL_VIDEO, listener);
	}
	/**服务器端静音 */
	public void muteAudioIn(String param, String param2, final IContact listener) {
		contacts.muteAudioIn(param, param2, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_AUDIO_IN, listener);
	}

	/** 服务器端关闭视频*/
	public void stopVideo(String param, String param2, final IContact listener) {
		// Server-side counterpart to the local muteCamera; routed through ContactManager, not
		// native code.
		contacts.muteVideo(param, param2, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_MUTE_VIDEO, listener);
	}
	/** 服务器端开启视频  */
	public void startVideo(String param, String param2, final IContact listener) {
		contacts.unmuteVideo(param, param2, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_UNMUTE_VIDEO, listener);
	}
	/** 服务器端开启麦克风*/
	public void unMuteAudioIn(String param, String param2, final IContact listener) {
		// Pairs with muteAudioIn and uses the UNMUTE_AUDIO_IN tag, so a listener can tell the two
		// results apart.
		contacts.unmuteAudioIn(param, param2, ContactResult.ZST_CLIENT_OUT_PARTICIPANT_SERVER_UNMUTE_AUDIO_IN, listener);
	}
	/**
	 * Takes a Context; initConstruct passes its Activity here.
	 */
	native void reigsterActivity(Context context);
	/**注册登出**/
	native void registerSignOut();
	/**会议成功信息*/
	native void registerJoin();
	/**硬件发生改变*/
	native void registerDevice();
	/**接听通话*/
	native boolean answerRequest();
	/**注册邀约回调*/
	native void registerInvite();
	/** 拒绝通话*/
	native boolean declineRequest();

	/**
	 *  取消正在进行的登录
	 */
	public native boolean cancelLogin();
}
