/*
 * Carries a learning content reply: two URLs, two label strings and a list of NewTheme objects,
 * each filled by Gson through its SerializedName key or by a setter.
 */
package com.evredor.Rest.Model.NewLearning;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewContenWrapper {

    /**
     * Strings start empty rather than null, so a key missing from the reply reads back as an empty
     * string when Gson builds the object through its no-arg constructor.
     */
    @SerializedName("content_url")
    private String content_url = "";

    @SerializedName("assets_url")
    private String assets_url = "";

    @SerializedName("romanization_label")
    private String romanization_label = "";

    @SerializedName("native_character_label")
    private String native_character_label = "";

    /**
     * The JSON key is themes while the field and its accessors say content; changing the
     * annotation value breaks the mapping, while renaming the field does not.
     */
    @SerializedName("themes")
    private ArrayList<NewTheme> content = new ArrayList<>();

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getAssets_url() {
        return assets_url;
    }

    public void setAssets_url(String assets_url) {
        this.assets_url = assets_url;
    }

    public String getRomanization_label() {
        return romanization_label;
    }

    public void setRomanization_label(String romanization_label) {
        this.romanization_label = romanization_label;
    }

    public String getNative_character_label() {
        return native_character_label;
    }

    public void setNative_character_label(String native_character_label) {
        this.native_character_label = native_character_label;
    }

    public ArrayList<NewTheme> getContent() {
        return content;
    }

    public void setContent(ArrayList<NewTheme> content) {
        this.content = content;
    }
}
