// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): an item that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
