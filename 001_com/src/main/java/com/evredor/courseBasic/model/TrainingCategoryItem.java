/*
 * Category entry whose name, id and selected flag can only be read, and whose check status can
 * only be written through its setter.
 */
package com.evredor.courseBasic.model;

public class TrainingCategoryItem {
    private String categoryName;
    private boolean selected;
    private String categoryId;
    private int checkStatus;

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
