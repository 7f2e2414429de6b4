/*
 * Carries one int type, set at construction and read through getType.
 */
package com.evredor.bean.event;

public class ConversationTopEvent {
    private int type;

    public ConversationTopEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
