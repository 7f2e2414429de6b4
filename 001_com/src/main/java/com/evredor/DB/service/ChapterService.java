/*
 * Static helpers that derive chapter and course completion and progress from per-module state. The
 * general path builds one ModuleStateInfo per module of a chapter through ModuleEngine and
 * ModuleService. calculateChapterResult then sums finished and total parts over the online
 * modules, and courseFinished and calculateFinishedChapter repeat this for every chapter of a
 * course. The PST, Pro and kid helpers instead judge a chapter from one or a few given modules,
 * and the left-chapter counts look those modules up by a built module code. The class keeps no
 * state and cannot be instantiated.
 */
package com.evredor.DB.service;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.ModuleEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.ChapterResult;
import com.evredor.course.model.KidModuleStateInfo;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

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

		// A course with no chapters gives false rather than a vacuous true.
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

		// Every chapter must be finished: with 5 chapters of which 4 are finished, 5 != 4 and the
		// result is false.
		return (count == finished);
	}
	
	public static List<ModuleStateInfo> getModuleStateInfoList(int type,
															   User user, String courseCode, String chapterCode) {
		List<ModuleStateInfo> lstModuleState = new ArrayList<>();
		
		List<Module> moduleList = ModuleEngine.queryModuleList(
				user.getUserId(), courseCode, chapterCode);

		// Offline modules stay in the list; only calculateChapterResult skips them.
		for (Module module : moduleList) {
			ModuleStateInfo state = ModuleService.getModuleState(type, user,
					courseCode, module);
			lstModuleState.add(state);
		}

		return lstModuleState;
	}

	public static ChapterResult calculateChapterResult(
			List<ModuleStateInfo> stateList) {

		int finished = 0;
		int total = 0;
		boolean chapterFinished = false;

		for (ModuleStateInfo state : stateList) {
			// Offline modules add nothing to either sum, so they neither block finishing nor lower
			// the percent.
			if (!state.isOnline()) {
				continue;
			}
			finished += state.getFinishedNum();
			total += state.getTotalNum();
		}

		// An empty list, or one with only offline modules, gives 0 == 0, so the chapter counts as
		// finished.
		if (finished == total) {
			chapterFinished = true;
		}

		// Example: online modules with 3 of 4 and 1 of 2 parts give 4 / 6 * 100 = 66.67, rounded
		// to 67. With total 0 the float division gives NaN, and Math.round returns 0.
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
				// Learned here means what PartResultEngine reports, a separate check from the part
				// sums used for finishing.
				if (PartResultEngine.chapterLearned(user.getUserId(), courseCode,
						chapter.getChapterCode())) {
					count++;
				}
			}
		}

		return count;
	}

	public static int calculateFinishedChapter(int type, User user,
			String courseCode) {
		int finished = 0;
		List<Chapter> chapterList = ChapterEngine.queryCourseChapterList(
				user.getUserId(), courseCode);

		// Same per-chapter steps as chapterFinished, but this counts how many chapters finished
		// instead of asking whether all did; it gives 0 when there are no chapters.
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

	/** A PST chapter is done once its textbook module is finished. */
	public static boolean pstChapterUnlocked(ModuleStateInfo textbookModule) {
		return textbookModule != null && textbookModule.isFinished();
	}

	/** A Pro chapter is done once its core module is finished. */
	public static boolean proChapterUnlocked(User user, ModuleStateInfo coreModule, ModuleStateInfo improvementModule) {
		return coreModule != null && coreModule.isFinished();
	}

	/** A kid chapter is done once its video part is finished. */
	public static boolean kidChapterUnlocked(KidModuleStateInfo info) {
		return info != null && info.isFinished();
	}

	/** Percent of finished parts over the chapter's existing online modules. */
	public static int getPSTChapterProgress(User user, ModuleStateInfo textbookModule,
											ModuleStateInfo improvementModule, ModuleStateInfo testModule) {
		return getModulesProgress(textbookModule, improvementModule, testModule);
	}

	public static int getProChapterProgress(User user, ModuleStateInfo coreModule, ModuleStateInfo improvementModule) {
		return getModulesProgress(coreModule, improvementModule);
	}

	/** Percent of the kid chapter's four parts (video, draw, word, improvement) that are finished. */
	public static int getKidChapterProgress(User user, KidModuleStateInfo info) {
		// Each of the four flags adds 1, and integer division gives 0, 25, 50, 75 or 100; for
		// example, 3 finished gives 300 / 4 = 75.
		int finished = (info.isFinished() ? 1 : 0) + (info.isDrawFinished() ? 1 : 0)
				+ (info.isWordFinished() ? 1 : 0) + (info.isImprovementFinished() ? 1 : 0);
		return finished * 100 / 4;
	}

	/** Chapters of the level whose textbook module is not finished yet. */
	public static int getPstLeftChapterCount(User user, int courseType, String courseCode, String levelCode) {
		int left = 0;
		// For each chapter of the level, the textbook module code is built from the chapter code
		// and then looked up. A lookup that gives null also counts as left, since
		// pstChapterUnlocked is false for null.
		for (Chapter chapter : ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, levelCode)) {
			ModuleStateInfo textbook = ModuleService.getModuleInfo(user, courseType, courseCode,
					CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), CodingGeneratorUtils.MODULE_TYPE_PST_TEXTBOOK_POSITION));
			if (!pstChapterUnlocked(textbook)) {
				left++;
			}
		}
		return left;
	}

	/** Chapters of the level whose core module is not finished yet. */
	public static int getProLeftChapterCount(User user, int courseType, String courseCode, String levelCode) {
		int left = 0;
		for (Chapter chapter : ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, levelCode)) {
			ModuleStateInfo core = ModuleService.getModuleInfo(user, courseType, courseCode,
					CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), CodingGeneratorUtils.MODULE_TYPE_CORE_POSITION));
			// Only the core module decides, so null is passed for the improvement module.
			if (!proChapterUnlocked(user, core, null)) {
				left++;
			}
		}
		return left;
	}

	private static int getModulesProgress(ModuleStateInfo... modules) {
		List<ModuleStateInfo> stateList = new ArrayList<>();
		for (ModuleStateInfo module : modules) {
			if (module != null && module.isExisted()) {
				stateList.add(module);
			}
		}
		int total = 0;
		for (ModuleStateInfo module : stateList) {
			total += module.isOnline() ? module.getTotalNum() : 0;
		}
		// Returns 0 when no online module has parts, so calculateChapterResult never reaches its
		// NaN case here. Example: textbook online with 5 of 10, improvement not existing, and test
		// online with 0 of 10 give 5 / 20 = 25.
		return total == 0 ? 0 : calculateChapterResult(stateList).getProgress();
	}
}
