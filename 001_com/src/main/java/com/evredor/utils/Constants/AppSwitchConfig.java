/*
 * Holds a single lazily created instance with nine independent boolean switches. Each switch has a
 * plain getter and setter with no other logic. No method here reads one switch together with
 * another or makes one depend on another. Because the fields are initialised to false, a getter
 * called before its setter reports the feature as disabled, so the server values have to be stored
 * before screens check them.
 */
package com.evredor.utils.Constants;

/**
 * Process-wide holder for the feature switches sent by the server (profile editing, register,
 * member card, scoring). Every switch starts off.
 */
public class AppSwitchConfig {
    private boolean enableUploadPhoto = false;
    private boolean enableReg = false;
    private boolean enableMotherLangs = false;
    private boolean enableLearnLangs = false;
    private boolean enablePersonDes = false;
    private boolean enableCountries = false;
    private boolean enableLocation = false;
    private boolean enableMemberCard = false;
    private boolean enableSoundScoreAll = false;

    /**
     * Set only by getInstance and never cleared in this class, so every call after the first
     * returns the same object.
     */
    private static AppSwitchConfig config;

    /**
     * The outer check avoids taking the lock on every call. The inner check, made while holding
     * the class lock, makes sure only one instance is ever built, even when several threads arrive
     * at the same time.
     */
    public static AppSwitchConfig getInstance() {
        if (null == config) {
            synchronized (AppSwitchConfig.class) {
                if (null == config) {
                    config = new AppSwitchConfig();
                }
            }
        }
        return config;
    }

    public boolean isEnableUploadPhoto() {
        return enableUploadPhoto;
    }

    /**
     * Setting a switch again simply overwrites it; the last value stored is the one every reader
     * sees.
     */
    public void setEnableUploadPhoto(boolean enableUploadPhoto) {
        this.enableUploadPhoto = enableUploadPhoto;
    }

    public boolean isEnableReg() {
        return enableReg;
    }

    public void setEnableReg(boolean enableReg) {
        this.enableReg = enableReg;
    }

    public boolean isEnableMotherLangs() {
        return enableMotherLangs;
    }

    public void setEnableMotherLangs(boolean enableMotherLangs) {
        this.enableMotherLangs = enableMotherLangs;
    }

    public boolean isEnableLearnLangs() {
        return enableLearnLangs;
    }

    public void setEnableLearnLangs(boolean enableLearnLangs) {
        this.enableLearnLangs = enableLearnLangs;
    }

    public boolean isEnablePersonDes() {
        return enablePersonDes;
    }

    public void setEnablePersonDes(boolean enablePersonDes) {
        this.enablePersonDes = enablePersonDes;
    }

    public boolean isEnableCountries() {
        return enableCountries;
    }

    public void setEnableCountries(boolean enableCountries) {
        this.enableCountries = enableCountries;
    }

    public boolean isEnableLocation() {
        return enableLocation;
    }

    public void setEnableLocation(boolean enableLocation) {
        this.enableLocation = enableLocation;
    }

    public boolean isEnableMemberCard() {
        return enableMemberCard;
    }

    public void setEnableMemberCard(boolean enableMemberCard) {
        this.enableMemberCard = enableMemberCard;
    }

    public boolean isEnableSoundScoreAll() {
        return enableSoundScoreAll;
    }

    /**
     * Like every setter here, this is a plain assignment made outside the lock. That lock only
     * guards the creation of the instance in getInstance.
     */
    public void setEnableSoundScoreAll(boolean enableSoundScoreAll) {
        this.enableSoundScoreAll = enableSoundScoreAll;
    }
}
