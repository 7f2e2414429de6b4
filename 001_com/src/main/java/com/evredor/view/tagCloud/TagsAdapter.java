package com.evredor.view.tagCloud;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a TagCloudView: a view per tag, its popularity, and a hook called with the tag's depth
 * (0 far back .. 1 in front) whenever the cloud turns.
 */
public abstract class TagsAdapter {

    /**
     * This is set only by TagCloudView.setAdapter. Until then notifyDataSetChanged does nothing.
     */
    private Runnable onDataSetChanged;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    /**
     * TagCloudView passes themeColor from 0.3 (far back) up to 1.0 (in front).
     */
    public abstract void onThemeColorChanged(View view, int position, float themeColor);

    void setOnDataSetChanged(Runnable onDataSetChanged) {
        this.onDataSetChanged = onDataSetChanged;
    }

    public final void notifyDataSetChanged() {
        if (onDataSetChanged != null) {
            onDataSetChanged.run();
        }
    }
}
