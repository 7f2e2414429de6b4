/*
 * Holds tag counts for one part: how many are undone, waiting for audit, failed and approved, plus
 * a total. Each is set through the only constructor or a setter.
 */
package com.evredor.bean;

/**
 * 单元闯关进度模型
 */
public class PartProgressModel {

    /**
     * TYPE_FAILED is -1, so it sits apart from the 0 to 3 range of the other codes.
     */
    public static final int TYPE_UNDONE = 0;
    public static final int TYPE_TO_AUDIT = 1;
    public static final int TYPE_APPROVED = 2;
    public static final int TYPE_FAILED = -1;
    public static final int TYPE_TOTAL = 3;

    /** 单元id */
    private String partId = "";
    /** 未完成标签数量 */
    private int unDone = 0;
    /** 待审核标签数量 */
    private int toAudit = 0;
    /** 失败标签数量 */
    private int failed = 0;
    /** 审核通过标签数量 */
    private int approved = 0;
    /** 标签总数 */
    private int total = 0;

    /**
     * Stores each argument as given with no checks, so the four counts need not add up to total
     * and may be negative. A consistent set such as 2 undone, 1 to audit, 0 failed and 3 approved
     * has a total of 6.
     */
    public PartProgressModel(String partId, int unDone, int toAudit, int failed, int approved, int total) {
        this.partId = partId;
        this.unDone = unDone;
        this.toAudit = toAudit;
        this.failed = failed;
        this.approved = approved;
        this.total = total;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public int getUnDone() {
        return unDone;
    }

    public void setUnDone(int unDone) {
        this.unDone = unDone;
    }

    public int getToAudit() {
        return toAudit;
    }

    public void setToAudit(int toAudit) {
        this.toAudit = toAudit;
    }

    public int getFailed() {
        return failed;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public int getApproved() {
        return approved;
    }

    public void setApproved(int approved) {
        this.approved = approved;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
