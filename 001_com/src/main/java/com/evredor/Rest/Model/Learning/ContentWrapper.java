/*
 * Gson model wrapping the learning content: two URLs, a romanization label, a native character
 * label, and a list of Theme objects. Every field has an initializer, so absent keys leave empty
 * strings or an empty list. The JSON key "themes" is stored in a field named content, which is why
 * its accessors are getContent and setContent.
 */
package com.evredor.Rest.Model.Learning;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentWrapper {
    @SerializedName("content_url")
    private String content_url = "";

    @SerializedName("assets_url")
    private String assets_url = "";

    @SerializedName("romanization_label")
    private String romanization_label = "";

    @SerializedName("native_character_label")
    private String native_character_label = "";

    /**
     * Filled from the JSON key "themes", not "content"; a serializer writing this object emits
     * "themes" as well.
     */
    @SerializedName("themes")
    private ArrayList<Theme> content = new ArrayList<Theme>();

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

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    /**
     * Returns the live list, so changes made by the caller alter this wrapper's themes.
     */
    public ArrayList<Theme> getContent() {
        return content;
    }

    public void setContent(ArrayList<Theme> content) {
        this.content = content;
    }

    public String getAssets_url() {
        return assets_url;
    }

    public void setAssets_url(String assets_url) {
        this.assets_url = assets_url;
    }
}
