/*
 * An empty type with an explicit no-argument constructor, so its instances hold no state at all.
 */
package com.evredor.bean.event;

/**
 * 删除关卡完成后事件
 */
public class DeleteChapterEvent {

    public DeleteChapterEvent() {
    }
}
