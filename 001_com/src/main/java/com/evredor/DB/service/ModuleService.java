package com.evredor.DB.service;

import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleService {

    private ModuleService(){

    }

    /**
     * Counts how many of a module's parts have a stored result for the module's chapter.
     */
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

        // Results are fetched for the whole chapter; only those whose part id matches a part code
        // of this module are counted.
        HashMap<String, Float> parrateMap = new HashMap<>();
        List<PartResult> parRatres = PartResultEngine.queryChapterPartResults(user.getUserId(),courseCode, module.getChapterCode());
        boolean isVaild = CommonUtils.isListValid(parRatres);

        if(isVaild) {
            for (PartResult pr:parRatres) {
                String partId = pr.getPartId();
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
        // Finished means counts are exactly equal; zero parts and no results also count as
        // finished.
        isFinished = totalNumber == finishedNumber;
        model.setFinished(isFinished);
        model.setOnlineState(module.isOnline());
        model.setFinishedPartPosition(partPos);
        return model;
    }
}
