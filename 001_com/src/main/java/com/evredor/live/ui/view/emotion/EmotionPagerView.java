/*
 * Splits a list of emotions into ViewPager pages of 7-by-3 grids, each with up to 20 emotions and
 * a delete key in its last cell, and can bind a page indicator. buildEmotionViews needs positive
 * pixel sizes and builds every page at once; the adapter only attaches and detaches those stored
 * views. Every cell writes into the one EditText passed in.
 */
package com.evredor.live.ui.view.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotion panel: pages of emotion grids sized to the panel, the last cell of each page
 * deleting backwards. A tapped emotion is typed into the given EditText at the cursor.
 */
public class EmotionPagerView extends ViewPager {
    private static final int COLUMNS = 7;
    private static final int ROWS = 3;

    public EmotionPagerView(@NonNull Context context) {
        super(context);
    }

    public EmotionPagerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void buildEmotionViews(PageIndicatorView indicatorView, EditText editText, List<Emotion> emotions, int width, int height) {
        if (emotions == null || width <= 0 || height <= 0) {
            return;
        }
        // One cell per page is kept for delete, so 7 × 3 − 1 = 20 emotions fit on a page.
        int perPage = COLUMNS * ROWS - 1;
        // Integer division: a width of 1080 px gives 154 px cells and leaves 2 px unused.
        int cellWidth = width / COLUMNS;
        int cellHeight = height / ROWS;
        List<View> pages = new ArrayList<>();
        // Example: 45 emotions give pages starting at 0, 20 and 40, and the last page holds 5. An
        // empty list gives no pages and an adapter with count 0.
        for (int start = 0; start < emotions.size(); start += perPage) {
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(COLUMNS);
            for (Emotion emotion : emotions.subList(start, Math.min(emotions.size(), start + perPage))) {
                grid.addView(buildEmotionCell(emotion, editText), new ViewGroup.LayoutParams(cellWidth, cellHeight));
            }
            // Blank views fill out a short page so the delete key always lands in the bottom-right
            // cell.
            while (grid.getChildCount() < perPage) {
                grid.addView(new View(getContext()), new ViewGroup.LayoutParams(cellWidth, cellHeight));
            }
            ImageView delete = new ImageView(getContext());
            delete.setImageResource(android.R.drawable.ic_input_delete);
            delete.setScaleType(ImageView.ScaleType.CENTER);
            // Sends a key-down of the delete key, which the EditText handles as a backspace at its
            // cursor.
            delete.setOnClickListener(v -> editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
            grid.addView(delete, new ViewGroup.LayoutParams(cellWidth, cellHeight));
            pages.add(grid);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Returns the stored view itself, which isViewFromObject matches by identity, so a
                // page that is shown again is the same view object.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicatorView != null) {
            indicatorView.setCount(pages.size());
            indicatorView.setSelection(0);
            indicatorView.setViewPager(this);
        }
    }

    /**
     * Drawable emotions get an image cell. Text emotions, such as every one from
     * Emotions.getEmotions (drawableRes 0), get a 24 sp TextView.
     */
    private View buildEmotionCell(Emotion emotion, EditText editText) {
        View cell;
        if (emotion.drawableRes != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(emotion.drawableRes);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            cell = image;
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(emotion.text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            cell = textView;
        }
        cell.setOnClickListener(v -> {
            // A selection end is -1 when the EditText has no cursor, and clamping it to 0 then
            // inserts at the start.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            // Start can exceed end after a backwards selection, so min and max put them in order.
            // With a selection of 4..1 in "hello", replace(1, 4) swaps "ell" for the emotion.
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emotion.text);
        });
        return cell;
    }
}
