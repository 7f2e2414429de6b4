package com.evredor.view.swipelistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown behind one list row; built per row view type by a SwipeMenuCreator.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> menuItems = new ArrayList<>();
    private final int viewType;

    /**
     * The context is not kept.
     */
    public SwipeMenu(Context context, int viewType) {
        this.viewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // The list itself is returned, not a copy. Each SwipeRow reads it once, when it builds its
        // buttons.
        return menuItems;
    }

    /** View type of the adapter row this menu belongs to. */
    public int getViewType() {
        return viewType;
    }
}
