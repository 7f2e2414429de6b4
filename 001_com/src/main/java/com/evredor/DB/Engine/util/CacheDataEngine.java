/*
 * Looks up the cached CacheData row for one user, course and chapter, returning the first matching
 * row, or null when the list helper rejects the query result.
 */
package com.evredor.DB.Engine.util;

import com.evredor.DB.Mapping.util.CacheData;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class CacheDataEngine {

    public CacheData queryCacheData(String userId, String courseCode, String chapterCode) {
        List<CacheData> cacheDataList = CacheData.find(CacheData.class,
                "USER_ID = ? and COURSE_CODE = ? and CHAPTER_CODE = ?",
                userId, courseCode, chapterCode);
        if (CommonUtils.isListValid(cacheDataList)) {
            return cacheDataList.get(0);
        } else {
            return null;
        }
    }

}
