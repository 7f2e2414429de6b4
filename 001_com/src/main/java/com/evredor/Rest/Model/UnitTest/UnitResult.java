/*
 * Gson model for a unit result: a localized suggestion, a count under "all_num" and a ranking.
 * Both numbers start explicitly at 0.
 */
package com.evredor.Rest.Model.UnitTest;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;

import java.io.Serializable;

public class UnitResult implements Serializable {
    @SerializedName("suggestion")
    private LanguageEntry suggestion;
    @SerializedName("all_num")
    private int all_num = 0;
    @SerializedName("ranking")
    private int ranking = 0;

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    /**
     * Returns "" when no suggestion is set; otherwise it returns the text from
     * LanguageEntry.getSysLanged.
     */
    public String getSuggestion() {
        return suggestion == null ? "" : suggestion.getSysLanged();
    }

    public void setSuggestion(LanguageEntry suggestion) {
        this.suggestion = suggestion;
    }
}
