/*
 * Static access to the shared CourseStudyConfig instance. It reads part word counts and the set of
 * radio course codes, and stores and reads the command map.
 */
package com.evredor.course.utils;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;

import java.util.HashMap;
import java.util.Set;

public class CourseStudyConfigUtils {

    /**
     * Fetched once when the class loads. The field is public and not final, so reassigning it
     * changes what every method here reads.
     */
    public static CourseStudyConfig studyConfig = CourseStudyConfig.getInstance();

    /**
     * 获取part的单词数
     * @param partCode part的代码
     * @return 给定part的单词数，没有记录时为0
     */
    public static int getPartWordCount(String partCode){
        int wordCount = 0;
        HashMap<String, Integer> wordInfoMap = studyConfig.getWordInfoMap();
        // The count stays 0 when the map fails isMapValid or has no entry for partCode.
        if (CommonUtils.isMapValid(wordInfoMap)
                && wordInfoMap.containsKey(partCode)){
            wordCount = wordInfoMap.get(partCode);
        }
        return wordCount;
    }

    /**
     * 课程代码是否在广播课程代码的集合中
     * @param courseCode 课程的代码
     * @return 是否存在对应的广播课
     */
    public static boolean hasSubRadio(String courseCode){
        Set<String> radioCourseCode = studyConfig.getRadioCourseCode();
        // Gives false when the set fails isSetValid or lacks the code.
        return CommonUtils.isSetValid(radioCourseCode)
                && radioCourseCode.contains(courseCode);
    }

    /**
     * 保存指令映射
     */
    public static void setCommandMap(HashMap<String, MultiLanguageModel> commandMap){
        studyConfig.setCommandMap(commandMap);
    }

    public static HashMap<String, MultiLanguageModel> getCommandMap(){
        return studyConfig.getCommandMap();
    }
}
