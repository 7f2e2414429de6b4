/*
 * Top-level Gson response that holds one GetResult under "unit_result" and a list of Result
 * entries under "all_result".
 */
package com.evredor.Rest.Model.UnitTest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetResultWrapper implements Serializable {

    @SerializedName("unit_result")
    private GetResult getResult = null;
    @SerializedName("all_result")
    private List<Result> allReslut = new ArrayList<Result>();

    public GetResult getGetResult() {
        return getResult;
    }

    public void setGetResult(GetResult getResult) {
        this.getResult = getResult;
    }

    public List<Result> getAllReslut() {
        return allReslut;
    }

    public void setAllReslut(List<Result> allReslut) {
        this.allReslut = allReslut;
    }
}
