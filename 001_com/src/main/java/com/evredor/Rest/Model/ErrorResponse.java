/*
 * Error payload whose code field is a list of strings rather than a single code.
 */
package com.evredor.Rest.Model;

import java.io.Serializable;
import java.util.List;

public class ErrorResponse implements Serializable {

	private List<String> code;

	public List<String> getCode() {
		return code;
	}
}
