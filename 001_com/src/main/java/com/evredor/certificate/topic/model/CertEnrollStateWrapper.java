/*
 * Read-only envelope pairing a CertEnrollState payload with a success flag, false by default.
 */
package com.evredor.certificate.topic.model;

public class CertEnrollStateWrapper {
    private CertEnrollState data;
    private boolean success;

    public CertEnrollState getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
