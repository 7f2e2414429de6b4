/*
 * Pairs a date string with a text detail; both stay null until their setters run, and neither is
 * parsed or checked.
 */
package com.evredor.Rest.Model.group;

public class CatalogDetail {

	private String date;
	private String textDetail;
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTextDetail() {
		return textDetail;
	}
	public void setTextDetail(String textDetail) {
		this.textDetail = textDetail;
	}
}
