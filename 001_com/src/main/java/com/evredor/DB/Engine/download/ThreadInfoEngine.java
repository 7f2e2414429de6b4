/*
 * Persists per-thread progress for segmented downloads as ThreadInfo rows. Each row holds a tag, a
 * thread id, a uri, start and end offsets, and a finished position. Rows are written with insert,
 * moved forward with update, read back by tag or all at once, and removed by tag or wholesale. A
 * single thread is identified by the pair of tag and thread id.
 */
package com.evredor.DB.Engine.download;

import com.evredor.DB.Mapping.DownLoad.ThreadInfo;

import java.util.List;

public class ThreadInfoEngine {

    /**
     * 数据库插入线程信息
     * @param threadid
     * @param tag
     * @param uri
     * @param start
     * @param end
     * @param finished
     */
    public static void insert(int threadid, String tag, String uri, long start, long end, long finished){
        // Builds the row from the values passed and saves it as a new record; no check is made for
        // an existing row with the same tag and thread id.
        ThreadInfo threadInfo = new ThreadInfo(threadid, tag, uri, start, end, finished);
        threadInfo.save();
    }

    /**
     * 数据库插入线程信息
     * @param threadInfo
     */
    public static void insert(ThreadInfo threadInfo){
        threadInfo.save();
    }

    /**
     * 数据库删除线程信息
     * @param tag
     */
    public static void delete(String tag){
        // Removes every thread row for the tag in one statement.
        ThreadInfo.deleteAll(ThreadInfo.class, "tag = ?", tag);
    }

    /**
     * 数据库删除线程信息
     */
    public static void deleteAll(){
        // Clears the whole ThreadInfo table, for every tag.
        ThreadInfo.deleteAll(ThreadInfo.class);
    }

    /**
     * 更新数据库中线程信息
     * @param tag
     * @param threadid
     * @param finished
     */
    public static void update(String tag, int threadid, long finished){
        List<ThreadInfo> threadInfos = ThreadInfo.find(ThreadInfo.class,
                "tag = ? and threadid = ?", tag, "" + threadid);
        // Only the finished position changes, and only on the first match; when no row exists the
        // update does nothing, so insert must come first.
        if(threadInfos != null && threadInfos.size() > 0){
            ThreadInfo threadInfo = threadInfos.get(0);
            threadInfo.setFinished(finished);
            threadInfo.save();
        }
    }

    /**
     * 根据tag从数据库中取线程信息
     * @param tag
     * @return
     */
    public static List<ThreadInfo> getThreadInfos(String tag){
        List<ThreadInfo> threadInfos = ThreadInfo.find(ThreadInfo.class, "tag = ?", tag);
        // Returns null instead of an empty list when the tag has no rows.
        return threadInfos != null && threadInfos.size() > 0 ? threadInfos : null;
    }

    /**
     * 取全部线程信息
     * @return
     */
    public static List<ThreadInfo> getThreadInfos(){
        List<ThreadInfo> threadInfos = ThreadInfo.listAll(ThreadInfo.class);
        return threadInfos != null && threadInfos.size() > 0 ? threadInfos : null;
    }

    /**
     * 判断线程信息数据库中是否存在
     * @param tag
     * @param threadid
     * @return
     */
    public static boolean exists(String tag, int threadid){
        List<ThreadInfo> threadInfos = ThreadInfo.find(ThreadInfo.class,
                "tag = ? and threadid = ?", tag, "" + threadid);
        return threadInfos != null && threadInfos.size() > 0;
    }

}
