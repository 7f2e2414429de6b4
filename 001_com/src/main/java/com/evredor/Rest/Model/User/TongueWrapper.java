/*
 * Response wrapper holding a ret code and a list of mother-tongue Tongue entries, both bound by
 * Gson to their JSON keys.
 */
package com.evredor.Rest.Model.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TongueWrapper {

    /**
     * Stays -1 when the response omits ret.
     */
    @SerializedName("ret")
    private int ret = -1;
    @SerializedName("mother_tongue")
    private ArrayList<Tongue> mother_tongue = new ArrayList<>();

    public ArrayList<Tongue> getMother_tongue() {
        return mother_tongue;
    }

    public void setMother_tongue(ArrayList<Tongue> mother_tongue) {
        this.mother_tongue = mother_tongue;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
