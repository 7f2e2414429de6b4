/*
 * Holds the item list and a set of selected positions for a TagFlowLayout. The layout registers a
 * callback through setOnDataChanged, and notifyDataChanged and setSelectedList run it so the
 * layout rebuilds its tags. Before a layout is attached, those calls change nothing on screen.
 */
package com.evredor.view.FlowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags of a TagFlowLayout: one view per item, plus the positions shown as selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, and any other list is kept by reference.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void setSelectedList(int... positions) {
        selected.clear();
        for (int p : positions) {
            selected.add(p);
        }
        notifyDataChanged();
    }

    Set<Integer> getSelected() {
        return selected;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
