/*
 * Holds two Student lists, joined and audit, each null until its setter stores a reference.
 */
package com.evredor.Rest.Model.group;

import java.util.List;

public class StudentMember {
	
	private List<Student> joined;
	private List<Student> audit;

	public List<Student> getJoined() {
		return joined;
	}

	public void setJoined(List<Student> joined) {
		this.joined = joined;
	}

	public List<Student> getAudit() {
		return audit;
	}

	public void setAudit(List<Student> audit) {
		this.audit = audit;
	}
}
