/*
 * Builds each list row as a SwipeRow, a FrameLayout with the button strip pinned to its end and
 * the caller's view laid over it, so moving that view left through translationX uncovers the
 * buttons. A new row gets its SwipeMenu from the list's newMenu, filled by the list's menuCreator
 * when one is set; a recycled row keeps its menu and strip and only rebinds its content. The
 * SwipeMenuListView moves rows through setOffset, open and close, and each button tap goes back to
 * its onMenuClick. Every other adapter call passes straight to the wrapped adapter.
 */
package com.evredor.view.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Wraps the caller's list adapter: each row becomes a SwipeRow holding the caller's view over a
 * strip of menu buttons made by the SwipeMenuListView. Rows from a given position on can be kept
 * from swiping (setDisableSwipe).
 */
public class SwipeMenuAdapter implements WrapperListAdapter {

    private final ListAdapter adapter;
    private final SwipeMenuListView listView;
    /**
     * Integer.MAX_VALUE until setDisableSwipe is called, so by default no position is barred from
     * swiping.
     */
    private int disableSwipeFrom = Integer.MAX_VALUE;

    public SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    /** Rows at this position and after it do not swipe open. */
    public void setDisableSwipe(int position) {
        disableSwipeFrom = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeRow row;
        // ListView only hands back a convertView that was made for the same item view type, so a
        // reused row's menu was built for this row's type. close() clears any slide left over from
        // the row's last position.
        if (convertView instanceof SwipeRow) {
            row = (SwipeRow) convertView;
            row.close();
            adapter.getView(position, row.content, parent);
        } else {
            Context context = parent.getContext();
            // The menu is made and filled once per new row, so the creator runs per created row,
            // not per bind.
            SwipeMenu menu = listView.newMenu(context, adapter.getItemViewType(position));
            if (listView.menuCreator != null) {
                listView.menuCreator.create(menu);
            }
            row = new SwipeRow(context, adapter.getView(position, null, parent), menu);
        }
        // Updated on every bind because the button click lambdas read this field, so a recycled
        // row reports the position it shows now.
        row.position = position;
        // Swiping needs both a position before the cut-off and at least one button; with
        // setDisableSwipe(5), rows 0 to 4 swipe and row 5 on do not.
        row.swipeEnabled = position < disableSwipeFrom && !row.menu.getMenuItems().isEmpty();
        return row;
    }

    /** A list row: the caller's view on top of its menu buttons, slid left to show them. */
    class SwipeRow extends FrameLayout {

        final View content;
        final SwipeMenu menu;
        final LinearLayout menuView;
        int position;
        boolean swipeEnabled;

        /**
         * The strip is added before the content so the FrameLayout draws the content on top. The
         * content keeps its own layout height, or wraps when it has no params, and gets a white
         * background when it has none, so the buttons do not show through it.
         */
        SwipeRow(Context context, View content, final SwipeMenu menu) {
            super(context);
            this.content = content;
            this.menu = menu;
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(context);
                button.setText(item.title);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setTextColor(item.titleColor);
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.background);
                // The button's index within the menu is fixed per button for the click lambda.
                final int index = i;
                button.setOnClickListener(v -> {
                    // The row closes unless the list's onMenuClick returns true.
                    if (!listView.onMenuClick(position, menu, index)) {
                        close();
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.END));
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
            if (content.getBackground() == null) {
                content.setBackgroundColor(Color.WHITE);
            }
        }

        /**
         * Zero until the strip has been laid out; setOffset then clamps every slide to 0.
         */
        int menuWidth() {
            return menuView.getWidth();
        }

        void setOffset(float dx) {
            // Clamps to the range from minus the menu width to 0: with a 300 px menu, -450 becomes
            // -300 and +50 becomes 0.
            content.setTranslationX(Math.max(-menuWidth(), Math.min(0, dx)));
        }

        float offset() {
            return content.getTranslationX();
        }

        boolean isOpen() {
            // Any leftward shift counts as open, including a part-way drag.
            return content.getTranslationX() < 0;
        }

        void open() {
            content.animate().translationX(-menuWidth()).setDuration(200).start();
        }

        void close() {
            // The running animation is cancelled first so an unfinished open animation cannot
            // slide the content back out after the reset to 0.
            content.animate().cancel();
            content.setTranslationX(0);
        }
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
