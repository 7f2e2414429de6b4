/*
 * Callbacks for click, delete, remind and audit actions, each given an item position.
 */
package com.evredor.listener;

/**
 * Item 事件监听
 */
public interface OnItemListener {
    void itemClick(int position);

    void itemDelete(int position);

    void itemRemind(int position);

    void itemAudit(int size, int position);
}
