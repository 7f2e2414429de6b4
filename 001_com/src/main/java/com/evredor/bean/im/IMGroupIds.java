/*
 * Wraps a list of group id strings that starts empty rather than null.
 */
package com.evredor.bean.im;

import java.util.ArrayList;
import java.util.List;

public class IMGroupIds {
    private List<String> im_group_ids;

    public IMGroupIds() {
        this.im_group_ids = new ArrayList<>();
    }

    /**
     * Returns the stored list itself, so caller edits change this object, and setIm_group_ids may
     * replace it with null.
     */
    public List<String> getIm_group_ids() {
        return im_group_ids;
    }

    public void setIm_group_ids(List<String> im_group_ids) {
        this.im_group_ids = im_group_ids;
    }
}
