/*
 * Reads chapter progress from the Sugar tables for whoever getUserId_2() returns at call time. The
 * results are the chapter number of the newest lock-state row, the count of rows marked core, and
 * that count as a share of the course's chapters.
 */
package com.evredor.DB.insertdao;

import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.KuyuApplication;

import java.util.List;

/**
 * 章节进度：已解锁（核心学完）的章节数与课程章节总数
 */
public class ChapterDao {

    /** 当前用户最近一次学习记录所在的章节序号，章节代码为“课程代码-序号” */
    public String getChapterLevel() {
        List<ChapterLockState> states = ChapterLockState.find(ChapterLockState.class, "userid = ?",
                new String[]{KuyuApplication.getUserId_2()}, null, "id desc", "1");
        if (states.isEmpty() || states.get(0).getChaptercode() == null) {
            return "1";
        }
        String code = states.get(0).getChaptercode();
        // Takes the text after the last dash, so "C01-3" gives "3". With no dash, lastIndexOf
        // returns -1 and the whole code comes back.
        return code.substring(code.lastIndexOf('-') + 1);
    }

    public int getFinishedChapterCount(String coursecode) {
        return (int) ChapterLockState.count(ChapterLockState.class, "userid = ? and coursecode = ? and core = ?",
                new String[]{KuyuApplication.getUserId_2(), coursecode, "1"});
    }

    /** 已解锁章节占课程全部章节的比例，0 到 1 */
    public float getProgressOfChapterUnlock(String coursecode) {
        long total = Chapter.count(Chapter.class, "user = ? and coursescode = ?",
                new String[]{KuyuApplication.getUserId_2(), coursecode});
        if (total == 0) {
            return 0f;
        }
        // Uses float division capped at 1: 3 of 12 gives 0.25, and 14 of 12 gives 1.
        return Math.min(1f, getFinishedChapterCount(coursecode) / (float) total);
    }
}
