package com.evredor.Rest.Model.Course;

import java.io.Serializable;

public class TestResult implements Serializable {

	private String result;

	public String getResult() {
		return result;
	}
}
