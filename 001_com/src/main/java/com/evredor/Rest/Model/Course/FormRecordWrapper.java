/*
 * Pairs a list of FormRecord entries with a success flag, both read-only; the list defaults to
 * null and the flag to false.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.bean.FormRecord;

import java.io.Serializable;
import java.util.List;

public class FormRecordWrapper implements Serializable {

	private List<FormRecord> data;
	private boolean success;

	public List<FormRecord> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}
}
