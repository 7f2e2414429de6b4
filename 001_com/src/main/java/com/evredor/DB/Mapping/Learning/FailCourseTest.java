/*
 * Upserts one row keyed by userid and chaptercode through a static helper, replacing the stored
 * forms string on each call.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class FailCourseTest extends SugarRecord<FailCourseTest> {

	private String userid = "";
	private String chaptercode = "";
	private String forms = "";

	/** 上传失败的测试记录存到本地，每个用户每个章节一条 */
	public static void saveFailTest(String userid, String forms, String chaptercode) {
		// If several rows share the key, only the first is rewritten. An empty result makes a new
		// record.
		List<FailCourseTest> list = find(FailCourseTest.class, "userid = ? and chaptercode = ?", userid, chaptercode);
		FailCourseTest test = list.isEmpty() ? new FailCourseTest() : list.get(0);
		test.userid = userid;
		test.chaptercode = chaptercode;
		test.forms = forms;
		// save() inserts the new record or updates the reused one in place.
		test.save();
	}
}
