/*
 * Keeps the current download session for a user, meaning the course and chapter being downloaded,
 * and finds the next chapter to fetch. addDownloadSession deletes the user's session rows before
 * saving the new one, so sessions added through it replace one another. Both synchronized methods
 * lock on the class, so calls to them from different threads run one at a time.
 * getNextDownloadChapter only delegates to DownloadChapterEngine.getUnDownloadChapter.
 */
package com.evredor.DB.Engine.download;

import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.DownLoad.DownloadSession;
import com.evredor.DB.Mapping.User;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class DownloadSessionEngine {

    public static void deleteDownloadSession(String userid){
        DownloadSession.deleteAll(DownloadSession.class, "userid = ?", userid);
    }

    public static List<DownloadSession> getDownloadSession(String userid){
        List<DownloadSession> sessions = DownloadSession.find(DownloadSession.class, "userid = ?", userid);
        // Returns null rather than an empty list when the user has no session row.
        return CommonUtils.isListValid(sessions) ? sessions : null;
    }

    public synchronized static void addDownloadSession(final User user, String coursecode, String chaptercode){

        deleteDownloadSession(user.getUserId());

        DownloadSession downloadSession = new DownloadSession();
        downloadSession.setUserid(user.getUserId());
        downloadSession.setCoursescode(coursecode);
        downloadSession.setChaptercode(chaptercode);
        downloadSession.save();

    }

    public synchronized static DownloadChapterInfo getNextDownloadChapter(User user, String coursecode){
        DownloadChapterInfo chapterInfo = DownloadChapterEngine.getUnDownloadChapter(user, coursecode);
        if(chapterInfo != null){
            return chapterInfo;
        } else{
            return null;
        }
    }

}
