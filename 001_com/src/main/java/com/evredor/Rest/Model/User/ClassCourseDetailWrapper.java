/*
 * Read-only wrapper around one ClassCourseDetailInfo held under detail.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class ClassCourseDetailWrapper implements Serializable {

	private ClassCourseDetailInfo detail;

	public ClassCourseDetailInfo getDetail() {
		return detail;
	}
}
