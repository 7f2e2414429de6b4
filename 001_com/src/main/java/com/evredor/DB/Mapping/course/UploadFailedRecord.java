/*
 * Sugar ORM row that stores a payload string and an integer type, tagged with a part code and a
 * user id. Only data and dataType can be read back through this class.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class UploadFailedRecord extends SugarRecord<UploadFailedRecord> {

	private String data = "";
	private int dataType;
	private String partCode = "";
	private String userId = "";

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
