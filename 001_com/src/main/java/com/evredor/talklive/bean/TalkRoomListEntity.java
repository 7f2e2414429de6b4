/*
 * Groups TalkRoomWrapper rows under one integer type for a multi-type adapter from
 * BaseRecyclerViewAdapterHelper. getItemType returns the same type field, so setType also changes
 * which item type the adapter sees. The list starts empty and expanded starts true.
 */
package com.evredor.talklive.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TalkRoomListEntity implements MultiItemEntity {

    private int type;
    private List<TalkRoomWrapper> list = new ArrayList<>();

    private boolean expanded = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TalkRoomWrapper> getList() {
        return list;
    }

    public void setList(List<TalkRoomWrapper> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
