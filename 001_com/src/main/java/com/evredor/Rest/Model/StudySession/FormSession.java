/*
 * Mutable per-form record inside a study session, with an int code and an int result, both
 * settable.
 */
package com.evredor.Rest.Model.StudySession;

import java.io.Serializable;

public class FormSession implements Serializable {

	private int code;
	private int result;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
