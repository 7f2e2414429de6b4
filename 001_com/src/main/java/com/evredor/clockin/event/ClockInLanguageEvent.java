/*
 * Carries one language string. ClockInActivity subscribes to it, stores the value and shows it on
 * its label.
 */
package com.evredor.clockin.event;

/**
 * 打卡时选中的语种
 */
public class ClockInLanguageEvent {
    private String language;

    public ClockInLanguageEvent(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
