/*
 * Serializable, read-only revision question made of uuid, type, sentence, translation, image and
 * sound strings plus a list of options. Because it is Serializable it can be passed as an Intent
 * or Bundle extra, as the revision screens here do with the form key.
 */
package com.evredor.review.model;

import java.io.Serializable;
import java.util.List;

public class RevisionForm implements Serializable {
    private String image;
    private String uuid;
    private String type;
    private String sentence;
    private String sound;
    private String translation;
    private List<String> options;

    public String getImage() {
        return image;
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSound() {
        return sound;
    }

    public String getTranslation() {
        return translation;
    }

    public List<String> getOptions() {
        return options;
    }
}
