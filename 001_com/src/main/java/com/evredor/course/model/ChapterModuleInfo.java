/*
 * Display model for one module of a chapter: name, code, type, int icon and background values,
 * online state, and its ChapterPartInfo list with total and finished part counts. The counts are
 * set apart from the list, so whoever builds the object must keep partNum and finishedPartNum in
 * step with partInfoList. For example, a list of 5 parts with 3 finished should carry partNum 5
 * and finishedPartNum 3.
 */
package com.evredor.course.model;

import com.evredor.course.enums.ModuleType;
import java.util.List;

public class ChapterModuleInfo {
    private List<ChapterPartInfo> partInfoList;
    private int moduleBackground;
    private String moduleName;
    private int finishedPartNum;
    private int partNum;
    private boolean online;
    private boolean onlineState;
    private int moduleIcon;
    private ModuleType moduleType;
    private String moduleCode;

    public ModuleType getModuleType() {
        return moduleType;
    }

    /**
     * Returns the stored list itself, so changes to it show up in this object.
     */
    public List<ChapterPartInfo> getPartInfoList() {
        return partInfoList;
    }

    public int getModuleBackground() {
        return moduleBackground;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getFinishedPartNum() {
        return finishedPartNum;
    }

    public int getPartNum() {
        return partNum;
    }

    /**
     * Reports onlineState, the value setOnlineState writes; false by default.
     */
    public boolean isOnline() {
        return onlineState;
    }

    public void setOnlineState(boolean onlineState) {
        this.onlineState = onlineState;
    }

    public void setModuleIcon(int moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    public void setFinishedPartNum(int finishedPartNum) {
        this.finishedPartNum = finishedPartNum;
    }

    public void setPartInfoList(List<ChapterPartInfo> partInfoList) {
        this.partInfoList = partInfoList;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleBackground(int moduleBackground) {
        this.moduleBackground = moduleBackground;
    }
}
