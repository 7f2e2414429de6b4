/*
 * Carries the host, user name and password for calls to the meeting service; the constructor sets
 * all three, and with no setters they stay as given. The class is final, so its protected getters
 * can be read only within this package.
 */
package com.evdazo.client;

import java.io.Serializable;

/**
 * 门户信息：会议服务的主机地址及调用接口时使用的用户名、密码
 */
public final class PortalInfo implements Serializable {

	/** 主机地址 */
	private String host;

	/** 用户名称 */
	private String username;

	/** 密码 */
	private String password;

	public PortalInfo(String host, String username, String password) {
		this.host = host;
		this.username = username;
		this.password = password;
	}

	protected final String getHost() {
		return host;
	}

	protected final String getUsername() {
		return username;
	}

	protected final String getPassword() {
		return password;
	}
}
