/*
 * Wraps a ReadItem list that stays null until setReadings stores its reference.
 */
package com.evredor.Rest.Model.group;

import java.util.List;

public class ReadWrapper {
	private List<ReadItem> readings;

	public List<ReadItem> getReadings() {
		return readings;
	}

	public void setReadings(List<ReadItem> readings) {
		this.readings = readings;
	}
	
	
	
}
