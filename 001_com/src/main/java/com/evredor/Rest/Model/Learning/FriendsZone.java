/*
 * Gson fills parts from JSON; because the list is initialized empty, an absent parts key still
 * yields an empty list.
 */
package com.evredor.Rest.Model.Learning;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节菜单中的一类练习及其小节
 */
public class FriendsZone {
    @SerializedName("parts")
    private List<Part> parts = new ArrayList<>();

    public List<Part> getParts() {
        return parts;
    }
}
