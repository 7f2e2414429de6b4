/*
 * Read-only envelope of a list of ObtainedCertData entries and a success flag.
 */
package com.evredor.certificate.topic.model;

import java.util.List;

public class ObtainedCertWrapper {
    private List<ObtainedCertData> data;
    private boolean success;

    public List<ObtainedCertData> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
