/*
 * Mutable state of one image choice: its image address, a form code, and unlocked and selected
 * flags that are both false until set; the flag getters are named unlocked() and selected() rather
 * than isUnlocked() and isSelected().
 */
package com.evredor.course.ui.model;

public class ChoiceItemModel {
    private String imageUri;
    private boolean unlocked;
    private boolean selected;
    private String formCode;

    public String getImageUri() {
        return imageUri;
    }

    public boolean unlocked() {
        return unlocked;
    }

    public boolean selected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getFormCode() {
        return formCode;
    }
}
