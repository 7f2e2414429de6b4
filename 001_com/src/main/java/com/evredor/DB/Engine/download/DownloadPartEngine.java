/*
 * Stores per-user download progress for each part in DownloadPartInfo rows, keyed by user id and
 * part id and grouped by chapter code and course code. addDownloadPart rebuilds a chapter's rows
 * from the parts PartEngine returns. Each new row starts at state 0 and finished 0, with total set
 * to the part's form size. The setters then change the state and total, or add deltas to the
 * finished and failed counts. deleteOnePart first takes the part's counts back out of the chapter
 * and course counters through DownloadChapterEngine and DownloadCourseEngine, then removes the
 * part's forms and its row. The lookups return null rather than an empty list.
 */
package com.evredor.DB.Engine.download;

import android.text.TextUtils;

import com.evredor.DB.Engine.PartEngine;
import com.evredor.DB.Mapping.DownLoad.DownloadPartInfo;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.User;
import com.evredor.offlinedownload.DownloadException;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FormatCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadPartEngine {


    /**
     * Returns the first row that matches the user and part id, or null when
     * CommonUtils.isListValid rejects the query result; if duplicates exist, only the first
     * returned row is seen.
     */
    public static DownloadPartInfo getOnePart(User user, String partid){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(
                DownloadPartInfo.class, "userid = ? and partid = ?", user.getUserId(), partid);
        return CommonUtils.isListValid(parts) ? parts.get(0) : null;
    }

    /**
     * Returns null instead of an empty list when the chapter has no rows for this user, so callers
     * must null-check before iterating.
     */
    public static List<DownloadPartInfo> getAllPart(User user, String chaptercode){
        List<DownloadPartInfo> partInfos = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and chaptercode = ?", user.getUserId(), chaptercode);
        return partInfos != null && partInfos.size() > 0 ? partInfos : null;
    }

    /**
     * Keeps only rows whose state column equals 3, passed to the query as the string "3" like
     * every other Sugar argument; returns null when there are none.
     */
    public static List<DownloadPartInfo> getDownloadedPart(User user, String chaptercode){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and chaptercode = ? and state = ?", user.getUserId(), chaptercode, "3");
        return parts != null && parts.size() > 0 ? parts : null;
    }

    /**
     * Overwrites the state on the first matching row; when no row exists nothing is created and
     * the call does nothing.
     */
    public static void setPartState(User user, String partid, int state){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and partid = ?", user.getUserId(), partid);
        if(parts != null && parts.size() > 0){
            DownloadPartInfo part = parts.get(0);
            part.setState(state);
            part.save();
        }
    }

    public static void setPartTotal(User user, String partid, int total){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and partid = ?", user.getUserId(), partid);
        if(parts != null && parts.size() > 0){
            DownloadPartInfo part = parts.get(0);
            part.setTotal(total);
            part.save();
        }
    }

    /**
     * Adds addfinished to the stored count rather than replacing it, so a negative value
     * subtracts. For example, stored 4 and addfinished 2 saves 6.
     */
    public static void setPartFinished(User user, String partid, int addfinished){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and partid = ?", user.getUserId(), partid);
        if(parts != null && parts.size() > 0){
            DownloadPartInfo part = parts.get(0);
            int finished = part.getFinished() + addfinished;
            part.setFinished(finished);
            part.save();
        }
    }

    /**
     * Accumulates failures the same way as setPartFinished: stored 1 plus addfailed 3 saves 4.
     */
    public static void setPartFailed(User user, String partid, int addfailed){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and partid = ?", user.getUserId(), partid);
        if(parts != null && parts.size() > 0){
            DownloadPartInfo part = parts.get(0);
            int failed = part.getFailed() + addfailed;
            part.setFailed(failed);
            part.save();
        }
    }

    /**
     * The lookup also requires the chapter code, so a part id given with the wrong chapter leaves
     * every counter and row untouched.
     */
    public static void deleteOnePart(User user, String partid, String chaptercode){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and partid = ? and chaptercode = ?", user.getUserId(), partid,
                chaptercode);
        if(CommonUtils.isListValid(parts)){
            DownloadPartInfo downloadPartInfo = parts.get(0);
            // The counts are read before anything is deleted because they are needed to roll back
            // the aggregate counters.
            int total = downloadPartInfo.getTotal();
            int finished = downloadPartInfo.getFinished();
            int failed = downloadPartInfo.getFailed();
            // Negated values are passed as deltas. A part with total 10, finished 7 and failed 1
            // lowers the chapter's counters by 10, 7 and 1.
            DownloadChapterEngine.setChapterTotalTask(user, chaptercode, -total);
            DownloadChapterEngine.setChapterFinished(user, chaptercode, -finished);
            DownloadChapterEngine.setChapterFailed(user, chaptercode, -failed);
            String coursecode = FormatCodeUtils.splitCourseCode(chaptercode);
            // Course-level counters are adjusted only when a non-empty course code can be split
            // out of the chapter code.
            if(!TextUtils.isEmpty(coursecode)) {
                DownloadCourseEngine.setCourseTotal(user, chaptercode, -total);
                DownloadCourseEngine.setCourseFinished(user, chaptercode, -finished);
                DownloadCourseEngine.setCourseFailed(user, chaptercode, -failed);
            }

            // Form rows go first; the final deleteAll matches on user and part id only, so rows
            // with that part id in any chapter are removed.
            DownloadFileEngine.deleteOnePartForm(user, partid);
            DownloadPartInfo.deleteAll(DownloadPartInfo.class, "userid = ? and partid = ?", user.getUserId(), partid);
        }
    }

    /**
     * Deletes by part id for each row found, so rows sharing a part id in other chapters go too;
     * unlike deleteOnePart, chapter and course counters are not adjusted.
     */
    public static void deleteOneChapterPart(User user, String chaptercode){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and chaptercode = ?", user.getUserId(), chaptercode);
        if(CommonUtils.isListValid(parts)){
            for(DownloadPartInfo part : parts){
                DownloadPartInfo.deleteAll(DownloadPartInfo.class, "userid = ? and partid = ? ",
                        user.getUserId(), part.getPartid());
            }
        }
    }

    public static void deleteOneCoursePart(User user, String coursecode){
        List<DownloadPartInfo> parts = DownloadPartInfo.find(DownloadPartInfo.class,
                "userid = ? and coursescode = ?", user.getUserId(), coursecode);
        if(CommonUtils.isListValid(parts)){
            for(DownloadPartInfo part : parts){
                DownloadPartInfo.deleteAll(DownloadPartInfo.class, "userid = ? and partid = ?",
                        user.getUserId(), part.getPartid());
            }
        }
    }

    /**
     * Each id goes through deleteOnePart, so aggregates are rolled back part by part; a null user
     * or an empty or null list does nothing.
     */
    public static void deleteSomePart(User user, List<String> partids, String chaptercode){
        if(user != null && partids != null && partids.size() > 0){
            for(String partid : partids){
                deleteOnePart(user, partid, chaptercode);
            }
        }
    }

    /**
     * Removes the chapter's rows in one statement, filtered by user and chapter code, without
     * touching the chapter or course counters.
     */
    public static void deleteAllPart(User user, String coursecode, String chaptercode){
        DownloadPartInfo.deleteAll(DownloadPartInfo.class,
                "userid = ? and chaptercode = ?", user.getUserId(), chaptercode);
    }

    public static void deleteAllPart(User user){
        DownloadPartInfo.deleteAll(DownloadPartInfo.class, "userid = ?", user.getUserId());
    }

    public static boolean addDownloadPart(User user, Chapter chapter) throws DownloadException {
        try{
            String userid = user.getUserId();
            // Existing rows for the chapter are deleted first, so repeated calls replace them
            // rather than duplicating them; this happens even when the method then returns false.
            DownloadPartInfo.deleteAll(DownloadPartInfo.class,
                    "userid = ? and chaptercode = ?", userid, chapter.getCode());
            List<Part> parts = PartEngine.getAllParts(user, chapter);
            if(parts != null && parts.size() > 0){
                List<DownloadPartInfo> downloadPartInfos = new ArrayList<DownloadPartInfo>();
                for(Part part : parts){
                    DownloadPartInfo downloadPartInfo = new DownloadPartInfo();
                    downloadPartInfo.setCoursescode(part.getCoursecode());
                    downloadPartInfo.setPartid(part.getPartid());
                    downloadPartInfo.setChaptercode(part.getChaptercode());
                    downloadPartInfo.setState(0);
                    downloadPartInfo.setUserid(userid);
                    downloadPartInfo.setFinished(0);
                    // The part's form size becomes the row's total, the figure deleteOnePart later
                    // subtracts from the chapter and course totals.
                    downloadPartInfo.setTotal(part.getFormSize());
                    downloadPartInfos.add(downloadPartInfo);
                }
                // saveInTx writes every new row in a single transaction.
                DownloadPartInfo.saveInTx(downloadPartInfos);
                return true;
            } else{
                return false;
            }
        } catch (Exception e){
            // Any failure, including one from the part lookup or the delete, is rethrown as
            // DownloadException code 112 with the cause attached.
            throw new DownloadException(112, e);
        }

    }

}
