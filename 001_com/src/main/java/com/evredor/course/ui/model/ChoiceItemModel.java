package com.evredor.course.ui.model;

public class ChoiceItemModel {
    private String imageUri;
    private boolean selected;
    private boolean unlocked;
    private String formCode;

    public String getImageUri() {
        return imageUri;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }
}
