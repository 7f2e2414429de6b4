/*
 * Wraps the JSON object under the key result, which stays null when the reply lacks it.
 */
package com.evredor.Rest.Model.PreSchoolExam;

import com.google.gson.annotations.SerializedName;

public class PreResultWrapper {

    @SerializedName("result")
    PreResult result = null;

    public PreResult getResult() {
        return result;
    }

    public void setResult(PreResult result) {
        this.result = result;
    }
}
