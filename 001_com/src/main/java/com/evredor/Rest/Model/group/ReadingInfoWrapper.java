package com.evredor.Rest.Model.group;

import java.io.Serializable;

public class ReadingInfoWrapper implements Serializable {

	private String readingInfo;

	public String getReadingInfo() {
		return readingInfo;
	}
}
