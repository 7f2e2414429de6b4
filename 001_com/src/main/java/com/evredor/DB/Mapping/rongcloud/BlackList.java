/*
 * Sugar ORM row recording that one user blocks another, with a name; it is filled only through the
 * constructor.
 */
package com.evredor.DB.Mapping.rongcloud;

import com.orm.SugarRecord;

public class BlackList extends SugarRecord<BlackList> {

	private String userId = "";
	private String blockUserId = "";
	private String name = "";

	public BlackList() {
	}

	public BlackList(String userId, String blockUserId, String name) {
		this.userId = userId;
		this.blockUserId = blockUserId;
		this.name = name;
	}
}
