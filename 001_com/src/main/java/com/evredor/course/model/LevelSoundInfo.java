/*
 * Serializable holder for a sound string, its time as a float and an int level, with plain getters
 * and setters that do no validation.
 */
package com.evredor.course.model;

import java.io.Serializable;

public class LevelSoundInfo implements Serializable {

    private String sound;
    /**
     * Float, so fractional values are kept; the unit is not fixed by this class.
     */
    private float soundTime;
    private int level;

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public float getSoundTime() {
        return soundTime;
    }

    public void setSoundTime(float soundTime) {
        this.soundTime = soundTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
