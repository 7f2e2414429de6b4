/*
 * Works out progress for course modules from stored parts and part results. getModuleState counts
 * a module's parts against the results stored for its chapter. getModuleInfo looks the module up
 * first and hands it to getModuleState. getKidModuleInfo derives the kid module code from the
 * chapter and asks kidPartFinished whether each kid part type has a stored result.
 */
package com.evredor.DB.service;

import com.evredor.DB.Engine.course.ModuleEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.KidModuleStateInfo;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.kid.enums.KidPartType;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleService {

    /**
     * The class holds only static methods, so no instance is made.
     */
    private ModuleService(){

    }

    public static ModuleStateInfo getModuleState(int itemViewType, User user, String courseCode, com.evredor.DB.Mapping.course.Module module) {
        ModuleStateInfo model = new ModuleStateInfo();

        List<Part> parts = PartEngine.queryModulePartList(user.getUserId(),courseCode, module.getModuleCode());
        int totalNumber = parts.size();
        int finishedNumber = 0;
        boolean isFinished = false;

        // view type 3 counts as one finished item up front
        if (itemViewType == 3) {
            finishedNumber ++;
        }
        List<Integer> partPos = new ArrayList<>();

        HashMap<String, Float> parrateMap = new HashMap<>();
        // Results are fetched for the whole chapter, not the module, and matched below by part
        // code, so results for other modules' parts never count here.
        List<PartResult> parRatres = PartResultEngine.queryChapterPartResults(user.getUserId(),courseCode, module.getChapterCode());
        boolean isVaild = CommonUtils.isListValid(parRatres);

        if(isVaild) {
            for (PartResult pr:parRatres) {
                String partId = pr.getPartId();
                // The rate is stored but only the key's presence is read below, so any stored
                // result counts as finished whatever its rate.
                Float correctRate = (float) pr.getRightRate();
                parrateMap.put(partId,correctRate);
            }

            for (Part part:parts) {
                if (parrateMap.containsKey(part.getPartCode())) {
                    partPos.add(part.getPosition());
                    finishedNumber += 1;
                }
            }
        }

        model.setTotalNum(totalNumber);
        model.setFinishedNum(finishedNumber);
        // Example: 4 parts, view type 3 and results for 3 of them give 4 of 4, so finished; a
        // module with no parts and a view type other than 3 gives 0 of 0, which also counts as
        // finished.
        isFinished = totalNumber == finishedNumber;
        model.setFinished(isFinished);
        model.setOnlineState(module.isOnline());
        model.setFinishedPartPosition(partPos);
        return model;
    }

    /**
     * State of the module with this code; a module missing from the database gives an empty state
     * with existed false.
     */
    public static ModuleStateInfo getModuleInfo(User user, int courseType, String courseCode, String moduleCode) {
        com.evredor.DB.Mapping.course.Module module = ModuleEngine.queryModule(user.getUserId(), courseCode, moduleCode);
        if (module == null) {
            ModuleStateInfo empty = new ModuleStateInfo();
            empty.setFinishedPartPosition(new ArrayList<Integer>());
            return empty;
        }
        ModuleStateInfo info = getModuleState(courseType, user, courseCode, module);
        info.setExisted(true);
        return info;
    }

    /**
     * A kid chapter has one module whose parts are, in order, video, draw, word and improvement;
     * a part is finished once it has a stored result. Word opens after the video, improvement
     * after the word part.
     */
    public static KidModuleStateInfo getKidModuleInfo(User user, String courseCode, String chapterCode) {
        // Part codes are built from this module code and each type's position, so the chapter code
        // alone picks out every kid part.
        String moduleCode = CodingGeneratorUtils.getModuleCode(chapterCode, CodingGeneratorUtils.MODULE_TYPE_KID);
        KidModuleStateInfo info = new KidModuleStateInfo();
        boolean videoFinished = kidPartFinished(user, courseCode, moduleCode, KidPartType.VIDEO);
        info.setFinished(videoFinished);
        info.setDrawFinished(kidPartFinished(user, courseCode, moduleCode, KidPartType.DRAW));
        // Each unlock flag comes from the finished state of the step before it, so word unlocks
        // whether or not draw is finished.
        info.setWordUnlocked(videoFinished);
        info.setWordFinished(kidPartFinished(user, courseCode, moduleCode, KidPartType.WORD));
        info.setImprovementUnlocked(info.isWordFinished());
        info.setImprovementFinished(kidPartFinished(user, courseCode, moduleCode, KidPartType.IMPROVEMENT));
        return info;
    }

    /**
     * True when a result row exists for the part's code, whatever its score.
     */
    private static boolean kidPartFinished(User user, String courseCode, String moduleCode, KidPartType type) {
        return PartResultEngine.queryPartResult(user.getUserId(), courseCode,
                CodingGeneratorUtils.getPartCode(moduleCode, type.getPosition())) != null;
    }
}
