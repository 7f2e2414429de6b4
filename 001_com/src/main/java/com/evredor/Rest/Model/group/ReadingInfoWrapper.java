/*
 * Serializable wrapper exposing one ReadingInfo through a getter.
 */
package com.evredor.Rest.Model.group;

import java.io.Serializable;

public class ReadingInfoWrapper implements Serializable {

	private ReadingInfo readingInfo;

	public ReadingInfo getReadingInfo() {
		return readingInfo;
	}
}
