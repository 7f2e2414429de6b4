/*
 * Stores one chapter of a course for one user as a SugarRecord row and answers progress and
 * content questions by querying other tables with its code, user and course code. Part lists are
 * cut from the chapter's Part rows as the query returns them: the first for core, the middle ones
 * for improvement and the last for homework. Completion counts come from Session, ChapterLockState
 * and Homework records. Download progress counts the downloaded parts of the first core lesson and
 * first improvement. Native-language sound data is kept as JSON tagged with the language it was
 * saved under.
 */
package com.evredor.DB.Mapping.Learning;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.StudySession.Session;
import com.evredor.KuyuApplication;
import com.evredor.bean.MotherSoundsBean;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.SysUtils;
import com.orm.SugarRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Chapter extends SugarRecord<Chapter>  {
	private int coins;
	/**
	 * String keys default to empty rather than null, so they can be passed straight as query
	 * arguments.
	 */
	private String user = "";
	private String themecode = "";
	private String coursescode = "";
	private String code = "";
	private String image = "";
	private String coreImg = ""; // 基本技能
	private String improvementImg = ""; // 提升练习
	private String homeworkImg = ""; // 朋友圈
	private String localCoreImg = "";
	private String localImprovementImg = "";
	private String localHomeworkImg = "";
	private String chapterurl = "";
	private int state;
	private int download;

	/**
	 * Holds a MotherSoundsBean serialized to JSON and is only read back while curLanguage matches
	 * the current system language.
	 */
	private String motherSounds = ""; //母语音频
	private String curLanguage = ""; //当前学习语言

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	/**
	 * 本地Image
	 */

	public String getLocalCoreImg() {
		return localCoreImg;
	}

	public void setLocalCoreImg(String localCoreImg) {
		this.localCoreImg = localCoreImg;
	}

	public String getLocalImprovementImg() {
		return localImprovementImg;
	}

	public void setLocalImprovementImg(String localImprovementImg) {
		this.localImprovementImg = localImprovementImg;
	}

	public String getLocalHomeworkImg() {
		return localHomeworkImg;
	}

	public void setLocalHomeworkImg(String localHomeworkImg) {
		this.localHomeworkImg = localHomeworkImg;
	}

	public String getCoreImg() {
		return coreImg;
	}

	public void setCoreImg(String coreImg) {
		this.coreImg = coreImg;
	}

	public String getImprovementImg() {
		return improvementImg;
	}

	public void setImprovementImg(String improvementImg) {
		this.improvementImg = improvementImg;
	}

	public String getHomeworkImg() {
		return homeworkImg;
	}

	public void setHomeworkImg(String homeworkImg) {
		this.homeworkImg = homeworkImg;
	}

	public String getChapterurl() {
		return chapterurl;
	}

	public void setChapterurl(String chapterurl) {
		this.chapterurl = chapterurl;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getDownload() {
		return download;
	}

	public void setDownload(int download) {
		this.download = download;
	}

	/**
	 * 基本技能
	 */
	public List<CoreLessons> getCoreLesson() {
		// Starts as an empty list, so a failed query yields an empty list instead of null.
		List<CoreLessons> coreLesson = new ArrayList<>();
		try {
			coreLesson = find(CoreLessons.class,
					"chaptercode = ? and user = ? and coursecode = ?", code, user, coursescode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return coreLesson;
	}

	/**
	 * Returns a one-element list holding only the first matching part, or null when the chapter
	 * has no parts.
	 */
	public List<Part> getCoreParts() {
		List<Part> part = find(Part.class,
				"chaptercode = ?  and user = ?  and coursecode = ?", code, user, coursescode);
		if (part.size() > 0) {
			Part part1 = part.get(0);
			// 取第一个part，其他忽略掉
			part.clear();
			part.add(part1);
			return part;
		}

		return null;
	}

	/**
	 * 获取已完成的CoreLesson
	 */
	public int getFinishedCoreLessonCount() {
		// 已完成A0的session记为1
		List<Session> sessions = Session.find(Session.class,
				"userid=? and partid=? and finished=? and coursecode = ?",
				user, code + "-A0", "1", coursescode);
		// A finished session for part code-A0 counts as the whole core lesson. Otherwise the count
		// of completed lock-state rows is used.
		if (sessions != null && sessions.size() > 0) return 1;

		// 否则按已完成的解锁状态记录计数
		return (int) ChapterLockState.count(ChapterLockState.class,
				"userid=? and chaptercode=? and (corecomplete=?) and coursecode = ?",
				new String[]{user, code, "1", coursescode});
	}
	
	/*
	 * all_corelesson
	 */
	public int getAllCoreLessonCount() {
		// 这里代表一个课的数量
		return 1;
	}



	/**
	 * 提升练习
	 */
	public List<Improvement> getImprovement() {
		List<Improvement> improvement = new ArrayList<>();
		try {
			improvement = find(Improvement.class, "chaptercode = ? and user = ? and coursecode = ?", code, user, coursescode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return improvement;
	}
	
	public List<Part> getImprovementParts() {
		List<Part> part = find(Part.class,
				"chaptercode = ?  and user = ?  and coursecode = ?", 
				code, user, coursescode);
		// Drops the first and last parts. For parts [A0..A4] this leaves [A1, A2, A3]. Two or
		// fewer parts give null, not an empty list.
		if (part.size() > 2) {
			part.remove(part.size() - 1);
			part.remove(0);
			return part;
		}

		return null;
	}

	/**
	 * 获取测试Part
	 */
	public Part getTest() {
		try {
			// The test part is looked up by the id code + "-A7" and user only, without a course
			// filter.
			List<Part> list = find(
					Part.class,
					"partid = ? and user = ? ", code + "-A7", user);
			if (ListUtils.isNotEmpty(list))
				return list.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取Part
	 */
	public Part getPart(int index) {
		try {
			// Builds the part id from the index, so index 3 looks up code + "-A3". Returns null
			// when nothing matches or the query throws.
			List<Part> list = find(
					Part.class, "partid = ? and user = ? ", code + "-A"+index, user);
			if (ListUtils.isNotEmpty(list))
				return list.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取除第一个以外的Part
	 */
	public List<Part> getParts() {
		List<Part> part = find(Part.class,
				"chaptercode = ?  and user = ?  and coursecode = ?",
				code, user, coursescode);
		// Removes only the first part. A chapter with zero or one part returns null.
		if (part.size() > 1) {
			part.remove(0);
			return part;
		}
		return null;

	}

	/**
	 * 获取已完成的提升练习数
	 */
	public int getFinishedImprovementCount() {
		// Matches every finished session whose part id starts with the chapter code, including
		// code-A0, for the user id taken from the application rather than the user field.
		int count = (int) Session.count(Session.class, "userid=? and partid like ? " +
						"and finished=? and coursecode = ?",
				new String[]{KuyuApplication.getUserId_2(), code + "%", "1", coursescode});

		// Reports one fewer than the matched sessions, so 4 gives 3 and 0 stays 0.
		return count > 0 ? --count : count;
	}
	
	/*
	 * all_Improvement
	 */
	public int getAllImprovementCount() {
		// 这里代表一个improvement的数量
		return 6;
	}

	/**
	 * 朋友圈
	 */
	public List<FriendsZone> getFriendsZone() {
		List<FriendsZone> friendsZone = new ArrayList<FriendsZone>();
		try {
			// Returns an empty list if the query throws.
			friendsZone = find(FriendsZone.class,
					"chaptercode = ? and user = ? and coursecode = ?", code, user, coursescode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return friendsZone;
	}
	
	/**
	 * 朋友圈
	 */
	public Part getHomeworkParts() {
		List<Part> part = find(Part.class,
				"chaptercode = ?  and user = ?  and coursecode = ?", code, user, coursescode);
		// Takes the last matching part, or null when there are none.
		if (part.size() > 0) {
			return part.get(part.size() - 1);
		}

		return null;
	}

	/**
	 * 所有朋友圈总题数
	 */
	public int getTotalHomework() {
		// Counts the forms of the first part of the first friends-zone entry, falling back to 5
		// when there is no entry.
		return getFriendsZone() != null && getFriendsZone().size() > 0
				? getFriendsZone().get(0).getParts().get(0).getForms().size()
				: 5;

	}

	/**
	 * 所有朋友圈已完成的题数
	 */
	public int getFinishedHomework() {
		if (getFriendsZone() != null && getFriendsZone().size() > 0) {
			int i = 0;
			for (Form forms : getFriendsZone().get(0).getParts().get(0)
					.getForms()) {
				// A form counts as done when at least one Homework row exists for its code and
				// this user with ignore set to "0".
				List<Homework> homework = Homework.find(Homework.class,
						"code=? and userid=? and ignore=?", forms.getCode(),
						user, "0");
				if (homework != null && homework.size() > 0) {
					i++;
				}
			}
			return i;
		} else {
			return 0;
		}
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getCoursescode() {
		return coursescode;
	}

	public void setCoursescode(String coursescode) {
		this.coursescode = coursescode;
	}

	public String getThemecode() {
		return themecode;
	}

	public void setThemecode(String themecode) {
		this.themecode = themecode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * 返回课程下载进度值，包含基本技能course和提升练习course, 不包含朋友圈
	 */
	public String getChapterDownLoadProgress() {
		// Stays empty when code or user is empty.
		String downLoadProgress = "";
		// A copy-on-write list lets parts be removed inside the for-each loop below without a
		// ConcurrentModificationException.
		List<Part> mPartsAll = new CopyOnWriteArrayList<>();
		if (!TextUtils.isEmpty(getCode()) && !TextUtils.isEmpty(getUser())) {
			// Reloads the stored chapter row by code, user and course, and reads lessons from that
			// copy.
			Chapter mChapter = find(Chapter.class,
					"code=? and user=? and coursescode = ?",
					getCode(), getUser(), coursescode).get(0);
			if (mChapter == null)
				return "";
			// 核心课
			List<CoreLessons> mCoreLessonsList = mChapter.getCoreLesson();
			CoreLessons mCoreLessons = ListUtils.isNotEmpty(mCoreLessonsList)
					? mCoreLessonsList.get(0) : null;
			if (mCoreLessons != null) {
				mPartsAll.addAll(mCoreLessons.getParts());
			}
			// 拓展课
			List<Improvement> mImprovements = mChapter.getImprovement();
			if (mImprovements != null && mImprovements.size() > 0) {
				mPartsAll.addAll(mImprovements.get(0).getParts());
			}
			// 计算课程下载进度值（总共的part）
			int mAllPartCount = mPartsAll.size();
			for (Part mPart : mPartsAll) {
				if (mPart.getDownloaded().equals("1"))
					mPartsAll.remove(mPart);
			}
			// 未下载完成的part数
			int downLoadUncompleted = mPartsAll.size();
			DecimalFormat df = new DecimalFormat("#0.0");
			// Formats with one decimal. With 8 parts of which 6 are downloaded, the result is (8 -
			// 2) / 8 * 100 = "75.0".
			downLoadProgress = df.format(((double) (mAllPartCount
					- downLoadUncompleted) / mAllPartCount) * 100);
		}
		return downLoadProgress;
	}

	/**
	 * 是否下载了
	 */
	public boolean isDownLoad(){
		// Only a download value of exactly 1 counts as downloaded.
		return download == 1;
	}

	public MotherSoundsBean getMotherSounds() {
		try {
			// Returns null when no data is stored, when the saved language differs from the
			// current one, or when JSON parsing throws.
			if (!TextUtils.isEmpty(motherSounds) && !TextUtils.isEmpty(curLanguage)
					&& curLanguage.equals(SysUtils.getLang())) {
				return new Gson().fromJson(motherSounds, new TypeToken<MotherSoundsBean>() {}.getType());
			}
		} catch (Exception e) {
		}

		return null;
	}

	public void setMotherSounds(MotherSoundsBean bean) {
		try {
			// Records the current language with the data so that getMotherSounds ignores it after
			// the language changes. Serialization failure clears the stored data.
			curLanguage = SysUtils.getLang();
			motherSounds = new Gson().toJson(bean);
		} catch (Exception e) {
			motherSounds = "";
		}
	}
}
