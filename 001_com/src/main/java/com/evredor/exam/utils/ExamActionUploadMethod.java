package com.evredor.exam.utils;

import com.evredor.utils.CollectKeyDataUtils;

import java.util.HashMap;

public class ExamActionUploadMethod {

    public static void actionWithFormCode(String courseCode,
                                           String contentNum,
                                           String form_code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_code", courseCode);
        params.put("content_num", contentNum);

        String jsonStr = CollectKeyDataUtils.getJsonParams(params);
        // The form code goes to the upload as a separate argument, not inside the JSON parameters.
        CollectKeyDataUtils.uploadActionLog(jsonStr, form_code);
    }


    public static void actionWithQuitReason(String courseCode,
                                            String contentNum,
                                            String quit_reason,
                                            String form_code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_code", courseCode);
        params.put("content_num", contentNum);
        params.put("quit_reason", quit_reason);

        String jsonStr = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(jsonStr, form_code);
    }


}
