/*
 * Caches a user's current standing in one course as a SugarRecord row keyed by the pair of userid
 * and code. saveCurOfficialCourse finds any existing row for that pair through
 * getCurOfficialCourse, then either updates it or creates a new one from the server's CourseInfo.
 * It flattens the nested course name and correct-rate list into Gson JSON strings, which
 * getCourseNameModel and getCorrectRateModel parse back on each call. delCurOfficialCourse removes
 * rows by the same key pair.
 */
package com.evredor.DB.Mapping.Shop;

import android.text.TextUtils;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.bean.CurrentCourse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class CurOfficialCourse extends SugarRecord<CurOfficialCourse> {

	/**
	 * String columns start as empty strings, and the JSON readers below treat an empty or null
	 * value as no data.
	 */
	private String curChapterCode = "";
	private int finishedChapterNum;
	private int courseTest;
	private int finishedCoreSlideNum;
	private int finishedHomeworkNum;
	private int finishedPractiseNum;
	private int homeworkNum;
	private int coreSlideNum;
	private int practiseNum;
	private String userid = "";
	private String code = "";
	private String flag = "";
	private String courseName = "";
	private String correctRates = "";
	private int chapterNum;

	public String getCurChapterCode() {
		return curChapterCode;
	}

	public void setCurChapterCode(String curChapterCode) {
		this.curChapterCode = curChapterCode;
	}

	public int getFinishedChapterNum() {
		return finishedChapterNum;
	}

	public void setFinishedChapterNum(int finishedChapterNum) {
		this.finishedChapterNum = finishedChapterNum;
	}

	public void setCourseTest(int courseTest) {
		this.courseTest = courseTest;
	}

	public void setFinishedCoreSlideNum(int finishedCoreSlideNum) {
		this.finishedCoreSlideNum = finishedCoreSlideNum;
	}

	public void setFinishedHomeworkNum(int finishedHomeworkNum) {
		this.finishedHomeworkNum = finishedHomeworkNum;
	}

	public void setFinishedPractiseNum(int finishedPractiseNum) {
		this.finishedPractiseNum = finishedPractiseNum;
	}

	public void setHomeworkNum(int homeworkNum) {
		this.homeworkNum = homeworkNum;
	}

	public void setCoreSlideNum(int coreSlideNum) {
		this.coreSlideNum = coreSlideNum;
	}

	public void setPractiseNum(int practiseNum) {
		this.practiseNum = practiseNum;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getCode() {
		return code;
	}

	public String getFlag() {
		return flag;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setCorrectRates(String correctRates) {
		this.correctRates = correctRates;
	}

	public int getChapterNum() {
		return chapterNum;
	}

	/** 课程名称（LanguageEntry 的 JSON） */
	public LanguageEntry getCourseNameModel() {
		// When nothing was saved, callers get a fresh LanguageEntry rather than null.
		return TextUtils.isEmpty(courseName) ? new LanguageEntry() : new Gson().fromJson(courseName, LanguageEntry.class);
	}

	/** 各级别正确率（CorrectRates 列表的 JSON） */
	public List<CurrentCourse.CorrectRates> getCorrectRateModel() {
		if (TextUtils.isEmpty(correctRates)) return new ArrayList<>();
		// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
		// CorrectRates objects instead of generic maps.
		return new Gson().fromJson(correctRates, new TypeToken<List<CurrentCourse.CorrectRates>>() {
		}.getType());
	}

	public static CurOfficialCourse getCurOfficialCourse(String userid, String code) {
		List<CurOfficialCourse> list = find(CurOfficialCourse.class, "userid = ? and code = ?", userid, code);
		// When several rows share the pair, the first row Sugar returns is used, and null means
		// there is no row.
		return list.isEmpty() ? null : list.get(0);
	}

	/** 保存服务器返回的当前课程信息，已有记录时更新 */
	public static CurOfficialCourse saveCurOfficialCourse(CurrentCourse.CourseInfo info, String userid) {
		// Looking up first makes repeated saves for the same user and code update one row instead
		// of adding duplicates.
		CurOfficialCourse course = getCurOfficialCourse(userid, info.getCode());
		if (course == null) {
			course = new CurOfficialCourse();
			// The key columns are set only for a new row, because a found row already holds them.
			course.userid = userid;
			course.code = info.getCode();
		}
		course.flag = info.getFlag();
		course.courseName = new Gson().toJson(info.getCourse_name());
		course.curChapterCode = info.getCurrent_chapter_code();
		course.chapterNum = info.getChapter_num();
		course.finishedChapterNum = info.getChapter_num_finished();
		course.correctRates = new Gson().toJson(info.getCorrect_rates());
		// Fields not copied above, such as the slide, homework and practice counts, keep whatever
		// the row already had, which is 0 for a new row.
		course.save();
		return course;
	}

	public static void delCurOfficialCourse(String userid, String code) {
		deleteAll(CurOfficialCourse.class, "userid = ? and code = ?", userid, code);
	}
}
