/*
 * One pronunciation of a word. SplitWordSoundAdapter shows phonetic as text and plays sound, and
 * it hides the player when sound is empty.
 */
package com.evredor.dictionary.model;

public class PhoneticItem {
    private String sound;
    private String photo;
    private String phonetic;
    private String phoneticType;

    public String getSound() {
        return sound;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getPhoneticType() {
        return phoneticType;
    }
}
