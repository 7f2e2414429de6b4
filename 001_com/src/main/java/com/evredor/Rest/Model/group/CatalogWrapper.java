/*
 * Serializable pair of a section label and the list of CatalogDetail entries under it, both
 * readable and settable.
 */
package com.evredor.Rest.Model.group;

import java.io.Serializable;
import java.util.List;

public class CatalogWrapper implements Serializable {

	private List<CatalogDetail> details;
	private String section;

	public List<CatalogDetail> getDetails() {
		return details;
	}

	public String getSection() {
		return section;
	}

	public void setDetails(List<CatalogDetail> details) {
		this.details = details;
	}

	public void setSection(String section) {
		this.section = section;
	}
}
