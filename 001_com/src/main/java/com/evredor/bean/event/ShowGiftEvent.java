/*
 * Carries one TalkUser fixed at construction; getUser returns that same reference, not a copy.
 */
package com.evredor.bean.event;

import com.evredor.talklive.bean.TalkUser;

public class ShowGiftEvent {
    private TalkUser user;

    public ShowGiftEvent(TalkUser user) {
        this.user = user;
    }

    public TalkUser getUser() {
        return user;
    }
}
