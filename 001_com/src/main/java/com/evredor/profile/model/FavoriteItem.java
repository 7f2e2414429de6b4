/*
 * Entry for a favorites list. type, fixed when created because there is no setter, is TITLE (1) or
 * ITEM (2). The entry has a multilingual title, a uuid and a checked flag.
 */
package com.evredor.profile.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

public class FavoriteItem {
    public final static int TITLE = 1;
    public final static int ITEM = 2;

    private MultiLanguageModel title;
    private String uuid;
    private boolean checked;
    private int type;


    public FavoriteItem(int type) {
        this.type = type;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getType() {
        return type;
    }

    /**
     * Getter for the checked flag, named without the usual "is" prefix.
     */
    public boolean checked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
