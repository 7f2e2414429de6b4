/*
 * Mutable holder for one role's sound data, with a plain getter and setter per field and no
 * checks; Gson annotations map two JSON keys onto fields whose names differ.
 */
package com.evredor.course.model.sound;

import com.google.gson.annotations.SerializedName;

public class FormRoleSound {

    private String role;

    /**
     * The JSON key "sound" lands here and not in soundUrl, so the two URL fields are filled from
     * different keys.
     */
    @SerializedName("sound")
    private String shortSoundUrl;

    private String soundUrl;

    /**
     * Stays 0 when nothing sets it, since a primitive int cannot be null.
     */
    private int gender;

    /**
     * Kept as text, so the time arrives unparsed in whatever format the JSON holds.
     */
    @SerializedName("sound_time")
    private String soundTime;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getShortSoundUrl() {
        return shortSoundUrl;
    }

    public void setShortSoundUrl(String shortSoundUrl) {
        this.shortSoundUrl = shortSoundUrl;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSoundTime() {
        return soundTime;
    }

    public void setSoundTime(String soundTime) {
        this.soundTime = soundTime;
    }
}
