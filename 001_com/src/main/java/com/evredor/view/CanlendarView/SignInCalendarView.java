/*
 * Draws a month grid of sign-in days: a header row of weekday labels, then one cell per
 * SignInfoBean, seven to a row, starting at the column of the first item's weekday. setSignDate
 * stores the list and today's timestamp (in seconds, like each bean's sign_date), works out the
 * number of leading empty cells and asks for a redraw. onDraw then turns each list index plus that
 * offset into a 1-based column and row. A past day that is not signed is dimmed, a signed day gets
 * a ring, and an unsigned today gets an underline. Items whose month differs from today's month
 * are not drawn.
 */
package com.evredor.view.CanlendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.course.model.SignInfoBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignInCalendarView extends View {

    private Context context;

    /**
     * Labels start on Sunday, which matches weekOffset being DAY_OF_WEEK minus one, since Calendar
     * counts Sunday as 1.
     */
    private final String[] weekText = {
            "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private float cellWidth;
    private float cellHeight;

    /**
     * Height in pixels of the weekday header row; date row 1 begins directly below it.
     */
    private float weekHeight;

    private Paint weekPaint;
    private Paint datePaint;
    private Paint signBackgroundPaint;
    private Paint indicatorPaint;
    /**
     * Insets that shrink a cell to the square holding the signed ring; initSurface derives them
     * from cellWidth and cellHeight.
     */
    private float signedWidthOffset;
    private float signedHeightOffset;
    /**
     * How far in pixels the today underline sits above the row's bottom edge and in from each
     * side.
     */
    private int indicatorOffset;

    /**
     * One entry per day in grid order; sign_date is in seconds, as every conversion multiplies it
     * by 1000.
     */
    private List<SignInfoBean> lists = new ArrayList<>();
    /**
     * Same unit as sign_date, and compared with it directly.
     */
    private long todayTimeStamp;
    /**
     * Number of empty cells before the first item: 0 for Sunday up to 6 for Saturday.
     */
    private int weekOffset = 0;

    public SignInCalendarView(Context context) {
        super(context);
    }

    public SignInCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSurface();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制周几
        for (int i = 0; i < weekText.length; i++) {
            float dx = cellWidth * i + ((cellWidth - weekPaint.measureText(weekText[i])) / 2);
            // The baseline sits half the spare height above the row bottom so the glyph bounds are
            // centered; for example, a 40 px row with 12 px text gives a baseline at 40 - 14 = 26.
            float dy = weekHeight - ((weekHeight - getTextHeight(weekText[i], weekPaint)) / 2);
            canvas.drawText(weekText[i], dx, dy, weekPaint);
        }

        if (!CommonUtils.isListValid(lists)) {
            return;
        }

        //绘制日历
        for (int i = 0; i < lists.size(); i++) {
            // Passes the list index; drawDateText adds weekOffset itself to get the grid position.
            drawDateText(this.lists.get(i), i, canvas);
        }
    }

    private void drawDateText(SignInfoBean signInfo, int i, Canvas canvas) {
        // Past days not yet signed are dimmed; today, future days and signed days stay white.
        int textColor = signInfo.getSign_date() < todayTimeStamp && !signInfo.isSigned() ?
                ContextCompat.getColor(context, R.color.white_50) :
                Color.WHITE;
        // isCurrentMonth takes the list index, not the grid index, because it reads the bean back
        // from the list.
        if (isCurrentMonth(i)) {
            drawCurrentMonth(canvas, i + weekOffset, textColor, signInfo);
        }
    }

    private void drawCurrentMonth(Canvas canvas, int i, int textColor, SignInfoBean signInfo) {

        // Example: with weekOffset 3, list item 6 has grid index 9, which gives column 3 and row
        // 2, so its cell spans from 2·cellWidth to 3·cellWidth.
        int xIndex = getXByIndex(i);
        int yIndex = getYByIndex(i);
        datePaint.setColor(textColor);
        String dateStr =
                String.valueOf(getDayNumber(signInfo.getSign_date() * 1000L));
        float dx = cellWidth * (xIndex - 1) + (cellWidth - datePaint.measureText(dateStr)) / 2;
        // Row yIndex covers weekHeight + cellHeight·(yIndex−1) to weekHeight + cellHeight·yIndex;
        // the baseline is centered in that band in the same way as the header labels.
        float dy = weekHeight + cellHeight * yIndex - ((cellHeight - getTextHeight(dateStr, datePaint)) / 2);
        canvas.drawText(dateStr, dx, dy, datePaint);
        // A signed day gets the ring; the today underline appears only while today is unsigned.
        if (signInfo.isSigned()) {
            drawSignedBackground(canvas, xIndex, yIndex);
        } else if (signInfo.getSign_date() == todayTimeStamp) {
            drawTodayIndicator(canvas, xIndex, yIndex);
        }
    }

    private void drawTodayIndicator(Canvas canvas, int xIndex, int yIndex) {
        float left = cellWidth * (xIndex - 1) + indicatorOffset;
        // top and bottom are equal, so this draws a horizontal underline indicatorOffset above the
        // row's bottom edge, inset by the same amount from each side.
        float top = weekHeight + cellHeight * yIndex - indicatorOffset;
        float right = cellWidth * xIndex - indicatorOffset;
        float bottom = weekHeight + cellHeight * yIndex - indicatorOffset;
        canvas.drawLine(left, top, right, bottom, indicatorPaint);
    }

    private void drawSignedBackground(Canvas canvas, int xIndex, int yIndex) {
        // The insets turn the box into a square with side 3·cellWidth/5, so the arc is a circle
        // centered in the cell.
        RectF rectF = new
                RectF(cellWidth * (xIndex - 1) + signedWidthOffset,
                weekHeight + cellHeight * (yIndex - 1) + signedHeightOffset,
                cellWidth * xIndex - signedWidthOffset,
                weekHeight + cellHeight * yIndex - signedHeightOffset);

        // Sweeping 350 degrees from 315 leaves a 10 degree gap just before the start point, at the
        // upper right, because angles run clockwise from the right on screen; with useCenter false
        // and a STROKE paint, only the outline is drawn.
        canvas.drawArc(rectF, 315, 350, false, signBackgroundPaint);
    }

    private boolean isCurrentMonth(int i) {
        if (!CommonUtils.isListPositionValid(lists, i)) {
            // An index outside the list counts as the current month.
            return true;
        } else {
            long date = lists.get(i).getSign_date() * 1000L;
            int dateMonth = getMonthNumber(date);
            int todayMonth = getMonthNumber(todayTimeStamp * 1000L);
            // Only the month field is compared, so the year plays no part.
            return (dateMonth - todayMonth) == 0;
        }
    }

    public static int getMonthNumber(long time) {
        int month = 0;
        try {
            // Formats the milliseconds in the default time zone and parses the two-digit month,
            // giving 1 to 12; any failure gives 0.
            month = Integer.parseInt(new SimpleDateFormat("MM").format(Long.valueOf(time)));
        } catch (Exception e) {
            month = 0;
        }
        return month;
    }

    public static int getDayNumber(long time) {
        int day = 0;
        try {
            // Same approach for the day of the month, giving 1 to 31, or 0 on failure.
            day = Integer.parseInt(new SimpleDateFormat("dd").format(Long.valueOf(time)));
        } catch (Exception e) {
            day = 0;
        }
        return day;
    }

    private int getXByIndex(int index) {
        // Gives a 1-based column: index 0 is column 1 (Sun) and index 6 is column 7 (Sat).
        return index % 7 + 1;
    }

    private int getYByIndex(int index) {
        // Gives a 1-based row: indices 0 to 6 are row 1, and 7 to 13 are row 2.
        return index / 7 + 1;
    }

    public void setSignDate(List<SignInfoBean> lists, long todayTimeStamp) {
        this.lists = lists;
        this.todayTimeStamp = todayTimeStamp;
        if (CommonUtils.isListValid(this.lists)) {
            SignInfoBean firstItem = this.lists.get(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(firstItem.getSign_date() * 1000L);
            // Example: a first item on a Wednesday gives DAY_OF_WEEK 4 and an offset of 3. For an
            // empty or invalid list, the previous offset is kept.
            weekOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        }
        invalidate();
    }

    public int getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Uses the height of the glyph bounds rather than the font metrics, so centering follows
        // the text as drawn.
        return rect.height();
    }

    private void initSurface() {
        weekHeight = DensityUtils.dip2px(context, 40);
        cellHeight = DensityUtils.dip2px(context, 40);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Seven equal columns across the screen width, minus twice the dp16 dimension and twice
        // the dp20 dimension.
        cellWidth = (screenWidth
                - context.getResources().getDimensionPixelOffset(R.dimen.dp16) * 2
                - context.getResources().getDimensionPixelOffset(R.dimen.dp20) * 2) / 7f;

        weekPaint = new Paint();
        weekPaint.setColor(ContextCompat.getColor(context, R.color.white_60));
        weekPaint.setAntiAlias(true);
        weekPaint.setTextSize(DensityUtils.sp2px(context, 12));

        datePaint = new Paint();
        datePaint.setAntiAlias(true);
        datePaint.setTypeface(Typeface.DEFAULT_BOLD);
        datePaint.setTextSize(DensityUtils.sp2px(context, 12));

        signBackgroundPaint = new Paint();
        signBackgroundPaint.setAntiAlias(true);
        signBackgroundPaint.setStyle(Paint.Style.STROKE);
        signBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.white_50));
        signBackgroundPaint.setStrokeWidth(DensityUtils.dip2px(context, 2));

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(DensityUtils.dip2px(context, 2));

        // Example: with cellWidth 50 and cellHeight 80 px, the width inset is 10 and the height
        // inset is (80 − 30) / 2 = 25, which leaves a 30 by 30 square.
        signedWidthOffset = cellWidth / 5;
        signedHeightOffset = (cellHeight - 3 * signedWidthOffset) / 2;

        indicatorOffset = DensityUtils.dip2px(context, 10);
    }
}
