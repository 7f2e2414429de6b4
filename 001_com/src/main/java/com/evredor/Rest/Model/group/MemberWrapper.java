/*
 * Groups a success flag, one Creator and two Creator lists, joined and audit; none has a default,
 * so the object and lists are null until set.
 */
package com.evredor.Rest.Model.group;

import java.util.List;

public class MemberWrapper {
	
	private boolean success;
	private Creator creator;
	/**
	 * The setters store the given list reference as it is, without copying.
	 */
	private List<Creator> joined;
	private List<Creator> audit;
	
	public Creator getCreator() {
		return creator;
	}
	public void setCreator(Creator creator) {
		this.creator = creator;
	}
	public List<Creator> getJoined() {
		return joined;
	}
	public void setJoined(List<Creator> joined) {
		this.joined = joined;
	}
	public List<Creator> getAudit() {
		return audit;
	}
	public void setAudit(List<Creator> audit) {
		this.audit = audit;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}
