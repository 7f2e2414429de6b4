/*
 * Builds one child view per adapter item and keeps a single tapped tag selected. setAdapter hooks
 * fill in as the adapter's change callback and fills at once. fill drops every child and asks the
 * adapter for fresh views, marking each one from the adapter's selected set. A tap clears the
 * other children, replaces the adapter's selection with that position and then calls the listener,
 * whose return value is not used.
 */
package com.evredor.view.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flow layout filled from a TagAdapter; a tapped tag becomes the selected one and is reported to
 * the listener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::fill);
        fill();
    }

    private <T> void fill() {
        removeAllViews();
        @SuppressWarnings("unchecked") TagAdapter<T> a = (TagAdapter<T>) adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            final int position = i;
            tag.setSelected(a.getSelected().contains(i));
            tag.setOnClickListener(v -> {
                for (int k = 0; k < getChildCount(); k++) {
                    // Child index k matches the item position because fill adds the tags in
                    // adapter order and adds nothing else.
                    getChildAt(k).setSelected(k == position);
                }
                a.getSelected().clear();
                a.getSelected().add(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }
}
