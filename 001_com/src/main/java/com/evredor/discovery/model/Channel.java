/*
 * Serializable bean holding a channel's ID, list position and multilingual title, the same three
 * fields Category has, but with no channel type, no CategoryInfo and no ordering.
 */
package com.evredor.discovery.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.io.Serializable;

public class Channel implements Serializable {

    /**
     * 频道ID
     */
    private String channelUUID;
    /**
     * 列表排序
     */
    private int listOrder;
    /**
     * 标题
     */
    private MultiLanguageModel title;

    public String getChannelUUID() {
        return channelUUID;
    }

    public void setChannelUUID(String channelUUID) {
        this.channelUUID = channelUUID;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }
}
