/*
 * Keeps each user's course download records: it looks them up, sets their state, adjusts their
 * counters by signed deltas and deletes them. DownloadChapterEngine mainly drives the counter
 * methods, subtracting a chapter's share when that chapter is deleted. There are two deletion
 * paths. deleteOneCourse removes the course row and then all its chapters, parts and forms.
 * deleteOneDownloadedCourse removes only chapters in state 3, together with their files, and then
 * drops the course once its total has reached zero or below.
 */
package com.evredor.DB.Engine.download;

import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.DownLoad.DownloadCourseInfo;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.offlinedownload.util.FileUtils;
import com.evredor.utils.CommonUtils;

import java.util.List;

/**
 * 课程引擎类
 */

public class DownloadCourseEngine {

	/**
	 * A course counts as empty when its total is zero or negative; in that case its row and its
	 * directory are removed. A missing row does nothing.
	 */
	public static void deleteEmptyCourse(User user, String coursescode) {
		DownloadCourseInfo courseInfo = getOneCourse(user, coursescode);
		if(null != courseInfo && courseInfo.getTotal() <= 0) {
			DownloadCourseInfo.deleteAll(DownloadCourseInfo.class, 
					"coursescode = ? and userid = ?", coursescode, user.getUserId());
			FileUtils.deleteDir(coursescode);
		}
	}
	/**
	 * Deletes only the database rows; no directories are removed.
	 */
	public static void deleteAllCourse(User user) {
		DownloadCourseInfo.deleteAll(DownloadCourseInfo.class,
				"userid = ?", user.getUserId());
	}
	
	public static DownloadCourseInfo getOneCourse(User user, String coursescode) {
		List<DownloadCourseInfo> list = DownloadCourseInfo.find(
				DownloadCourseInfo.class,
				"coursescode = ? and userid = ?", coursescode, user.getUserId());
		return CommonUtils.isListValid(list) ? list.get(0) : null;
	}
	
	/**
	 * An empty result is returned as null.
	 */
	public static List<DownloadCourseInfo> getAllCourse(User user) {
		List<DownloadCourseInfo> list = DownloadCourseInfo.find(
				DownloadCourseInfo.class,
				"userid = ?", user.getUserId());
		if(null == list || list.size() <= 0) {
			list = null;
		}
		return list;
	}
	
	/**
	 * Has no effect when the course row is missing.
	 */
	public static void updateCourseState(User user, String coursescode, int state) {
		List<DownloadCourseInfo> list = DownloadCourseInfo.find(
				DownloadCourseInfo.class,
				"coursescode = ? and userid = ?", coursescode, user.getUserId());
		if(null != list && list.size() > 0) {
			DownloadCourseInfo courseInfo = list.get(0);
			courseInfo.setState(state);
			courseInfo.save();
		}
	}

	/**
	 * Adds a signed delta, so a total of 20 with -5 becomes 15. Unlike addChapterNum, it has no
	 * lower bound.
	 */
	public static void setCourseTotal(User user, String coursescode, int total) {
		List<DownloadCourseInfo> list = DownloadCourseInfo.find(
				DownloadCourseInfo.class, 
				"coursescode = ? and userid = ?", coursescode, user.getUserId());
		if(null != list && list.size() > 0) {
			DownloadCourseInfo courseInfo = list.get(0);
			int t = courseInfo.getTotal() + total;
			courseInfo.setTotal(t);
			courseInfo.save();
		}
	}
	
	/**
	 * Accumulates finished by a delta, the same way as setCourseTotal.
	 */
	public static void setCourseFinished(User user, String coursescode, int finished) {
		List<DownloadCourseInfo> list = DownloadCourseInfo.find(
				DownloadCourseInfo.class, 
				"coursescode = ? and userid = ?", coursescode, user.getUserId());
		if(null != list && list.size() > 0) {
			DownloadCourseInfo courseInfo = list.get(0);
			int f = courseInfo.getFinished() + finished;
			courseInfo.setFinished(f);
			courseInfo.save();
		}
	}
	
	/**
	 * Accumulates failed by a delta; a negative delta can take it below zero.
	 */
	public static void setCourseFailed(User user, String coursescode, int failed) {
		List<DownloadCourseInfo> list = DownloadCourseInfo.find(
				DownloadCourseInfo.class,
				"coursescode = ? and userid = ?", coursescode, user.getUserId());
		if(null != list && list.size() > 0) {
			DownloadCourseInfo courseInfo = list.get(0);
			int f = courseInfo.getFailed() + failed;
			courseInfo.setFailed(f);
			courseInfo.save();
		}
	}
	
	/**
	 * A result below zero is not saved: a count of 0 with num -1 gives -1, so the count stays at
	 * 0.
	 */
	public static void addChapterNum(User user, String coursescode, int num) {
		List<DownloadCourseInfo> list = DownloadCourseInfo.find(
				DownloadCourseInfo.class,
				"coursescode = ? and userid = ?", coursescode, user.getUserId());
		if(null != list && list.size() > 0) {
			DownloadCourseInfo courseInfo = list.get(0);
			int n = courseInfo.getChapterNum() + num;
			if(n > -1) {
				courseInfo.setChapterNum(n);
				courseInfo.save();
			}
		}
	}

	public static void deleteOneCourse(User user, String coursescode) {
		try {
			List<DownloadCourseInfo> courseList = DownloadCourseInfo.find(
					DownloadCourseInfo.class,
					"coursescode = ? and userid = ?", coursescode,
					user.getUserId());
			if (CommonUtils.isListValid(courseList)) {
				try {
					// The course row goes first, so the chapter deletion that follows adjusts no
					// counters. An exception in any step skips every later step.
					DownloadCourseInfo.deleteAll(DownloadCourseInfo.class,
							"coursescode = ? and userid = ?", coursescode,
							user.getUserId());
					DownloadChapterEngine.deleteOneCourseChapter(user, coursescode);
					DownloadPartEngine.deleteOneCoursePart(user, coursescode);
					DownloadFileEngine.deleteOneCourseForm(user, coursescode);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void deleteOneDownloadedCourse(User user, String coursescode) {
		try {
			List<DownloadCourseInfo> courseList = DownloadCourseInfo.find(
					DownloadCourseInfo.class,
					"coursescode = ? and userid = ?", coursescode,
					user.getUserId());
			if (CommonUtils.isListValid(courseList)) {
				try {
					// Only chapters in state 3 are picked; chapters in other states and their
					// records stay.
					List<DownloadChapterInfo> chapterList = DownloadChapterInfo.find(
							DownloadChapterInfo.class,
							"coursescode = ? and userid = ? and state=3", coursescode, user.getUserId());
					if (CommonUtils.isListValid(chapterList)) {
						for (DownloadChapterInfo chapterInfo : chapterList) {
							// deleteOneChapter subtracts this chapter's counters from the course,
							// and then the chapter's files are removed from disk.
							DownloadChapterEngine.deleteOneChapter(user, chapterInfo.getCode());
							FileUtils.deleteDir(chapterInfo.getCoursescode(), chapterInfo.getCode());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					// The finally block runs even if the loop throws. The course is dropped only
					// if its remaining total is zero or below; otherwise it stays for the chapters
					// that are still pending.
					DownloadCourseEngine.deleteEmptyCourse(user, coursescode);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Returns early on a null user or an empty list; each course goes through
	 * deleteOneDownloadedCourse, so only chapters in state 3 are removed.
	 */
	public static void deleteSomeCourse(User user, List<String> list) {
		if(null == user || null == list || list.size() <= 0)
			return;
		for (String coursescode : list) {
			DownloadCourseEngine.deleteOneDownloadedCourse(user, coursescode);
		}
	}

	/**
	 * 添加要下载的课程
     */
	public static void addDownloadCourse(User user, Course course) {
			DownloadCourseInfo downloadCourseInfo;
			List<DownloadCourseInfo> list = DownloadCourseInfo.find(
					DownloadCourseInfo.class,
					"coursescode = ? and userid = ?",
					course.getCode(), user.getUserId());
			// Inserts only when no row exists for this course and user. The cover comes from
			// getFlag, and the failed count and chapter count are not set here.
			if (!CommonUtils.isListValid(list)) {
				downloadCourseInfo = new DownloadCourseInfo();
				downloadCourseInfo.setCoursescode(course.getCode());
				downloadCourseInfo.setName(course.getTitle());
				downloadCourseInfo.setCover(course.getFlag());
				downloadCourseInfo.setState(1);
				downloadCourseInfo.setUserid(user.getUserId());
				downloadCourseInfo.setFinished(0);
				downloadCourseInfo.setTotal(0);
				downloadCourseInfo.save();
			}
	}
	
}
