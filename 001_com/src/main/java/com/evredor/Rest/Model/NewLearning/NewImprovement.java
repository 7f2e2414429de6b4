/*
 * Holds the improvement section's parts from the "parts" key; the list starts empty, so an absent
 * key gives no parts rather than null.
 */
package com.evredor.Rest.Model.NewLearning;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 *     提升练习部分
 */
public class NewImprovement {

    @SerializedName("parts")
    private ArrayList<NewPart> parts = new ArrayList<>();

    public ArrayList<NewPart> getParts() {
        return parts;
    }

    public void setParts(ArrayList<NewPart> parts) {
        this.parts = parts;
    }
}
