/*
 * Draws a row of 14 rounded bars into an offscreen bitmap and copies it onto the view on each
 * draw. Each bar's length comes from nowIndex, which setIndexList fills with a flat 10 until an
 * updatePicthNum call sets hasUse; after that it copies the values in randomIndex. Callers push
 * new heights with updatePicthNum and return to the flat state with reset. Every update calls
 * invalidate, so onDraw rebuilds the bitmap from the current state.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.evredor.R;
import com.evredor.utils.DensityUtils;

public class AudioFlashView extends View {

    private static final int DEFAULT_COLOR = 0xFF319CE9;

    private DisplayMetrics dm;

    private static int TIMER_WIDTH;
    /**
     * Static, so the value computed by the most recently initialised instance is shared by all
     * instances.
     */
    private static int COLUME_PADDING;

    private int picthNum = 10, index = 0;

    private final int COUNT = 14;
    private int barColor;
    private int columnWidth = 0;

    private Paint p = new Paint(), p2 = new Paint();

    private Context context;

    private Bitmap mSCBitmap = null;

    private int width = 0, height = 0;

    private int[] nowIndex = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};

    private boolean hasUse = false;

    private int[] randomIndex = new int[14];


    public AudioFlashView(Context context) {
        this(context, null);
    }

    public AudioFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        barColor = DEFAULT_COLOR;

        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs,
                    R.styleable.AudioFlashView);

            // Attribute index 0 overrides the bar color, defaulting to DEFAULT_COLOR.
            barColor = ta.getColor(0, DEFAULT_COLOR);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
        init();

    }

    private void init() {
        TIMER_WIDTH = DensityUtils.dip2px(context, 60);

        p.setColor(barColor);

        p2.setColor(barColor);
        p.setStyle(Paint.Style.FILL);
        p2.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setDither(true);
        p2.setAntiAlias(true);
        p2.setDither(true);
        p.setAlpha(255);
        p2.setAlpha(255);

        dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        width = DensityUtils.dip2px(context, 88);
        height = DensityUtils.dip2px(context, 30);

        columnWidth = DensityUtils.dip2px(context, 2);
        // Centres a span of 21 column widths in the 88 dp area; if dip2px gives a width of 176 and
        // columnWidth 4, padding is (176 - 84) / 2 = 46 px.
        COLUME_PADDING = (width - 21 * columnWidth) / 2;
        initScreen();
    }

    private void initScreen() {

        Canvas c = new Canvas();

        mSCBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        c.setBitmap(mSCBitmap);

        setIndexList();
        // Bar pitch is one and a half column widths; with columnWidth 4, bars start 6 px apart at
        // x = 46, 52, 58 and so on.
        int intervalNum = columnWidth + columnWidth / 2;

        // The baseline sits a twelfth of the height above the middle; a 60 px height gives 30 - 5
        // = 25.
        int center = height / 2 - (height / 12);

        // A picthNum of zero or less leaves the bitmap empty, and bars whose height is zero or
        // less are skipped.
        if (picthNum > 0) {
            for (int i = 0; i < COUNT; i++) {
                if (nowIndex[i] > 0) {
                    c.drawRoundRect(new RectF(COLUME_PADDING + intervalNum * i,
                            center - nowIndex[i], COLUME_PADDING + intervalNum
                            * i + columnWidth, center), 3, 3, p);
                    // The lower bar starts 10 px above the baseline and extends 10 px plus 60% of
                    // the bar height below it; with center 25, a height of 10 gives 15 to 31,
                    // while the upper bar spans 15 to 25.
                    c.drawRoundRect(new RectF(COLUME_PADDING + intervalNum * i,
                            center - 10, COLUME_PADDING + intervalNum * i
                            + columnWidth, center + 10 + nowIndex[i] * 60 / 100), 3, 3, p2);

                }
            }

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is recreated from the current heights on every draw, so a state change only
        // needs invalidate.
        initScreen();
        canvas.drawBitmap(mSCBitmap, 0, 0, new Paint());
    }

    private void setIndexList() {
        if (hasUse) {
            for (int i = 0; i < COUNT; i++) {
                nowIndex[i] = randomIndex[i];
            }
        } else {
            for (int i = 0; i < COUNT; i++) {
                nowIndex[i] = 10;
            }
        }
    }


    public void updatePicthNum(int value) {
        hasUse = true;
        picthNum = value;
        invalidate();
    }

    /**
     * Copies index into randomIndex element by element, so index must not be longer than
     * randomIndex.
     */
    public void updatePicthNum(int value, int[] index) {
        hasUse = true;
        picthNum = value;

        for (int i = 0; i < index.length; i++) {
            randomIndex[i] = index[i];
        }

        invalidate();
    }

    public void reset() {
        hasUse = false;
        for (int i = 0; i < nowIndex.length; i++) {
            nowIndex[i] = 10;
        }
        invalidate();
    }


    /**
     * Returns the live array, so changes made to it show up on the next draw while hasUse is true.
     */
    public int[] getRandomIndex() {
        return randomIndex;
    }

    /**
     * Replaces the array that setIndexList reads from; once hasUse is set, it must hold at least
     * COUNT entries.
     */
    public void setRandomIndex(int[] randomIndex) {
        this.randomIndex = randomIndex;
    }
}
