/*
 * A recording on a sentence's detail, made up of a photo and a sound.
 */
package com.evredor.dictionary.model;

public class RecordItem {
    private String photo;
    private String sound;

    public String getPhoto() {
        return photo;
    }

    public String getSound() {
        return sound;
    }
}
