/*
 * Holds search filter values and renders them as a v1:Filter XML fragment meant for a SOAP request
 * body. toString writes only the non-null fields, in a fixed order, and escapes only the query
 * text.
 */
package com.evdazo.vo;

import java.io.Serializable;

/**
 * 
 * Filter
 * 搜索过滤元素类
 *
 */

public final class Filter implements Serializable {

	/** 开始*/
	private String start = null;

	/** 限制*/
	private String limit = null;

	/**排序*/
	private String sortBy = null;
	
	/** 排序方向*/
	private String dir = null;
	

	/** 实体类型*/
	private String entityType = null;
	
	/** 查询*/
	private String query = null;

	public Filter() {

	}
	
	/** start、sortBy和dir参数不被使用，对应字段始终为null */
	public Filter(String start, String limit, String sortBy, String dir,
			String entityType, String query) {
		super();
		this.start = null;
		this.limit = limit;
		this.sortBy = null;
		this.dir = null;
		this.entityType = entityType;
		this.query = query;
	}
	
	/**
	 * new Filter(null, "20", null, null, "Member", "a&b") yields
	 * <v1:Filter><v1:limit>20</v1:limit><v1:EntityType>Member</v1:EntityType><v1:query>a&amp;b</v1:query></v1:Filter>.
	 * The no-argument constructor yields an empty <v1:Filter></v1:Filter>.
	 */
	@Override
	public final String toString() {
		StringBuffer tmp = new StringBuffer("");
		tmp.append("<v1:Filter").append(">");

		if (start != null) {
			tmp.append("<v1:start>").append(this.start).append("</v1:start>");
		}
		if (limit != null) {
			tmp.append("<v1:limit>").append(this.limit).append("</v1:limit>");
		}
		if (sortBy != null) {
			tmp.append("<v1:sortBy>").append(this.sortBy).append("</v1:sortBy>");
		}
		if (dir != null) {
			tmp.append("<v1:dir>").append(this.dir).append("</v1:dir>");
		}
		// limit and entityType are inserted unescaped, so they must already be valid XML text.
		if (entityType != null) {
			tmp.append("<v1:EntityType>").append(this.entityType).append(
					"</v1:EntityType>");
		}
		if (query != null) {
			tmp.append("<v1:query>").append(escapeXml(this.query)).append("</v1:query>");
		}
		tmp.append("</v1:Filter").append(">");

		return tmp.toString();
	}

	/**
	 * Replaces the five XML special characters with entities, e.g. "<a>" becomes "&lt;a&gt;". s
	 * must be non-null, which the query check in toString guarantees.
	 */
	private static String escapeXml(String s) {
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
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

}
