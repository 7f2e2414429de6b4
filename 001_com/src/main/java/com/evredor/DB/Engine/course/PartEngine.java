/*
 * Reads Part rows of a user's course and finds the part that follows a given one in its module.
 * Both queryModuleNextPart overloads sort the module's parts by POSITION, find the entry whose
 * code matches, and return the next entry unless it counts as locked. One overload takes lock
 * flags from a caller array indexed like the sorted list; the other uses Part.isLocked.
 * allowAllPartPass skips the lock check in both.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.Part;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class PartEngine {
    private PartEngine() {

    }

    public static List<Part> queryModulePartList(String uid, String courseCode, String moduleCode) {
        return Part.find(Part.class, "USER_ID = ? and COURSE_CODE = ? and MODULE_CODE = ?",
                uid, courseCode, moduleCode);
    }

    public static Part queryPart(String uid, String courseCode, String partCode) {
        List<Part> list = Part.find(Part.class, "USER_ID = ? and COURSE_CODE = ? and PART_CODE = ?",
                uid, courseCode, partCode);
        return CommonUtils.isListValid(list) ? list.get(0) : null;
    }

    public static Part queryModuleNextPart(boolean allowAllPartPass, boolean[] passList, String uid,
                                           String courseCode, String moduleCode, String partCode) {
        if (passList == null) {
            return null;
        }

        List<Part> list = Part.find(Part.class, "USER_ID = ? and COURSE_CODE = ?  and MODULE_CODE = ? ORDER BY POSITION",
                uid, courseCode, moduleCode);
        if (!CommonUtils.isListValid(list)) {
            return null;
        }

        Part nextPart = null;
        int size = list.size();
        // Example: with parts A, B and C by position and partCode A, a true passList[1] blocks B
        // and the loop runs on, so the result is null, while allowAllPartPass returns B. passList
        // needs at least as many entries as the module has parts, or the indexing fails.
        for (int i = 0; i < size - 1; i++) {
            if (partCode.equals(list.get(i).getPartCode())) {
                boolean isLocked = allowAllPartPass ? false : passList[i + 1];
                if (!isLocked) {
                    nextPart = list.get(i + 1);
                    break;
                }
            }
        }
        return nextPart;
    }

    public static Part queryModuleNextPart(boolean allowAllPartPass, String uid, String courseCode,
                                           String moduleCode, String partCode) {
        List<Part> list = Part.find(Part.class, "USER_ID = ? and COURSE_CODE = ?  and MODULE_CODE = ? ORDER BY POSITION",
                uid, courseCode, moduleCode);
        if (!CommonUtils.isListValid(list)) {
            return null;
        }

        Part nextPart = null;
        int size = list.size();
        for (int i = 0; i < size - 1; i++) {
            // This is the same walk, stopping at size - 2 so i + 1 stays in range; the last part
            // or an unknown code gives null, and partCode must be non-null.
            if (partCode.equals(list.get(i).getPartCode())) {
                Part p = list.get(i + 1);
                boolean isLocked = allowAllPartPass ? false : p.isLocked();
                if (!isLocked) {
                    nextPart = p;
                    break;
                }
            }
        }
        return nextPart;
    }
}
