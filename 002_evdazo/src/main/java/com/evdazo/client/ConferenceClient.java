/*
 * Wraps a remote portal's user service as asynchronous calls: each method builds a ServiceRequest
 * with a command name and parameters, hands its text to a new SoapTask bound to the current
 * portal, and reports back through a Logger callback. login must run first, because it stores the
 * portal that every other method reads when it is called, and it replaces that portal once the
 * server's answer arrives. Each other method follows one pattern: check the portal, fill the
 * request, then either parse a list of Entity objects or compare a text reply to "OK". Failures
 * are passed to the caller's listener.
 */
package com.evdazo.client;

import android.os.Build;
import android.util.Base64;

import com.evdazo.client.ZstClient.ContactResult;
import com.evdazo.client.ZstClient.IContact;
import com.evdazo.client.ZstClient.IPortalLogin;
import com.evdazo.client.ZstClient.LoginPortalReslut;
import com.evdazo.log.Logger;
import com.evdazo.vo.Entity;
import com.evdazo.vo.Filter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConferenceClient {

	/**
	 * Shared state for all calls: login first fills it with the host and credentials it was given,
	 * then swaps in the host returned by the server. Calls made before that reply arrives still go
	 * to the host passed to login.
	 */
	private PortalInfo portal;
	private ClientConstants requestNames = new ClientConstants();
	/**
	 * Holds only the task started by login; every other method creates its own local SoapTask.
	 */
	private SoapTask task;
	
	/**
	 * Always returns true at once; the real outcome reaches the listener later through
	 * OnPortalComplete. Username, password and host are sent Base64 encoded with NO_WRAP, so no
	 * line breaks are added, e.g. "ab" becomes "YWI=".
	 */
	protected final Boolean login(String host, String username, String password, IPortalLogin listener){
		this.portal = new PortalInfo(host, username, password);
		ServiceRequest request = new ServiceRequest();
		request.setCommand("loginSDK");
		request.setType("1");
		// Joins the OS release and the device model with an underscore and no space after
		// "Android".
		request.setDeviceInfo("Android" + Build.VERSION.RELEASE + "_" + Build.MODEL);
		request.setUsername(Base64.encodeToString(username.getBytes(), Base64.NO_WRAP).toString());
		request.setLoginPassword(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP).toString());
		request.setHost(Base64.encodeToString(host.getBytes(), Base64.NO_WRAP).toString());
		task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				// An empty or missing reply ends the callback without telling the listener.
				if(body == null || "".equals(body)){
					return;
				}
				String json_string = ServiceUtils.parseCode(body);
				
				// Keeps the credentials given to login; only the host is taken from the server's
				// reply.
				ServiceUtils service = new ServiceUtils();
				service.setUsername(username);
				service.setPassword(password);
			
				try{
					JSONObject result=new JSONObject(json_string);
					JSONArray array = result.getJSONArray("result");
					// The listener is called once per element of "result", so an empty array
					// produces no callback at all and several elements produce several callbacks.
					for(int i = 0; i < array.length(); i++){
						JSONObject obj = (JSONObject) array.get(i);
						// service is reused across iterations, so an element without "portal"
						// keeps the host read from an earlier element; if the first element lacks
						// it, the host stays unset and the failure branch below is taken.
						if(obj.has("portal")){
							service.setHost(obj.getString("portal"));
						}
						// A missing host, or one equal to the literal compared here, is reported
						// as Fail with a text message instead of a ServiceUtils object.
						if(service.getHost() == null || "2.portal.example".equals(service.getHost())){
							listener.OnPortalComplete(LoginPortalReslut.ZST_CLIENT_OUT_LOGINPORTAL_Fail, "portal get error");
						}else{
							// From here on every other method sends its requests to the
							// server-supplied host, still using the username and password given to
							// login.
							portal = new PortalInfo(service.getHost(), service.getUsername(), service.getPassword());
							listener.OnPortalComplete(LoginPortalReslut.ZST_CLIENT_OUT_LOGINPORTAL_PORTAL_OK, service);
						}
					}
				}catch(Exception e){
					listener.OnPortalComplete(LoginPortalReslut.ZST_CLIENT_OUT_LOGINPORTAL_ConnectionFaild, e);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				// Both checks can pass, so a reply with an exception and a body gives the listener
				// two callbacks: ConnectionFaild first, then Fail with the reason parsed from the
				// body.
				if(e != null){
					listener.OnPortalComplete(LoginPortalReslut.ZST_CLIENT_OUT_LOGINPORTAL_ConnectionFaild, e);
				}
				if(body != null){
					String reason = ServiceUtils.parseAttribute(body);
					listener.OnPortalComplete(LoginPortalReslut.ZST_CLIENT_OUT_LOGINPORTAL_Fail, reason);
				}
			}
			});
		// Unlike the other calls, login goes to "UserService" rather than the portal user service.
		task.execute(request.toString(), "UserService", "login");
		return true;
	}

	/**
	 * The guard only compares the host and credentials to the empty string. Failing it reports
	 * "init is wrong" with a null exception and sends nothing.
	 */
	protected final void getMyAccount(ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		if(listener==null){
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("MyAccountRequest");
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				if(body == null || "".equals(body)){
					return;
				}
				// Unlike the search methods, no summary check is made here, so any non-empty reply
				// produces a list callback.
				List<Entity> list = ServiceUtils.parseList(body);
				listener.OnContactComplete(result, list);
			}
			
			@Override
			public void logError(Exception e, String body) {
				// Every error path works the same way: the reason comes from the body when there
				// is one, otherwise it is null, and the exception, which may be null, is passed
				// through unchanged.
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "myAccount");
	}

	/**
	 * Sends the caller's filter unchanged, and the result list is delivered only when the reply
	 * also carries a non-empty summary.
	 */
	protected final void searchMyContacts(Filter filter, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		if(listener==null){
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("SearchMyContactsRequest");
		request.setFilter(filter);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				if(body == null || "".equals(body)){
					return;
				}
				List<Entity> list = ServiceUtils.parseList(body);
				String total = ServiceUtils.parseSummary(body);
				// When the summary is missing, the listener gets neither OnContactComplete nor
				// OnContactFailed, so the caller waits with no answer.
				if(total==null || "".equals(total)){
					return;
				}
				listener.OnContactComplete(result, list);
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "searchMyContacts");
	}

	/**
	 * Matches are always delivered with entity type "Room", whatever the server put in that field.
	 */
	protected final void searchByEntityId(String entityId, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		if(listener==null){
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("SearchByEntityIDRequest");
		request.setEntityId(entityId);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				if(body == null || "".equals(body)){
					return;
				}
				List<Entity> list = ServiceUtils.parseList(body);
				String total = ServiceUtils.parseSummary(body);
				// The type is overwritten on every parsed entity before the summary check, so it
				// is already set even on replies that are then dropped.
				for(Entity entity : list){
					entity.setEntityType("Room");
				}
				if(total==null || "".equals(total)){
					return;
				}
				listener.OnContactComplete(result, list);
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "searchByEntityID");
	}

	/**
	 * Same flow as searchMyContacts, but it sends the "SearchRequest" command to the "search"
	 * operation.
	 */
	protected final void search(Filter filter, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		if(listener==null){
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("SearchRequest");
		request.setFilter(filter);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				if(body == null || "".equals(body)){
					return;
				}
				List<Entity> list = ServiceUtils.parseList(body);
				String total = ServiceUtils.parseSummary(body);
				if(total==null || "".equals(total)){
					return;
				}
				listener.OnContactComplete(result, list);
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "search");
	}

	/**
	 * Only a null portal stops this call, and it returns silently without telling the listener.
	 * Empty host or credentials are not rejected here, unlike the other methods.
	 */
	protected final void joinConference(String roomKey, String pin, ContactResult result, IContact listener) {
		//validation
		if(portal==null){
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("JoinConferenceRequest");
		request.setConferenceId(roomKey);
		request.setPin(pin);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				// Only the exact reply text "OK" counts as success. Any other text, including a
				// null parse, is reported as false through OnContactComplete, not as a failure.
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "joinConference");
	}

	/**
	 * The result is a Boolean passed to OnContactComplete, built the same way as in
	 * joinConference.
	 */
	protected final void addToMyContacts(String entityId, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("AddToMyContactsRequest");
		request.setEntityId(entityId);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "addToMyContacts");
	}

	/**
	 * Mirrors addToMyContacts, with the "RemoveFromMyContactsRequest" command.
	 */
	protected final void removeFromMyContacts(String entityId, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("RemoveFromMyContactsRequest");
		request.setEntityId(entityId);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "removeFromMyContacts");
	}

	protected final void createRoomPin(String entityId, String pin, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("CreateRoomPINRequest");
		// The entity id is placed in the request's room field, not its entityId field as in the
		// other entity calls.
		request.setRoom(entityId);
		request.setPin(pin);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "createRoomPIN");
	}

	/**
	 * Replies go through the same summary check as the searches, so a reply without a summary gets
	 * no callback.
	 */
	protected final void getEntityByEntityId(String entityId, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("GetEntityByEntityIDRequest");
		request.setEntityId(entityId);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				if(body == null || "".equals(body)){
					return;
				}
				List<Entity> list = ServiceUtils.parseList(body);
				String total = ServiceUtils.parseSummary(body);
				if(total==null || "".equals(total)){
					return;
				}
				listener.OnContactComplete(result, list);
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "GetEntityByEntityID");
	}

	/**
	 * Both the conference id and the invited entity id go into one request; the reply is judged by
	 * the same "OK" test.
	 */
	protected final void inviteToConference(String conferenceId, String entityId, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("InviteToConferenceRequest");
		request.setConferenceId(conferenceId);
		request.setEntityId(entityId);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "inviteToConference");
	}

	/**
	 * Sends only the new password. The portal object keeps the password it already had, so later
	 * calls still send the old one unless login is called again.
	 */
	protected final void updatePassword(String password, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("UpdatePasswordRequest");
		request.setPassword(password);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "updatePassword");
	}

	/**
	 * The command is "LeaveConferenceRequest", but the operation called is "leaveRoomByParId"; the
	 * participant id picks who leaves the given room.
	 */
	protected final void leaveConference(String vidyoRoomId, String vidyoRoomPid, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("LeaveConferenceRequest");
		request.setConferenceId(vidyoRoomId);
		request.setParticipantId(vidyoRoomPid);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "leaveRoomByParId");
	}

	/**
	 * Needs only the room id, since it acts on every participant at once rather than one
	 * participant id.
	 */
	protected final void disconnectConferenceAll(String vidyoRoomId, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("disconnectConferenceAllRequest");
		request.setConferenceId(vidyoRoomId);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "disconnectConferenceAll");
	}

	protected final void muteAudioServerAll(String vidyoRoomId, boolean state, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("muteAudioServerAllRequest");
		request.setConferenceId(vidyoRoomId);
		// Concatenating a boolean with "" gives the text "true" or "false", the same string that
		// muteVideoServerAll gets from String.valueOf.
		request.setMuteState(state+"");
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "muteAudioServerAll");
	}

	protected final void muteVideoServerAll(String vidyoRoomId, boolean state, ContactResult result, IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("muteVideoServerAllRequest");
		request.setConferenceId(vidyoRoomId);
		// String.valueOf(false) gives "false", so both mute-all methods send the state in the same
		// form.
		request.setMuteState(String.valueOf(state));
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "muteVideoServerAll");
	}

	/**
	 * The room id and participant id fill the same two request fields as in leaveConference, and
	 * the "OK" reply becomes a Boolean result.
	 */
	protected final void startVideo(String vidyoRoomId, String vidyoRoomPid, ContactResult result,
			IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("StartVideoRequest");
		request.setConferenceId(vidyoRoomId);
		request.setParticipantId(vidyoRoomPid);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "startVideo");
	}

	/**
	 * Same as startVideo except for the "StopVideoRequest" command and the "stopVideo" operation.
	 */
	protected final void stopVideo(String vidyoRoomId, String vidyoRoomPid, ContactResult result,
			IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("StopVideoRequest");
		request.setConferenceId(vidyoRoomId);
		request.setParticipantId(vidyoRoomPid);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "stopVideo");
	}

	/**
	 * Mutes one participant, picked by room id and participant id, unlike muteAudioServerAll,
	 * which takes a state flag for the whole room.
	 */
	protected final void muteAudio(String vidyoRoomId, String vidyoRoomPid, ContactResult result,
			IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("MuteAudioRequest");
		request.setConferenceId(vidyoRoomId);
		request.setParticipantId(vidyoRoomPid);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "muteAudio");
	}

	/**
	 * The counterpart of muteAudio; only the command and operation names differ, so both must stay
	 * in step if the request format changes.
	 */
	protected final void unmuteAudio(String vidyoRoomId, String vidyoRoomPid, ContactResult result,
			IContact listener) {
		//validation
		if(portal==null || "".equals(portal.getHost()) || "".equals(portal.getPassword()) || "".equals(portal.getUsername())){
			listener.OnContactFailed(result, null, "init is wrong");
			return;
		}
		ServiceRequest request = new ServiceRequest();
		request.setCommand("UnmuteAudioRequest");
		request.setConferenceId(vidyoRoomId);
		request.setParticipantId(vidyoRoomPid);
		SoapTask task = new SoapTask(portal, new Logger() {
			@Override
			public void logMessage(String body) {
				String response = ServiceUtils.parseText(body);
				if("OK".equals(response)){
					listener.OnContactComplete(result, true);
				}else{
					listener.OnContactComplete(result, false);
				}
			}
			
			@Override
			public void logError(Exception e, String body) {
				String reason = null;
				if(body != null){
					reason = ServiceUtils.parseAttribute(body);
				}
				listener.OnContactFailed(result, e, reason);
			}
			});
		task.execute(request.toString(), "VidyoPortalUserService", "unmuteAudio");
	}

}
