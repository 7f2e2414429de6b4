package com.evredor.Rest.Model;

import java.io.Serializable;

public class LanguageEntryParcelable implements Serializable {

	private String sysLanged;

	public String getSysLanged() {
		return sysLanged;
	}
}
