/*
 * Serializable discover channel entry holding its ID, list position, multilingual title, an
 * optional CategoryInfo and an integer channel type. compareTo orders entries by listOrder alone,
 * so sorting a list of them puts the lowest listOrder first.
 */
package com.evredor.discovery.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.io.Serializable;

public class Category implements Serializable, Comparable<Category> {

    private CategoryInfo channelInfo;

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

    /**
     * 频道类型  1.直播列表 2.名师推荐 3.我可能喜欢 4.kuyu推荐 5.会员频道
     */
    private int channelType;


    public CategoryInfo getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(CategoryInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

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

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * Only listOrder is compared, so two entries with different IDs but equal orders compare as 0,
     * while the inherited equals still tells them apart. A null argument returns -1, which places
     * this entry before it. For example, orders 3 against 5 give -1, and 5 against 3 give 1.
     */
    @Override
    public int compareTo(Category category) {
        if (category == null) {
            return -1;
        }
        if (this.getListOrder() > category.getListOrder()) {
            return 1;
        } else if (this.getListOrder() == category.getListOrder()) {
            return 0;
        } else {
            return -1;
        }
    }

}
