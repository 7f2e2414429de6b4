/*
 * Keeps each user's chapter download records in the local database: it looks them up by chapter
 * code or course code, changes their state and counters, and deletes them. Every query is scoped
 * to the user id as well as the code, so the same chapter code can have separate records for
 * different users. The total, finished and failed counters are changed by adding signed deltas,
 * not by assignment. Deleting a chapter subtracts its counters from the course record through
 * DownloadCourseEngine, removes its parts and forms through DownloadPartEngine and
 * DownloadFileEngine, and resets the DOWNLOADED flag on its PART rows with raw SQL.
 */
package com.evredor.DB.Engine.download;

import android.text.TextUtils;

import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FormatCodeUtils;

import java.util.List;

/**
 * 离线章节引擎类
 */

public class DownloadChapterEngine {

	/**
	 * Returns the first matching row, or null when there is none; addDownloadChapter inserts only
	 * when no row exists for the code and user, so one row is expected.
	 */
	public static DownloadChapterInfo getOneChapter(User user, String code) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"code = ? and userid = ?", code, user.getUserId());

		return CommonUtils.isListValid(list) ? list.get(0) : null;
	}
	
	/**
	 * An empty result is turned into null, so callers must check for null rather than for an empty
	 * list.
	 */
	public static List<DownloadChapterInfo> getAllChapter(User user, String coursescode) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"coursescode = ? and userid = ?", coursescode, user.getUserId());
		if(null == list || list.size() <= 0) {
			list = null;
		}
		return list;
	}
	
	/**
	 * Like getAllChapter, but only rows whose state is 3; it also returns null when nothing
	 * matches.
	 */
	public static List<DownloadChapterInfo> getDownloadedChapter(User user, String coursescode) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"coursescode = ? and userid = ? and state = ?", coursescode, 
				user.getUserId(), "3");
		if(null == list || list.size() <= 0) {
			list = null;
		}
		return list;
	}
	
	/**
	 * Lists rows with any state other than 3, in ID order. Unlike the two methods above, an empty
	 * result is returned as it is and is not replaced by null.
	 */
	public static List<DownloadChapterInfo> getNotDownloadedChapter(User user, String coursescode) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"coursescode = ? and userid = ? and state != ? ORDER BY ID", coursescode, 
				user.getUserId(), "3");
		return list;
	}

	/**
	 * Same filter as the overload above, but across every course of the user.
	 */
	public static List<DownloadChapterInfo> getNotDownloadedChapter(User user) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"userid = ? and state != ? ORDER BY ID",
				user.getUserId(), "3");
		return list;
	}
	/**
	 * Uses state < 3 rather than != 3, so a row with a state above 3 is skipped here although
	 * getNotDownloadedChapter would list it.
	 */
	public static DownloadChapterInfo getUnDownloadChapter(User user, String coursescode) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"coursescode = ? and userid = ? and state < ?", coursescode,
				user.getUserId(), "3");
		return CommonUtils.isListValid(list) ? list.get(0) : null;
	}
	/**
	 * Does nothing when no row matches, and only the first match is updated.
	 */
	public static void setChapterState(User user, String code, int state) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class, 
				"code = ? and userid = ?", code, user.getUserId());
		if(null != list && list.size() > 0) {
			DownloadChapterInfo chapterInfo = list.get(0);
			chapterInfo.setState(state);
			chapterInfo.save();
		}
	}

	/**
	 * Adds taskSum to the stored total instead of replacing it: a total of 4 with taskSum 3
	 * becomes 7, and a negative value subtracts.
	 */
	public static void setChapterTotalTask(User user, String code, int taskSum) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"code = ? and userid = ?", code, user.getUserId());
		if (null != list && list.size() > 0) {
			DownloadChapterInfo chapterInfo = list.get(0);
			int total = chapterInfo.getTotal() + taskSum;
			chapterInfo.setTotal(total);
			chapterInfo.save();
		}
	}

	/**
	 * Accumulates like setChapterTotalTask: finished 2 plus 1 becomes 3.
	 */
	public static void setChapterFinished(User user, String code, int finished) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class, 
				"code = ? and userid = ?", code, user.getUserId());
		if(null != list && list.size() > 0) {
			DownloadChapterInfo chapterInfo = list.get(0);
			int f = chapterInfo.getFinished() + finished;
			chapterInfo.setFinished(f);
			chapterInfo.save();
		}
	}
	/**
	 * Accumulates the failed count in the same way; it has no lower bound, so negative deltas can
	 * push it below zero.
	 */
	public static void setChapterFailed(User user, String code, int failed) {
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"code = ? and userid = ?", code, user.getUserId());
		if(null != list && list.size() > 0) {
			DownloadChapterInfo chapterInfo = list.get(0);
			int f = chapterInfo.getFailed() + failed;
			chapterInfo.setFailed(f);
			chapterInfo.save();
		}
	}
	
	public static void deleteOneChapter(User user, String code) {
		try {
			List<DownloadChapterInfo> chapterList = DownloadChapterInfo.find(
					DownloadChapterInfo.class, 
					"code = ? and userid = ?", code, user.getUserId());
			if(CommonUtils.isListValid(chapterList)) {
				DownloadChapterInfo chapterInfo = chapterList.get(0);
				int total = chapterInfo.getTotal();
				int finish = chapterInfo.getFinished();
				int failed = chapterInfo.getFailed();
				// The course code is derived from the chapter code; when it comes back empty, the
				// course counters, parts, forms and the chapter row are all left alone, but the
				// PART reset below still runs.
				String coursescode = FormatCodeUtils.splitCourseCode(code);
				if(!TextUtils.isEmpty(coursescode)) {
					try{
						// Negative deltas undo this chapter's share: a chapter with 5/3/1
						// (total/finished/failed) taken from a course at 20/12/2 leaves the course
						// at 15/9/1.
						DownloadCourseEngine.setCourseTotal(user, coursescode, -total);//更新course的总任务数
						DownloadCourseEngine.setCourseFinished(user, coursescode, -finish);
						DownloadCourseEngine.setCourseFailed(user, coursescode, -failed);
						// Only a chapter in state 3 lowers the course chapter count, and
						// addChapterNum refuses to take that count below zero.
						if (chapterInfo.getState() == 3)
							DownloadCourseEngine.addChapterNum(user, coursescode, -1);
						DownloadPartEngine.deleteOneChapterPart(user, code);//删除此章节下的part
						DownloadFileEngine.deleteOneChapterForm(user, code);//删除此章节下的form
						// The row is removed last, after its counters have been read and applied
						// to the course.
						DownloadChapterInfo.deleteAll(DownloadChapterInfo.class, 
								"code = ? and userid = ?", code,user.getUserId());
					}catch (Exception e){

						// A failure here skips the remaining steps of the inner block, but the
						// PART reset still runs.
						e.printStackTrace();
					}
				}
				setPartDownloadState(user, code);
			}
		}catch (Exception e){

			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes each chapter row of the course and resets its PART flags. It makes no change to
	 * course counters; deleteOneCourse calls it after the course row is already gone.
	 */
	public static void deleteOneCourseChapter(User user, String coursescode) {
		List<DownloadChapterInfo> chapterList = DownloadChapterInfo.find(
				DownloadChapterInfo.class, 
				"coursescode = ? and userid = ?", coursescode, user.getUserId());
		if(CommonUtils.isListValid(chapterList)) {
			for (DownloadChapterInfo chapterInfo : chapterList) {
				DownloadChapterInfo.deleteAll(DownloadChapterInfo.class,
						"code = ? and userid = ?", chapterInfo.getCode(),
						user.getUserId());
				setPartDownloadState(user,chapterInfo.getCode());
			}
		}
	}
	/**
	 * Removes every chapter row of the user, without course counter updates or PART resets.
	 */
	public static void deleteAllChapter(User user) {
		DownloadChapterInfo.deleteAll(DownloadChapterInfo.class,
				"userid = ?", user.getUserId());
	}

	/**
	 * 设置Part表下载状态
     */
	public static void setPartDownloadState(User user,String chapterCode){
		try {
			// Sets DOWNLOADED to '0' on every PART row of this user and chapter; any error is
			// printed and swallowed.
			String cond = "UPDATE PART SET DOWNLOADED = '0'"
					+ " WHERE " + "USER"
					+ " = ? AND " + "CHAPTERCODE"
					+ " = ?";
			KuyuApplication.database.getDB().execSQL(cond, new Object[]{user.getUserId(), chapterCode});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns early on a null user or a null or empty list. Each code goes through
	 * deleteOneChapter, so the course counters are adjusted chapter by chapter.
	 */
	public static void deleteSomeChapter(User user, List<String> list) {
		if(null == user || null == list || list.size() <= 0)
			return;
		for (String code : list) {
			deleteOneChapter(user, code);
		}
	}
	/**
	 * Bulk delete by course, with no counter updates and no PART reset.
	 */
	public static void deleteAllChapter(User user, String coursescode) {
		DownloadChapterInfo.deleteAll(DownloadChapterInfo.class,
				"coursescode = ? and userid = ?", coursescode,
				user.getUserId());
	}

	/**
	 * 添加要下载的章节
     */
	public static void addDownloadChapter(User user, Chapter chapter) {
		DownloadChapterInfo downloadChapterInfo;
		List<DownloadChapterInfo> list = DownloadChapterInfo.find(
				DownloadChapterInfo.class,
				"code = ? and userid = ?",
				chapter.getCode(), user.getUserId());
		// A row is created only when none exists, so repeated calls leave an existing record and
		// its counters untouched.
		if (!CommonUtils.isListValid(list)) {//本地不存在此章节，则新建
			downloadChapterInfo = new DownloadChapterInfo();
			downloadChapterInfo.setCoursescode(chapter.getCoursescode());
			downloadChapterInfo.setCode(chapter.getCode());
			downloadChapterInfo.setCover(chapter.getImage());
			// A new chapter starts in state 1 with finished and total at zero; failed is not set
			// here.
			downloadChapterInfo.setState(1);
			downloadChapterInfo.setUserid(user.getUserId());
			downloadChapterInfo.setFinished(0);
			downloadChapterInfo.setTotal(0);
			downloadChapterInfo.setUrl(chapter.getChapterurl());

			downloadChapterInfo.save();
			// Moves the course to state 1 too; updateCourseState does nothing if the course row
			// does not exist yet.
			DownloadCourseEngine.updateCourseState(user, chapter.getCoursescode(),
					1);
		}
	}

}
