/*
 * Carries a list of talk room wrappers as an event payload, storing and returning the same list
 * reference without copying it.
 */
package com.evredor.subscribe.event;

import com.evredor.talklive.bean.TalkRoomWrapper;

import java.util.List;

public class BilingualListEvent {

    private List<TalkRoomWrapper> listBeans;

    public BilingualListEvent(List<TalkRoomWrapper> listBeans) {
        this.listBeans = listBeans;
    }

    public List<TalkRoomWrapper> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<TalkRoomWrapper> listBeans) {
        this.listBeans = listBeans;
    }
}
