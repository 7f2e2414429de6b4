// Stand-in for Alibaba OpenIM's ComparableContact: a contact row that sorts by name (Chinese collation)
// and carries a checked flag and online status.
package com.alibaba.mobileim.ui.contact.component;

import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Locale;

public class ComparableContact implements ISearchable, IYWDBContact, Comparable<ComparableContact> {
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);
    private String showName;
    private final String userId;
    private final String avatarPath;
    private final String appKey;
    private boolean checked;
    private int onlineStatus;
    private CollationKey spell;

    public ComparableContact(String showName, String userId, String avatarPath, String appKey) {
        this.showName = showName;
        this.userId = userId;
        this.avatarPath = avatarPath;
        this.appKey = appKey;
    }

    /** Computes the sort key of the shown name; compareTo uses it. */
    public void generateSpell() {
        spell = COLLATOR.getCollationKey(showName == null ? "" : showName.toLowerCase(Locale.ROOT));
    }

    @Override
    public int compareTo(ComparableContact o) {
        if (spell == null) generateSpell();
        if (o.spell == null) o.generateSpell();
        return spell.compareTo(o.spell);
    }

    public String getId() {
        return userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
        spell = null;
    }

    @Override
    public String getAvatarPath() {
        return avatarPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int status) {
        onlineStatus = status;
    }
}
