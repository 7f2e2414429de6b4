/*
 * Sugar ORM record whose static save overload finds an existing row for the user and course and
 * overwrites every field, creating a row when none exists.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class StudyModel extends SugarRecord<StudyModel> {

	private String userid = "";
	private String coursecode = "";
	private String model = "";
	private String startTime = "";
	private String chaptercode = "";
	private String level = "";

	/** 保存学习模式和学习计划的开始日期、章节、级别，每个用户每门课一条 */
	public static void save(String userid, String coursecode, String model, String startTime, String chaptercode,
			String level) {
		// If several rows match, only the first is updated.
		List<StudyModel> list = find(StudyModel.class, "userid = ? and coursecode = ?", userid, coursecode);
		StudyModel studyModel = list.isEmpty() ? new StudyModel() : list.get(0);
		studyModel.userid = userid;
		studyModel.coursecode = coursecode;
		studyModel.model = model;
		studyModel.startTime = startTime;
		studyModel.chaptercode = chaptercode;
		studyModel.level = level;
		// This calls the inherited no-argument save(), not the static overload above, so there is
		// no recursion.
		studyModel.save();
	}
}
