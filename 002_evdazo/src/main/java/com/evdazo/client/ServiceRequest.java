/*
 * Builds the XML body of one conference service request from whichever optional fields have been
 * set. Code in the same package fills the fields through the protected setters, then calls
 * toString, which wraps every non-null field in an element inside an element named by command.
 * String fields are escaped by escapeXml, while the two Filter fields contribute their own
 * toString output unchanged. Fields left null are simply omitted, so one bean serves every request
 * type.
 */
package com.evdazo.client;

import com.evdazo.vo.Filter;

import java.io.Serializable;

/**
 * 会议服务请求Bean
 */
public final class ServiceRequest implements Serializable {
			
	/**
	 * Names both the opening and the closing element and is appended without escaping, so it must
	 * already be a valid element name.
	 */
	private String 	command;	//请求方法名
	
	private String name;
	
	private String value;

	private String conferenceId;
	
	private String participantId;
	
	private String muteState;

	/**
	 * Serialized by appending its own toString output, with no escaping applied here.
	 */
	private Filter contact;

	private String account;

	/**
	 * Emitted as v1:password, unlike loginPassword, which is emitted as an unprefixed password
	 * element.
	 */
	private String password;
	
	private String url;
	
	private String type;
	
	private String entityId;
	
	private String room;
	
	private String pin; 

	private Filter filter;

	private String deviceInfo;

	private String username;

	private String loginPassword;

	private String host;

	@Override
	public final String toString() {
		StringBuffer xml = new StringBuffer(""); 
		xml.append("<v1:")
		.append(command).append(">");
		if(conferenceId != null) {
			xml.append("<v1:conferenceID>")
				.append(escapeXml(conferenceId))
				.append("</v1:conferenceID>");
		}
		// Filter markup goes in raw, so any escaping it needs must happen in Filter.toString.
		if(contact != null) {
			xml.append(contact.toString());
		}
		if(filter != null) {
			xml.append(filter.toString());
		}
		if(deviceInfo != null) {
			// From here to type, the elements carry no v1 prefix.
			xml.append("<deviceInfo>").append(escapeXml(deviceInfo)).append("</deviceInfo>");
		}
		if(username != null) {
			xml.append("<username>").append(escapeXml(username)).append("</username>");
		}
		if(loginPassword != null) {
			xml.append("<password>").append(escapeXml(loginPassword)).append("</password>");
		}
		if(host != null) {
			xml.append("<host>").append(escapeXml(host)).append("</host>");
		}
		if(account != null) {
			xml.append("<account>").append(escapeXml(account)).append("</account>");
		}
		
		if(name != null) {
			xml.append("<name>").append(escapeXml(name)).append("</name>");
		}
		
		if(value != null) {
			xml.append("<value>").append(escapeXml(value)).append("</value>");
		}
		
		if(url != null) {
			xml.append("<url>").append(escapeXml(url)).append("</url>");
		}
		
		if(type != null) {
			xml.append("<type>").append(escapeXml(type)).append("</type>");
		}
		
		if(participantId != null) {
			xml.append("<v1:participantID>")
			.append(escapeXml(participantId))
			.append("</v1:participantID>");
		}
		
		if(muteState != null) {
			xml.append("<v1:muteState>")
			.append(escapeXml(muteState))
			.append("</v1:muteState>");
		}
		
		if(entityId != null) {
			xml.append("<v1:entityID>")
			.append(escapeXml(entityId))
			.append("</v1:entityID>");
		}
		
		if(room != null) {
			xml.append("<v1:roomID>")
			.append(escapeXml(room))
			.append("</v1:roomID>");
		}
		
		if(pin != null) {
			xml.append("<v1:PIN>")
			.append(escapeXml(pin))
			.append("</v1:PIN>");
		}
		
		if(password != null) {
			xml.append("<v1:password>")
			.append(escapeXml(password))
			.append("</v1:password>");
		}
		
		// Closes with the same command element, so command has to be set before toString is
		// called.
		xml.append("</v1:")
			.append(command)
			.append(">");
		return xml.toString();
	}

	/**
	 * Replaces the five XML special characters with entities and copies every other character as
	 * it is; "a<b&c" becomes "a&lt;b&amp;c". It dereferences text, so callers pass only non-null
	 * values, as toString does.
	 */
	private static String escapeXml(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * The setters are protected and the class is final, so in practice only code in this package
	 * can fill a request.
	 */
	protected final void setCommand(String command) {
		this.command = command;
	}

	protected final void setName(String name) {
		this.name = name;
	}

	protected final void setValue(String value) {
		this.value = value;
	}

	protected final void setUrl(String url) {
		this.url = url;
	}

	protected final void setType(String type) {
		this.type = type;
	}

	protected final void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	protected final void setRoom(String room) {
		this.room = room;
	}

	protected final void setPin(String pin) {
		this.pin = pin;
	}

	protected final void setConferenceId(String conferenceId) {
		this.conferenceId = conferenceId;
	}

	protected final void setParticipantId(String participantId) {
		this.participantId = participantId;
	}

	protected final void setMuteState(String muteState) {
		this.muteState = muteState;
	}
	
	protected final void setContact(Filter contact) {
		this.contact = contact;
	}

	protected final void setAccount(String account) {
		this.account = account;
	}

	protected final void setPassword(String password) {
		this.password = password;
	}

	protected final void setFilter(Filter filter) {
		this.filter = filter;
	}

	protected final void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	protected final void setUsername(String username) {
		this.username = username;
	}

	protected final void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	protected final void setHost(String host) {
		this.host = host;
	}
	
	

	
}
