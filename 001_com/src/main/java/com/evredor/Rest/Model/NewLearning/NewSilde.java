/*
 * Read-only slide with a code and a list of Form entries. Unlike Part, it has no initial values,
 * so both can be null.
 */
package com.evredor.Rest.Model.NewLearning;

import com.evredor.Rest.Model.Learning.Form;

import java.io.Serializable;
import java.util.List;

public class NewSilde implements Serializable {

	private List<Form> forms;
	private String slide_code;

	public List<Form> getForms() {
		return forms;
	}

	public String getSlide_code() {
		return slide_code;
	}
}
