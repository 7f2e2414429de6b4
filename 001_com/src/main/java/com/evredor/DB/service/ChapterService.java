package com.evredor.DB.service;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.ModuleEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.ChapterResult;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that derive chapter and course completion from module states; not instantiable.
 */
public class ChapterService {

	private ChapterService() {

	}

	/**
	 * 判断阶段是否已经完成
	 * @param 	type
	 * @param 	user
	 * @param 	courseCode
	 * @param 	chapterCode
	 * @return 	true	完成
	 * 			false 	未完成
	 */
	public static boolean chapterFinished(int type, User user,
										  String courseCode, String chapterCode) {
		List<ModuleStateInfo> stateList = getModuleStateInfoList(type, user,
				courseCode, chapterCode);
		// Completion is recomputed from module states each call; nothing is cached.
		ChapterResult result = calculateChapterResult(stateList);
		return result.isFinished();
	}
	
	/**
	 * 课程是否完成
	 * @param 	type
	 * @param 	user
	 * @param 	courseCode
	 * @return	true	已完成
	 * 			false 	未完成
	 */
	public static boolean courseFinished(int type, User user,
										 String courseCode) {
		List<Chapter> chapterList = ChapterEngine.queryCourseChapterList(
				user.getUserId(), courseCode);

		// An empty or missing chapter list counts as not finished rather than trivially finished.
		if (!CommonUtils.isListValid(chapterList)) {
			return false;
		}

		int count = chapterList.size();
		int finished = 0;

		for (Chapter chapter : chapterList) {
			if (chapterFinished(type, user, courseCode, chapter.getChapterCode())) {
				finished++;
			}
		}

		// Finished only when every chapter is finished, e.g. 5 of 5; 4 of 5 returns false.
		return (count == finished);
	}
	
	public static List<ModuleStateInfo> getModuleStateInfoList(int type,
															   User user, String courseCode, String chapterCode) {
		List<ModuleStateInfo> lstModuleState = new ArrayList<>();
		
		List<Module> moduleList = ModuleEngine.queryModuleList(
				user.getUserId(), courseCode, chapterCode);

		for (Module module : moduleList) {
			ModuleStateInfo state = ModuleService.getModuleState(type, user,
					courseCode, module);
			lstModuleState.add(state);
		}

		return lstModuleState;
	}

	/**
	 * Sums finished and total counts over online modules only; offline modules are skipped
	 * entirely.
	 */
	public static ChapterResult calculateChapterResult(
			List<ModuleStateInfo> stateList) {

		int finished = 0;
		int total = 0;
		boolean chapterFinished = false;

		for (ModuleStateInfo state : stateList) {
			if (!state.isOnline()) {
				continue;
			}
			finished += state.getFinishedNum();
			total += state.getTotalNum();
		}

		// With no online modules both sums are 0, so the chapter counts as finished.
		if (finished == total) {
			chapterFinished = true;
		}

		// E.g. 3 of 8 gives round(37.5) = 38. When total is 0 the float division yields NaN and
		// Math.round returns 0.
		int percent = Math.round(((float) finished) / total * 100);

		ChapterResult chapterResult = new ChapterResult(chapterFinished, percent);

		return chapterResult;
	}

	public static int getLearnedChapterCount(User user,
			String courseCode, String levelCode) {

		int count = 0;

		List<Chapter> chapterList = ChapterEngine.queryLevelChapterList(
				user.getUserId(), courseCode, levelCode);

		if (CommonUtils.isListValid(chapterList))
		{
			for (Chapter chapter : chapterList) {
				if (PartResultEngine.chapterLearned(user.getUserId(), courseCode,
						chapter.getChapterCode())) {
					count++;
				}
			}
		}

		return count;
	}

	/**
	 * Counts chapters of the course whose online modules are all finished, using the same rule as
	 * chapterFinished.
	 */
	public static int calculateFinishedChapter(int type, User user,
			String courseCode) {
		int finished = 0;
		List<Chapter> chapterList = ChapterEngine.queryCourseChapterList(
				user.getUserId(), courseCode);

		if (!CommonUtils.isListValid(chapterList)) {
			return finished;
		}

		for (Chapter chapter : chapterList) {
			List<ModuleStateInfo> stateList = getModuleStateInfoList(type,
					user, courseCode, chapter.getChapterCode());
			ChapterResult chapterResult = calculateChapterResult(stateList);
			if (chapterResult.isFinished()) {
				finished++;
			}
		}
		return finished;
	}
}
