/*
 * Holds two lists of topic tags, one for part 1 and one for part 2. Gson maps the JSON keys in the
 * annotations onto these shorter field names. The fields can be renamed freely, but the annotation
 * strings must keep matching the incoming keys.
 */
package com.evredor.ielts.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;

public class TopicTagBean extends GeneralEntity<TopicTagBean> {

    /**
     * The type is the concrete ArrayList, so both the getter and the setter expose that exact
     * type.
     */
    @SerializedName("part1TopicTagList")
    private ArrayList<String> part1Topics;
    @SerializedName("part2TopicTagList")
    private ArrayList<String> part2Topics;

    public ArrayList<String> getPart1Topics() {
        return part1Topics;
    }

    public void setPart1Topics(ArrayList<String> part1Topics) {
        this.part1Topics = part1Topics;
    }

    public ArrayList<String> getPart2Topics() {
        return part2Topics;
    }

    public void setPart2Topics(ArrayList<String> part2Topics) {
        this.part2Topics = part2Topics;
    }
}
