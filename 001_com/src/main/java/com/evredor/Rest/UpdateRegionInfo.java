/*
 * Serializable holder of a single flag string, read through getFlag.
 */
package com.evredor.Rest;

import java.io.Serializable;

public class UpdateRegionInfo implements Serializable {

	private String flag;

	public String getFlag() {
		return flag;
	}
}
