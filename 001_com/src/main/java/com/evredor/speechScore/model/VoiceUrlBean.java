/*
 * Holds one sound as a local path and as a remote URL. The constructor replaces the empty-string
 * defaults with whatever it receives, so a null argument stays null.
 */
package com.evredor.speechScore.model;

public class VoiceUrlBean {

    private String localSound="";
    private String urlSound="" ;

    public VoiceUrlBean(String localSound, String urlSound) {
        this.localSound = localSound;
        this.urlSound = urlSound;
    }

    public String getLocalSound() {
        return localSound;
    }

    public void setLocalSound(String localSound) {
        this.localSound = localSound;
    }

    public String getUrlSound() {
        return urlSound;
    }

    public void setUrlSound(String urlSound) {
        this.urlSound = urlSound;
    }
}
