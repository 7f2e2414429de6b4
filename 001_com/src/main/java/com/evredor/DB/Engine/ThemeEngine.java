/*
 * Looks up the theme rows stored for one course and user, using the same filter that
 * Course.getTheme applies.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Learning.Theme;

import java.util.List;

public class ThemeEngine {

    /** 课程的关卡（主题） */
    public List<Theme> getLevelsByCourse(String courseCode, String userId) {
        return Theme.find(Theme.class, "coursescode = ? and user = ?", courseCode, userId);
    }
}
