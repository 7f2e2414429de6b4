/*
 * Holds one read-only enrolled flag, false until filled.
 */
package com.evredor.certificate.topic.model;

public class CertEnrollState {
    private boolean enrolled;

    public boolean isEnrolled() {
        return enrolled;
    }
}
