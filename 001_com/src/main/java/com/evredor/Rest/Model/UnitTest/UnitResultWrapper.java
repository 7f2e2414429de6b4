/*
 * Gson response that pairs a UnitResult under "unit_result" with a list of Result entries under
 * "all_result".
 */
package com.evredor.Rest.Model.UnitTest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnitResultWrapper implements Serializable {
    @SerializedName("unit_result")
    private UnitResult unitResult = new UnitResult();
    @SerializedName("all_result")
    private List<Result> AllResult = new ArrayList<Result>();

    public UnitResult getUnitResult() {
        return unitResult;
    }

    public void setUnitResult(UnitResult unitResult) {
        this.unitResult = unitResult;
    }

    public List<Result> getAllResult() {
        return AllResult;
    }

    public void setAllResult(List<Result> allResult) {
        // Assigns to the capitalized field AllResult. The JSON key is still "all_result", from the
        // annotation.
        AllResult = allResult;
    }
}
