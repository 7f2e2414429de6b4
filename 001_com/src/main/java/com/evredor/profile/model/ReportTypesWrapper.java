/*
 * Response envelope pairing a success flag with the report types bean; data may be null.
 */
package com.evredor.profile.model;

public class ReportTypesWrapper {
    private boolean success;
    private ReportTypesBean data;

    public boolean isSuccess() {
        return success;
    }

    public ReportTypesBean getData() {
        return data;
    }
}
