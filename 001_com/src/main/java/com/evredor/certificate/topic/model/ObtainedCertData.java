/*
 * Groups certificates under one certificate type, pairing the type code and its display title with
 * a list of ObtainedCertItem entries.
 */
package com.evredor.certificate.topic.model;

import java.util.List;

public class ObtainedCertData {

    private String certType;
    private String certTypeTitle;
    /**
     * The setter keeps the caller's list reference, and the field stays null until setCerts is
     * called.
     */
    private List<ObtainedCertItem> certs;

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertTypeTitle() {
        return certTypeTitle;
    }

    public void setCertTypeTitle(String certTypeTitle) {
        this.certTypeTitle = certTypeTitle;
    }

    public List<ObtainedCertItem> getCerts() {
        return certs;
    }

    public void setCerts(List<ObtainedCertItem> certs) {
        this.certs = certs;
    }
}
