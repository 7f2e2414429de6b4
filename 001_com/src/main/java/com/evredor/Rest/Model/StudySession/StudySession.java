/*
 * Mutable record of one study session: start and end times as strings, the part id, the list of
 * FormSession results and a session id. Every field has a setter, but session_id has no getter, so
 * it can be written and not read back here.
 */
package com.evredor.Rest.Model.StudySession;

import java.io.Serializable;
import java.util.List;

public class StudySession implements Serializable {

	private String end_time;
	/**
	 * Per-form outcomes; this is null until setForms assigns a list.
	 */
	private List<FormSession> forms;
	private String part_id;
	private String start_time;
	private String session_id;

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public List<FormSession> getForms() {
		return forms;
	}

	public void setForms(List<FormSession> forms) {
		this.forms = forms;
	}

	public String getPart_id() {
		return part_id;
	}

	public void setPart_id(String part_id) {
		this.part_id = part_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
