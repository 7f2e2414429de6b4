/*
 * Wraps a list of MotherSound entries with a success flag.
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class MotherSoundsBean {

    /**
     * Starts as an empty list, so readers get a non-null list unless setMother_sounds is given
     * null.
     */
    private List<MotherSound> mother_sounds = new ArrayList<>();

    private boolean success;

    public List<MotherSound> getMother_sounds() {
        return mother_sounds;
    }

    public void setMother_sounds(List<MotherSound> mother_sounds) {
        this.mother_sounds = mother_sounds;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
