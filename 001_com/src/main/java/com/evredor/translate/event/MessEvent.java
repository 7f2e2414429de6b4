package com.evredor.translate.event;

/**
 * EventBus event of the translate pages: an event code (see EventCode) and the value it carries,
 * e.g. the chosen language pair as a String[] {source, target}.
 */
public class MessEvent {
    private final int eventCode;
    private final Object value;

    public MessEvent(int eventCode, Object value) {
        this.eventCode = eventCode;
        this.value = value;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getValue() {
        return value;
    }
}
