/*
 * Envelope holding only a list of revision forms under data.
 */
package com.evredor.review.model;

import java.util.ArrayList;

public class RevisionCollectWrapper {
    private ArrayList<RevisionForm> data;

    public ArrayList<RevisionForm> getData() {
        return data;
    }
}
