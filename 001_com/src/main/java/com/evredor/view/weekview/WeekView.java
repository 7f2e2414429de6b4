/*
 * Shows seven days in a row starting at firstDay, which starts as today's midnight and changes
 * only through goToDate. Drawing walks a clone one day at a time, labels each day and looks up its
 * plan by that day's local midnight in seconds. A key at any other second never matches. Mostly
 * horizontal flings move by a week while the new week overlaps the schedule range. goToDate sets
 * the time to midnight and calls the month listener when the month or year differs.
 */
package com.evredor.view.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evredor.bean.StudyPlan;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Study plan strip: seven days side by side, each with its label (see DateTimeInterpreter) and a
 * dot for that day's plan (green done, orange missed, grey to do). A fling pages a week; paging
 * into another month tells the month listener. Plans are keyed by the day's start in seconds.
 */
public class WeekView extends View {

    /**
     * Sets both the number of columns and the size of a paging step.
     */
    private static final int DAYS = 7;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Changed in place and never replaced, so the fling handler and onDraw clone it before adding
     * days.
     */
    private final Calendar firstDay = WeekViewUtil.today();
    private final GestureDetector gestures;
    private Map<Long, StudyPlan> studyPlans = new HashMap<>();
    private DateTimeInterpreter interpreter;
    private MonthLoader.MonthChangeListener monthChangeListener;
    private long firstDayOfSchedule;
    private long lastDayOfSchedule;
    private int mode;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF333333);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture,
                // including the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings that are mostly vertical return false and are left to the base view. A
                // negative x velocity, a leftward swipe, moves forward a week.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    Calendar date = (Calendar) firstDay.clone();
                    date.add(Calendar.DAY_OF_MONTH, velocityX < 0 ? DAYS : -DAYS);
                    // Seconds, the same unit as the schedule bounds and the plan keys.
                    long start = date.getTimeInMillis() / 1000;
                    // The bounds apply only when the first day is before the last day. Both left
                    // at 0 allow paging anywhere.
                    boolean bounded = firstDayOfSchedule < lastDayOfSchedule;
                    // The new week from start to start plus six days must overlap the range. For
                    // example, with bounds on day 10 and day 20, a week starting on day 21 is
                    // refused. A week starting on day 4 ends on day 10 and is accepted.
                    if (!bounded || (start <= lastDayOfSchedule && start + (DAYS - 1) * 86400L >= firstDayOfSchedule)) {
                        goToDate(date);
                    }
                    // A refused page still consumes the fling.
                    return true;
                }
                return false;
            }
        });
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setDateTimeInterpreter(DateTimeInterpreter interpreter) {
        this.interpreter = interpreter;
        invalidate();
    }

    public void setStudyPlanHashMap(HashMap<Long, StudyPlan> plans) {
        this.studyPlans = plans == null ? new HashMap<>() : plans;
    }

    /** First and last plan day, in seconds; paging stays within them when both are set. */
    public void setmFirstDayOfSchedule(long seconds) {
        this.firstDayOfSchedule = seconds;
    }

    public void setmLastDayOfSchedule(long seconds) {
        this.lastDayOfSchedule = seconds;
    }

    /** Plan pace (1, 2 or 3); kept with the plan data. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void notifyDatasetChanged() {
        invalidate();
    }

    /** Shows the seven days from the given date. */
    public void goToDate(Calendar date) {
        // The old month and year are read before firstDay is overwritten, so the change check
        // below can compare them.
        int oldMonth = firstDay.get(Calendar.MONTH);
        int oldYear = firstDay.get(Calendar.YEAR);
        firstDay.setTimeInMillis(date.getTimeInMillis());
        // Zeroing the time of day keeps plan lookups at midnight even when the given date carries
        // a time.
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        invalidate();
        // Year is compared too, because goToDate can jump to the same month in another year. The
        // month is sent as 1-12.
        if (monthChangeListener != null && (oldMonth != firstDay.get(Calendar.MONTH) || oldYear != firstDay.get(Calendar.YEAR))) {
            monthChangeListener.onMonthChange(firstDay.get(Calendar.YEAR), firstDay.get(Calendar.MONTH) + 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) DAYS;
        // Dot radius of 4 dp, scaled by screen density.
        float r = 4 * getResources().getDisplayMetrics().density;
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i < DAYS; i++) {
            float cx = w * i + w / 2;
            String label = interpreter != null ? interpreter.interpretDate(day) : String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            // Labels sit at one third of the height and dots at two thirds.
            canvas.drawText(label, cx, getHeight() / 3f, textPaint);
            StudyPlan plan = studyPlans.get(day.getTimeInMillis() / 1000);
            if (plan != null) {
                // State 1 and state 2 each get their own colour; any other state gets the third.
                dotPaint.setColor(plan.getState() == 1 ? 0xFF4CD964 : plan.getState() == 2 ? 0xFFFF9500 : 0xFFBBBBBB);
                canvas.drawCircle(cx, getHeight() * 2 / 3f, r, dotPaint);
            }
            // Calendar carries the day into the next month or year as needed.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
