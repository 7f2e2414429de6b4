/*
 * Works only with an AZBaseAdapter; with any other adapter letter() yields null, and nothing is
 * offset or drawn. getItemOffsets reserves itemHeight above each row that starts a group. onDraw
 * paints the title into that gap, and onDrawOver paints the first visible row's title at the top,
 * pushing it up as the next group arrives. Colours, text size and bold are copied into the paints
 * once in the constructor, while itemHeight and textPadding are read from the attributes on every
 * pass.
 */
package com.evredor.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a group title (the sort letter) above the first row of each letter of an AZBaseAdapter
 * list, and keeps the current group's title pinned at the top.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private final TitleAttributes attributes;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        this.attributes = attributes;
        backgroundPaint.setColor(attributes.backgroundColor);
        textPaint.setColor(attributes.textColor);
        textPaint.setTextSize(attributes.textSize);
        textPaint.setFakeBoldText(attributes.fakeBoldText);
    }

    /**
     * Yields null for another adapter type or for a position outside the data, and every caller
     * treats null as no title.
     */
    private static String letter(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter instanceof AZBaseAdapter ? ((AZBaseAdapter<?, ?>) adapter).getSortLetters(position) : null;
    }

    private static boolean firstOfGroup(RecyclerView parent, int position) {
        String current = letter(parent, position);
        // A row starts a group when its letter differs from the previous row's; for letters A, A,
        // B, positions 0 and 2 start groups.
        return current != null && (position == 0 || !current.equals(letter(parent, position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position gets no offset.
        outRect.set(0, position != RecyclerView.NO_POSITION && firstOfGroup(parent, position) ? attributes.itemHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && firstOfGroup(parent, position)) {
                // The title strip ends at the row's top margin, so it fills exactly the itemHeight
                // gap reserved by getItemOffsets.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, bottom - attributes.itemHeight, letter(parent, position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // The pinned title is that of the first visible child, whether or not that child starts a
        // group.
        String title = position == RecyclerView.NO_POSITION ? null : letter(parent, position);
        if (title == null) {
            return;
        }
        int top = 0;
        String next = letter(parent, position + 1);
        // Push-up effect: when the next row is in another group and the first child's bottom is
        // less than itemHeight from the top, the title moves up with that row. For example,
        // itemHeight 90 and bottom 60 give top -30; otherwise the title stays at 0.
        if (next != null && !next.equals(title) && first.getBottom() < attributes.itemHeight) {
            top = first.getBottom() - attributes.itemHeight;
        }
        drawTitle(c, parent, top, title);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + attributes.itemHeight,
                backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Vertical centring: fm.top is negative and fm.bottom positive, so this baseline puts the
        // middle of the glyph box at top + itemHeight/2.
        float baseline = top + (attributes.itemHeight - fm.bottom - fm.top) / 2f;
        c.drawText(title, parent.getPaddingLeft() + attributes.textPadding, baseline, textPaint);
    }

    /** Look of the group titles. */
    public static class TitleAttributes {

        int backgroundColor = 0xFFF7F8FA;
        int textColor = 0xFF333333;
        int textSize;
        int itemHeight;
        int textPadding;
        boolean fakeBoldText;

        /**
         * The defaults (14 sp text, a 30 dp strip and 16 dp left padding) are converted to pixels
         * here; the setters take pixels directly.
         */
        public TitleAttributes(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            textSize = (int) (14 * context.getResources().getDisplayMetrics().scaledDensity);
            itemHeight = (int) (30 * density);
            textPadding = (int) (16 * density);
        }

        public TitleAttributes setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public TitleAttributes setTextColor(int color) {
            textColor = color;
            return this;
        }

        public TitleAttributes setTextSizeInPixel(int size) {
            textSize = size;
            return this;
        }

        public TitleAttributes setItemHeightInPixel(int height) {
            itemHeight = height;
            return this;
        }

        public TitleAttributes setTextPaddingInPixel(int padding) {
            textPadding = padding;
            return this;
        }

        public TitleAttributes setFakeBoldText(boolean bold) {
            fakeBoldText = bold;
            return this;
        }
    }
}
