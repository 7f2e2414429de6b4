/*
 * Keeps a user's Sugar ORM Course rows in step with course details from the server, and clears a
 * course's downloaded content. saveCourseList replaces all of the user's Course rows with the
 * accepted entries of a list. saveSubscribedCourse stores each entry, updating an existing row or
 * inserting a new one. Small setters change one Course field and save at once. deleteCourse
 * empties that course's rows from the content, result and collection tables in one transaction,
 * then marks the Course row as not downloaded while keeping the row itself.
 */
package com.evredor.DB.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.FormIatRecord;
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.course.Unit;
import com.evredor.DB.Mapping.course.Video;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.orm.SugarDb;

import java.util.List;

public class CourseService {

	private CourseService() {
		
	}
	
	/**
	 * Accepts only course types 0, 3, 5, 7 and 8, and both save methods skip every other type.
	 */
	private static boolean checkCourseTypeValid(CourseDetail course) {
		if (course.getCourse_type() == 0
				|| course.getCourse_type() == 3
				|| course.getCourse_type() == 5
				|| course.getCourse_type() == 7
				|| course.getCourse_type() == 8) {
			return true;
		}
		return false;
	}
	
	public static void saveCourseList(User user, List<CourseDetail> courseList) {
		// 全部清理已缓存课程
		Course.deleteAll(Course.class, "USER = ?", user.getUserId());
		
		// After the delete, courses missing from the list are gone from the cache; entries with an
		// unaccepted type are skipped here as well as in saveSubscribedCourse.
		for (CourseDetail course : courseList) {
			if (!checkCourseTypeValid(course)) {
				continue;
			}
			saveSubscribedCourse(user, course);
		}
	}
	
	/**
	 * 缓存用户购买的课程到数据库中
	 * @param 	user
	 * @param 	course
	 */
	public static void saveSubscribedCourse(User user, CourseDetail course) {

		if (!checkCourseTypeValid(course)) {
			return;
		}
		
		// Both branches mark the course purchased and not overdue. The update branch keeps the
		// stored user, code, lan_code and flag, and leaves other stored values such as download
		// state untouched.
		Course cacheCourse = CourseEngine.queryCourse(user.getUserId(),
				course.getCode());
		
		if (cacheCourse != null) {
			// 已缓存的课程，更新信息并标记为已购买、未过期
			cacheCourse.setTitle(course.getTitle());
			cacheCourse.setCourseType(course.getCourse_type());
			cacheCourse.setHasPurchased(true);
			cacheCourse.setOverDue(false);
			cacheCourse.setBuyNum(course.getBuy_num());
			cacheCourse.setDescription(course.getShortDesc());
			cacheCourse.setCover(course.getShowCover());
			cacheCourse.setRtl(course.isRtl());
			cacheCourse.save();
		} else {
			// Only a new row gets user, code, lan_code and flag, which the update branch never
			// changes.
			cacheCourse = new Course();
			cacheCourse.setUser(user.getUserId());
			cacheCourse.setCode(course.getCode());
			cacheCourse.setLan_code(course.getLan_code());
			cacheCourse.setFlag(course.getFlag());
			cacheCourse.setTitle(course.getTitle());
			cacheCourse.setCourseType(course.getCourse_type());
			cacheCourse.setRtl(course.isRtl());
			cacheCourse.setHasPurchased(true);
			cacheCourse.setOverDue(false);
			cacheCourse.setDescription(course.getShortDesc());
			cacheCourse.setBuyNum(course.getBuy_num());
			cacheCourse.setCover(course.getShowCover());
			cacheCourse.save();
		}
	}
	
	public static void setCourseLevelCount(Course course, int count) {
		course.setLevelCount(count);
		course.save();
	}
	
	public static void setDownloaded(Course course) {
		// Download state is stored as the string "1", and setDownloadFailed stores "0".
		course.setDownloaded("1");
		course.save();
	}
	
	public static void setDownloadFailed(Course course) {
		course.setDownloaded("0");
		course.save();
	}
	
	public static void setDownloadFailed(String userId, String courseCode){
		Course course=CourseEngine.queryCourse(userId, courseCode);
		setDownloadFailed(course);
	}
	
	public static void setLastLearnTime(Course course, long timestamp) {
		// The long is narrowed to int, so only values within int range are stored unchanged.
		course.setLastLearnTime((int) timestamp);
		course.save();
	}
	
	/** Marks the course as learnt now (seconds, as the server's learn time) */
	public static void setLastLearnTime(Course course) {
		// Milliseconds become whole seconds by integer division; for example, 5,250 ms gives 5.
		setLastLearnTime(course, System.currentTimeMillis() / 1000);
	}

	public static void setUpdateTime(Course course, long timestamp) {
		// Unlike setLastLearnTime, the timestamp is passed on as a long without narrowing.
		course.setUpdateTime(timestamp);
		course.save();
	}

	/**
	 * 清空课程相关的所有表
	 * @param userId
	 * @param newCourseCode
	 */
	private static void truncateCourseTables(String userId, String newCourseCode) {
		// 当前课程code为空，禁止删除操作
		if (TextUtils.isEmpty(newCourseCode)) {
			// TextUtils.isEmpty also covers null, so a missing code leaves every table untouched.
			return;
		}

		Context context = KuyuApplication.application.getApplicationContext();
		SQLiteDatabase db = new SugarDb(context).getWritableDatabase();
		try {
			// All deletes share one transaction. The success flag is set only after the last
			// delete, so an exception skips it and endTransaction rolls every delete back.
			db.beginTransaction();

			// level等级
			db.delete(Level.getTableName(Level.class), "USER_ID = ? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			// 大课的表
			db.delete(Chapter.getTableName(Chapter.class), "USER_ID=? and COURSE_CODE=?", new String[]{userId, newCourseCode});
			db.delete(Unit.getTableName(Unit.class), "USER_ID=? and COURSE_CODE=?", new String[]{userId, newCourseCode});
			db.delete(Module.getTableName(Module.class), "USER_ID=? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			db.delete(Part.getTableName(Part.class), "USER_ID=? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			db.delete(Slide.getTableName(Slide.class), "USER_ID = ? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			db.delete(Form.getTableName(Form.class), "USER_ID=? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			// 小课的表
			db.delete(KidForm.getTableName(KidForm.class), "USER_ID=? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			db.delete(Video.getTableName(Video.class), "USER_ID=? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			db.delete(PartResult.getTableName(PartResult.class), "USER_ID=? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			db.delete(FormIatRecord.getTableName(FormIatRecord.class), "USER_ID=? and COURSE_CODE = ?", new String[]{userId, newCourseCode});
			// 收藏课本
			db.delete(CollectResult.getTableName(CollectResult.class), "USER_ID=? and COURSE_CODE = ?", new String[]{userId, newCourseCode});

			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The exception is only printed, so deleteCourse still marks the course as not
			// downloaded even when nothing was deleted.
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 删除该课程的所有信息
	 * 删除该课程的缓存数据
	 * @param user
	 * @param courseCode
	 */
	public static void deleteCourse(User user, String courseCode) {
		truncateCourseTables(user.getUserId(), courseCode);
		setDownloadFailed(user.getUserId(), courseCode);
	}

}
