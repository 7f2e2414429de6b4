/*
 * Wrapper holding the revision slides; the list starts empty rather than null, though setContents
 * can still replace it with null.
 */
package com.evredor.review.model;

import java.util.ArrayList;
import java.util.List;

public class RevisionContentData {
    private List<RevisionSlide> contents = new ArrayList<>();

    public List<RevisionSlide> getContents() {
        return contents;
    }

    public void setContents(List<RevisionSlide> contents) {
        this.contents = contents;
    }
}
