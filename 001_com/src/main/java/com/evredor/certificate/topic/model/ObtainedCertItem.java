/*
 * One certificate entry inside ObtainedCertData's list: a URL string, an ID, grant details
 * (method, time and two icons), three status flags, a key, and a template title, description and
 * ID. The class only carries data: every setter stores its value unchanged, and nothing is
 * validated or computed here.
 */
package com.evredor.certificate.topic.model;

public class ObtainedCertItem {

    private String certUrl;
    private String dynamicId;
    private String grantIcon;
    private String grantMethod;
    private String grantNoIcon;
    /**
     * grantTime is kept as a String, so sorting or comparing entries by grant time means parsing
     * it elsewhere.
     */
    private String grantTime;
    /**
     * The three flags default to false, so an item whose setters were never called reads as having
     * no certificate, not enrolled and not joined.
     */
    private boolean hasCert;
    private boolean hasEnrolled;
    private boolean hasJoined;
    private String key;
    private String tempDesc;
    private String tempTitle;
    /**
     * tempUUID is an ordinary String; nothing here checks that it has UUID form.
     */
    private String tempUUID;

    public String getCertUrl() {
        return certUrl;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getGrantIcon() {
        return grantIcon;
    }

    public void setGrantIcon(String grantIcon) {
        this.grantIcon = grantIcon;
    }

    public String getGrantMethod() {
        return grantMethod;
    }

    public void setGrantMethod(String grantMethod) {
        this.grantMethod = grantMethod;
    }

    public String getGrantNoIcon() {
        return grantNoIcon;
    }

    public void setGrantNoIcon(String grantNoIcon) {
        this.grantNoIcon = grantNoIcon;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public boolean isHasCert() {
        return hasCert;
    }

    public void setHasCert(boolean hasCert) {
        this.hasCert = hasCert;
    }

    public boolean isHasEnrolled() {
        return hasEnrolled;
    }

    public void setHasEnrolled(boolean hasEnrolled) {
        this.hasEnrolled = hasEnrolled;
    }

    public boolean isHasJoined() {
        return hasJoined;
    }

    public void setHasJoined(boolean hasJoined) {
        this.hasJoined = hasJoined;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTempDesc() {
        return tempDesc;
    }

    public void setTempDesc(String tempDesc) {
        this.tempDesc = tempDesc;
    }

    public String getTempTitle() {
        return tempTitle;
    }

    public void setTempTitle(String tempTitle) {
        this.tempTitle = tempTitle;
    }

    public String getTempUUID() {
        return tempUUID;
    }

    public void setTempUUID(String tempUUID) {
        this.tempUUID = tempUUID;
    }
}
