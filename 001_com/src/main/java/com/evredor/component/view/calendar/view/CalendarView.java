/*
 * Draws one calendar page and turns taps into dates. The constructor fixes the page's dates as 7
 * (week) or 42 (month), so rows is 1 or 6. onDraw centres each day number in its cell and asks the
 * owning BaseCalendar for the checked day on every draw. A tap is mapped to its cell and reported
 * through onClickDate. getFirstDate, contains and getDistanceFromTop let callers locate dates on
 * the page.
 */
package com.evredor.component.view.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evredor.component.view.calendar.calendar.BaseCalendar;
import com.evredor.component.view.calendar.enumeration.CalendarType;
import com.evredor.component.view.calendar.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * One page of a calendar: a grid of day numbers, 7 columns by 1 row (week) or 6 rows (month).
 * Today is shown in blue, the checked day in a filled circle, and days of other months in grey.
 */
@SuppressLint("ViewConstructor")
public class CalendarView extends View {

    /**
     * Shared by today's text colour and the checked day's filled circle.
     */
    private static final int ACCENT = 0xFF2C98F9;
    private final BaseCalendar calendar;
    private final LocalDate pageDate;
    private final List<LocalDate> dates;
    private final int rows;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;

    public CalendarView(Context context, BaseCalendar calendar, LocalDate pageDate, CalendarType type) {
        super(context);
        this.calendar = calendar;
        this.pageDate = pageDate;
        // Rows is derived from the list size, so the week and month paths need no other
        // distinction than this choice.
        this.dates = type == CalendarType.WEEK ? CalendarUtil.getWeekDates(pageDate) : CalendarUtil.getMonthDates(pageDate);
        this.rows = dates.size() / 7;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        circlePaint.setColor(ACCENT);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Maps a tap to its cell. With width 700, an x of 350 gives column 3. The clamps
                // keep the index inside the list for touches on or past an edge, e.g. x equal to
                // the width gives column 7, cut to 6.
                int column = (int) (e.getX() * 7 / Math.max(1, getWidth()));
                int row = (int) (e.getY() * rows / Math.max(1, getHeight()));
                int index = Math.min(dates.size() - 1, Math.max(0, row * 7 + Math.min(6, column)));
                CalendarView.this.calendar.onClickDate(dates.get(index));
                return true;
            }
        });
    }

    public LocalDate getFirstDate() {
        // A week page returns its Sunday at index 0. A month page returns the 1st of pageDate's
        // month, not the grid's first cell, which may lie in the previous month.
        return rows == 1 ? dates.get(0) : pageDate.withDayOfMonth(1);
    }

    public boolean contains(LocalDate date) {
        return dates.contains(date);
    }

    public int getDistanceFromTop(LocalDate date) {
        int index = dates.indexOf(date);
        // Row index times row height, in integer math. On a 600px month page, index 15 gives row 2
        // and 2 * 600 / 6 = 200. A date not on the page gives 0, the same as the first row.
        return index < 0 ? 0 : index / 7 * getHeight() / rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) rows;
        float radius = Math.min(cellW, cellH) * 0.4f;
        // Today is taken fresh on each draw, so the highlight moves when the date changes and the
        // view is redrawn.
        LocalDate today = new LocalDate();
        LocalDate checked = calendar.getCheckedDate();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            float cx = (i % 7 + 0.5f) * cellW;
            // Cell centres: i % 7 is the column and i / 7 the row, with 0.5 moving to the middle
            // of the cell.
            float cy = (i / 7 + 0.5f) * cellH;
            boolean isChecked = date.equals(checked);
            if (isChecked) {
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            boolean otherMonth = rows > 1 && date.getMonthOfYear() != pageDate.getMonthOfYear();
            // Colour precedence: checked (white on the circle), then today, then days of another
            // month (grey, month pages only), then other days.
            textPaint.setColor(isChecked ? Color.WHITE : date.equals(today) ? ACCENT : otherMonth ? Color.LTGRAY : Color.DKGRAY);
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on cy.
            canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector. Its onDown returns true so the gesture keeps arriving
        // and onSingleTapUp can fire.
        return detector.onTouchEvent(event);
    }
}
