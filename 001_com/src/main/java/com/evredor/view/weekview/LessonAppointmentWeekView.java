/*
 * Draws a grid of schedule cells below a fixed day header and beside a time-label column. A cell's
 * list index picks its day column and time-slice row. Each cell's colour and tappability come from
 * looking up its start time in the schedule map. Vertical drags change curY, which cellRect adds
 * to every row top, and both drawing and tap hit-testing use cellRect, so drawn and tapped
 * positions match. The setters only store values; notifyDatasetChanged redraws and reports the
 * first day's month.
 */
package com.evredor.view.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evredor.bean.wal.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teacher timetable: one column per day from the first to the last schedule day, one row per time
 * slice. Cells whose start time the teacher offers (the schedule map) are shown free, or selected;
 * tapping one of those reports it. Scrolls vertically; getCurY is the scroll offset (0 at the top,
 * negative when scrolled).
 */
public class LessonAppointmentWeekView extends View {

    public interface ScheduleClickListener {
        void onScheduleClick(Schedule schedule, RectF eventRect);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float headerHeight;
    private final float rowHeight;
    private final float timeWidth;
    private List<Schedule> schedules = new ArrayList<>();
    private Map<Long, Schedule> scheduleMap = new HashMap<>();
    private int timeSliceNum = 1;
    private long firstDay;
    private long lastDay;
    private float curY;
    private DateTimeInterpreter interpreter;
    private MonthLoader.MonthChangeListener monthChangeListener;
    private ScheduleClickListener scheduleListener;

    public LessonAppointmentWeekView(Context context) {
        this(context, null);
    }

    public LessonAppointmentWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        headerHeight = 40 * dp;
        rowHeight = 36 * dp;
        timeWidth = 48 * dp;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF333333);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the detector's onTouchEvent return true,
                // so this view keeps receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The lowest offset is the view height less the header and all rows, or 0 when
                // everything fits. For example, a 400 px view, a 40 px header and 12 rows of 36 px
                // give 400 - 40 - 432 = -72, so curY stays within [-72, 0]. An upward finger move
                // gives a positive distanceY, which lowers curY and moves the rows up.
                float min = Math.min(0, getHeight() - headerHeight - rowHeight * timeSliceNum);
                curY = Math.max(min, Math.min(0, curY - distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    public void setmScheduleListener(ScheduleClickListener listener) {
        this.scheduleListener = listener;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setDateTimeInterpreter(DateTimeInterpreter interpreter) {
        this.interpreter = interpreter;
    }

    /** All cells, day after day, timeSliceNum per day. */
    public void setmSchedules(List<Schedule> schedules) {
        this.schedules = schedules == null ? new ArrayList<>() : schedules;
    }

    /** The teacher's free schedules by start time (seconds). */
    public void setScheduleMap(Map<Long, Schedule> scheduleMap) {
        this.scheduleMap = scheduleMap == null ? new HashMap<>() : scheduleMap;
    }

    public void setTimeSliceNum(int timeSliceNum) {
        // Kept at 1 or more, because cellRect divides and takes the remainder by it; 0 would throw
        // an ArithmeticException there.
        this.timeSliceNum = Math.max(1, timeSliceNum);
    }

    /** First schedule day (seconds). */
    public void setmFirstDayOfSchedule(long seconds) {
        this.firstDay = seconds;
    }

    public void setmLastDayOfSchedule(long seconds) {
        this.lastDay = seconds;
    }

    public float getCurY() {
        return curY;
    }

    public void notifyDatasetChanged() {
        invalidate();
        // An unset first day (0) skips the callback. Seconds are turned into milliseconds, and the
        // zero-based Calendar month is shifted to 1-12.
        if (monthChangeListener != null && firstDay > 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(firstDay * 1000);
            monthChangeListener.onMonthChange(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        }
    }

    /** Redraws the cell of this start time with the schedule's (new) selection. */
    public void setSelectState(long startTime, Schedule schedule) {
        // Any start time put here makes that cell tappable and coloured from this schedule's
        // isSelected, even if it was absent from the map before.
        scheduleMap.put(startTime, schedule);
        invalidate();
    }

    private int dayCount() {
        // Counts whole days from first to last inclusive, for example 172800 s apart gives 3
        // columns. A partial day is cut off, and an unset or reversed range falls back to 1.
        return Math.max(1, (int) ((lastDay - firstDay) / 86400) + 1);
    }

    private RectF cellRect(int index) {
        // Columns split the width right of the time column evenly. For example, index 13 with 12
        // slices lands in day 1, row 1. curY moves only the cell tops, so the header stays in
        // place.
        float w = (getWidth() - timeWidth) / dayCount();
        int day = index / timeSliceNum;
        int row = index % timeSliceNum;
        float left = timeWidth + day * w;
        float top = headerHeight + curY + row * rowHeight;
        return new RectF(left, top, left + w, top + rowHeight);
    }

    private boolean onTap(float x, float y) {
        for (int i = 0; i < schedules.size(); i++) {
            RectF rect = cellRect(i);
            // The schedule that is reported is the map's entry for this cell's start time, not the
            // list item.
            Schedule free = scheduleMap.get(schedules.get(i).getStart_time());
            // A cell scrolled up under the header is not hit. The first matching free cell ends
            // the search, even when no listener is set.
            if (free != null && rect.contains(x, y) && y > headerHeight) {
                if (scheduleListener != null) {
                    scheduleListener.onScheduleClick(free, rect);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each event first; the base View handles it only if the
        // detector did not consume it.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting every side by 1 dp leaves a 2 dp gap between neighbouring cells.
        float gap = getResources().getDisplayMetrics().density;
        canvas.save();
        // The clip keeps scrolled cells and time labels out of the header strip. save and restore
        // lift it before the header labels are drawn.
        canvas.clipRect(0, headerHeight, getWidth(), getHeight());
        for (int i = 0; i < schedules.size(); i++) {
            RectF rect = cellRect(i);
            Schedule free = scheduleMap.get(schedules.get(i).getStart_time());
            cellPaint.setColor(free == null ? 0xFFF2F2F2 : free.isSelected() ? 0xFF2A9FE4 : 0xFFD6ECFA);
            canvas.drawRect(rect.left + gap, rect.top + gap, rect.right - gap, rect.bottom - gap, cellPaint);
            // Time labels come from the first day's cells only. They are drawn in the time column
            // at each row's centre, so they scroll with the rows. Subtracting half of ascent plus
            // descent centres the text on that line.
            if (i < timeSliceNum) {
                canvas.drawText(schedules.get(i).getTimeSlice(), timeWidth / 2, rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
        canvas.restore();
        Calendar day = Calendar.getInstance();
        float w = (getWidth() - timeWidth) / dayCount();
        for (int d = 0; d < dayCount(); d++) {
            // The long multiply keeps day offsets in seconds from overflowing int before the
            // conversion to milliseconds.
            day.setTimeInMillis((firstDay + d * 86400L) * 1000);
            String label = interpreter != null ? interpreter.interpretDate(day) : String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            canvas.drawText(label, timeWidth + d * w + w / 2, headerHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
