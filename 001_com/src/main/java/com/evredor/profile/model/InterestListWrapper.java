/*
 * Envelope whose data field is itself an InterestListWrapper, so the success flag and the category
 * lists can sit at this level or one level down through getData().getLists().
 */
package com.evredor.profile.model;

import java.util.List;

public class InterestListWrapper {
    private boolean success;
    private InterestListWrapper data;
    private List<InterestCategory> lists;

    public boolean isSuccess() {
        return success;
    }

    public InterestListWrapper getData() {
        return data;
    }

    public List<InterestCategory> getLists() {
        return lists;
    }
}
