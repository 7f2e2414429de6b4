/*
 * Wraps a list of SceneTag. The list starts empty, so it reads as non-null until setList replaces
 * it.
 */
package com.evredor.freeTalk.model;

import java.util.ArrayList;
import java.util.List;

public class TopicLabel {

    private List<SceneTag> list = new ArrayList<>();

    public List<SceneTag> getList() {
        return list;
    }

    public void setList(List<SceneTag> list) {
        this.list = list;
    }

}
