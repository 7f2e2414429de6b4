/*
 * Gson fills part_id and forms from JSON. Both start non-null, as an empty string and an empty
 * list, so an absent key yields those defaults rather than null.
 */
package com.evredor.Rest.Model.Learning;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习中的一个小节及其题目
 */
public class Part {
    @SerializedName("part_id")
    private String part_id = "";

    @SerializedName("forms")
    private List<Form> forms = new ArrayList<>();

    public String getPart_id() {
        return part_id;
    }

    public List<Form> getForms() {
        return forms;
    }
}
