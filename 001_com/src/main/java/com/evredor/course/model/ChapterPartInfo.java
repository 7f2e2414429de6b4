/*
 * Display state of one part inside a chapter module: code, index, name, finish state and finish
 * text, lock state, right rate, the module's online state, and an icon kept both as a string and
 * as an int. Fields start at null, 0 or false and are filled through the setters.
 */
package com.evredor.course.model;

public class ChapterPartInfo {
    private boolean moduleOnline;
    private String partCode;
    private int partIndex;
    private String partName;
    private boolean finished;
    private String finishInfo;
    private boolean moduleOnlineState;
    private boolean locked;
    /**
     * partIconRes and partIcon are separate icon sources; which one a view uses is up to the
     * caller.
     */
    private int partIconRes;
    /**
     * An int rate with no range check; the setter stores any value.
     */
    private int rightRate;
    private String partIcon;

    /**
     * Reads moduleOnlineState, as written by setModuleOnlineState.
     */
    public boolean isModuleOnline() {
        return moduleOnlineState;
    }

    public String getPartCode() {
        return partCode;
    }

    public int getPartIndex() {
        return partIndex;
    }

    public String getPartName() {
        return partName;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getFinishInfo() {
        return finishInfo;
    }

    public void setModuleOnlineState(boolean moduleOnlineState) {
        this.moduleOnlineState = moduleOnlineState;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPartIconRes(int partIconRes) {
        this.partIconRes = partIconRes;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartIndex(int partIndex) {
        this.partIndex = partIndex;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public void setFinishInfo(String finishInfo) {
        this.finishInfo = finishInfo;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setPartIcon(String partIcon) {
        this.partIcon = partIcon;
    }

    public int getRightRate() {
        return rightRate;
    }

    public String getPartIcon() {
        return partIcon;
    }

    public int getPartIconRes() {
        return partIconRes;
    }
}
