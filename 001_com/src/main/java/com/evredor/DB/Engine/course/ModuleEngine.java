/*
 * Reads Module rows of a user's course: the modules under one chapter code, or a single module by
 * its code. The single lookup takes the first match and gives null when CommonUtils.isListValid
 * rejects the result.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.Module;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class ModuleEngine {
    private ModuleEngine(){

    }

    public static List<Module> queryModuleList(String uid, String courseCode, String chapterCode) {
        return Module.find(Module.class, "USER_ID = ? and COURSE_CODE = ? and CHAPTER_CODE = ?",
                uid, courseCode, chapterCode);
    }

    public static Module queryModule(String uid, String courseCode, String moduleCode) {
        List<Module> list = Module.find(Module.class, "USER_ID = ? and COURSE_CODE = ? and MODULE_CODE = ?",
                uid, courseCode, moduleCode);
        return CommonUtils.isListValid(list) ? list.get(0) : null;
    }
}
