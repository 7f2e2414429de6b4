/*
 * Looks up a user's current-course record by user id and course code.
 */
package com.evredor.DB.Engine.user;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class CurrentCourseEngine {
    private CurrentCourseEngine(){
    }

    public static CurrentCourse queryCurrentCourse(String userId, String code){
        CurrentCourse currentCourse = null;
        // If either the id or the code is null or empty, the method returns null without querying
        // the database.
        if(TextUtils.isEmpty(code) || TextUtils.isEmpty(userId)){
            return currentCourse;
        }
        List<CurrentCourse> listData =  CurrentCourse.find(CurrentCourse.class,"USER_ID = ? and COURSE_CODE=?",userId,code);
        if (CommonUtils.isListValid(listData)){
            // If several rows match, only the first one is returned.
            currentCourse = listData.get(0);
        }
        return currentCourse;

    }
}
