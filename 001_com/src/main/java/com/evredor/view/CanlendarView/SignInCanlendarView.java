/*
 * Draws a seven-column sign-in calendar: a weekday header row, then one cell per SignInfoBean,
 * with a drawable behind each signed day. setSignDate stores the list and today's time and derives
 * weekOffset, the number of blank cells before the first entry. The later steps all work from that
 * offset: initSurface sizes the view from the entry count, onDraw lays out text and backgrounds,
 * and onTouch maps touch points back to list indices. A tap reaches the listener only if it starts
 * and ends on the same entry and that entry is in today's month.
 */
package com.evredor.view.CanlendarView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.course.model.SignInfoBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignInCanlendarView extends View implements View.OnTouchListener {

    public int height;// 视图高度
    public int width;// 视图宽度

    public Paint datePaint;// 日期画笔
    public Paint weekPaint;// 星期画笔

    private Context context;
    public float weekHeight;// 周的高度

    public float cellWidth;// 宽度
    public float cellHeight;// 高度

    private String[] weekText = {"SUN", "MON", "TUE", "WED", "THU", "FRI",
            "SAT"};

    private OnItemClickListener onItemClickListener;

    private List<SignInfoBean> lists = new ArrayList<>();

    /**
     * List indices of the entries under the last ACTION_DOWN and ACTION_UP, with weekOffset
     * already subtracted.
     */
    private int downIndex;
    private int upIndex;

    /**
     * Today in milliseconds, taken from the seconds value passed to setSignDate; it is the
     * reference month for colouring and for tap filtering.
     */
    private long todayTimeStamp;
    /**
     * Leading empty cells in the first row, so that entry i is drawn in grid cell i + weekOffset.
     */
    private int weekOffset = 0;

    public SignInCanlendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListener();
    }

    public SignInCanlendarView(Context context) {
        super(context);
        this.context = context;
        initListener();
    }

    private void initListener() {
        setOnTouchListener(this);
    }

    /**
     * The parent's measure specs are ignored, and the size is rebuilt from the list on each
     * measure, so a new list only changes the height after requestLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        initSurface();
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制星期
        for (int i = 0; i < weekText.length; i++) {
            // 根据周数组的文本内容,计算文本的起始坐标
            float startX = cellWidth * i + (cellWidth - weekPaint.measureText(weekText[i])) / 2.0f;
            // The baseline sits above the header's bottom edge by half the gap between the header
            // height and the text's glyph height, which centres the label vertically.
            float startY = weekHeight - (weekHeight - getTextHeight(weekText[i], weekPaint)) / 2.0f;
            canvas.drawText(weekText[i], startX, startY, weekPaint);
        }

        //绘制日期以及已签到背景
        if (!CommonUtils.isListValid(lists)) {
            return;
        }
        for (int i = 0, len = lists.size(); i < len; i++) {
            SignInfoBean signInfoBean = lists.get(i);
            drawDateText(signInfoBean, i, canvas);
            if (signInfoBean.isSigned()) {
                // The background takes the shifted grid cell, while drawDateText takes the raw
                // list index and shifts it itself.
                drawSignedBackground(canvas, i + weekOffset);
            }
        }
    }

    //绘制日期文本font
    private void drawDateText(SignInfoBean signInfoBean, int newIndex, Canvas canvas) {
        // sign_date is in seconds, so it is scaled to milliseconds before being formatted.
        int date = getDetailDay(signInfoBean.getSign_date() * 1000L);
        String dateStr = String.valueOf(date);
        int color = Color.BLACK;
        // Today's entry is labelled with a string resource instead of its day number and gets its
        // own colour, so the month check is skipped for it.
        if (signInfoBean.isCurrent_day()) {
            color = ContextCompat.getColor(context, R.color.color_da4874);
            dateStr = context.getResources().getString(R.string.today_time);
        } else {
            // 是否当前月份
            int i = monthCalc(newIndex);
            // Any month other than today's gives a nonzero difference and is painted white.
            if (i == 0) {
                color = Color.BLACK;
            } else {
                color = Color.WHITE;
            }
        }
        drawCellText(canvas, newIndex + weekOffset, color, dateStr);
    }

    // 日期文字绘制
    private void drawCellText(Canvas canvas, int index, int color, String text) {
        int x = getXByIndex(index);
        int y = getYByIndex(index);
        datePaint.setColor(color);
        // x and y are 1-based, so (x - 1) gives the cell's left edge; the text is then centred
        // across cellWidth.
        float startX = (x - 1) * cellWidth
                + (cellWidth - datePaint.measureText(text)) / 2.0f;
        // y * cellHeight is the bottom of row y. Raising the baseline by half the slack centres
        // the text. Example: with 40 dp cells and 12 dp glyphs, the baseline for row 1 falls 14 dp
        // above the row's bottom.
        float startY = weekHeight + y * cellHeight
                - (cellHeight - getTextHeight(text, datePaint)) / 2.0f;
        canvas.drawText(text, startX, startY, datePaint);
    }

    //绘制已签到背景
    private void drawSignedBackground(Canvas canvas, int index) {
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_paint_anim);
        int x = getXByIndex(index);
        int y = getYByIndex(index);
        // The bitmap is 28 by 30 dp, and its left and top edges are offset by half those sizes
        // from the cell centre, so it sits centred in the cell.
        int left = (int) ((x - 1) * cellWidth + (cellWidth / 2.0f - DensityUtils.dip2px(context, 14)));
        int top = (int) (weekHeight + (y - 1) * cellHeight + (cellHeight / 2.0f - DensityUtils.dip2px(context, 15)));
        Rect rect = new Rect(left, top, left + DensityUtils.dip2px(context, 28), top + DensityUtils.dip2px(context, 30));
        canvas.drawBitmap(decodeResource, null, rect, null);
    }

    // 是否当前的月份
    private int monthCalc(int index) {
        int a = 0;
        if (CommonUtils.isListPositionValid(lists, index)) {
            SignInfoBean calendar = lists.get(index);
            int todyMonth = getDetailMonth(todayTimeStamp);//今天的月份
            int thisMonth = getDetailMonth(calendar.getSign_date() * 1000L);//item的月份
            a = thisMonth - todyMonth;
        }
        return a;
    }

    //时间戳取月份
    public static int getDetailMonth(long time) {
        try {
            DateFormat sim = new SimpleDateFormat("MM");
            return Integer.parseInt(sim.format(time));
        } catch (Exception e) {
            return 0;
        }
    }

    //时间戳取日期
    public static int getDetailDay(long time) {
        try {
            DateFormat sim = new SimpleDateFormat("dd");
            return Integer.parseInt(sim.format(time));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Description: 由下标获得该日期位于日历的x坐标
     */
    private int getXByIndex(int index) {
        // Returns a 1-based column for a grid cell index. Example: index 10 gives column 4 (10 % 7
        // + 1) and, in getYByIndex, row 2.
        return index % 7 + 1;
    }

    /**
     * Description: 由下标获得该日期位于日历的y坐标
     */
    private int getYByIndex(int index) {
        return index / 7 + 1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a listener, touches are consumed but not tracked.
        if (onItemClickListener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (event.getY() > weekHeight) {
                    // Here y holds the 1-based column and x the 1-based row, the reverse of
                    // getXByIndex and getYByIndex.
                    int y = (int) (Math.floor(event.getX() / cellWidth) + 1);
                    int x = (int) ((Math.floor((event.getY() - weekHeight)
                            / cellHeight) + 1));
                    // This inverts the grid placement. Example: with weekOffset 3, a tap in row 1,
                    // column 5 gives 0 * 7 + 5 - 1 - 3 = 1, the second entry.
                    downIndex = (x - 1) * 7 + y - 1 - weekOffset;
                }
            }
            break;

            case MotionEvent.ACTION_UP: {
                if (event.getY() > weekHeight) {
                    int y = (int) (Math.floor(event.getX() / cellWidth) + 1);
                    int x = (int) ((Math.floor((event.getY() - weekHeight)
                            / cellHeight) + 1));
                    upIndex = (x - 1) * 7 + y - 1 - weekOffset;

                    // 判断是否为该月日期
                    int thisMonth = monthCalc(upIndex);
                    // Requiring the same index on down and up stops a drag between cells from
                    // firing. The position check rejects blank leading cells, whose indices are
                    // negative.
                    if (downIndex == upIndex && thisMonth == 0 && CommonUtils.isListPositionValid(lists, downIndex)) {
                        onItemClickListener.OnItemClick(downIndex);
                    }
                }

            }
            break;
        }
        // Returning true claims every touch event for this view.
        return true;
    }

    public interface OnItemClickListener {
        void OnItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both sign_date and syncTime are expected in seconds.
     */
    public void setSignDate(List<SignInfoBean> lists, long syncTime) {
        this.lists = lists;
        this.todayTimeStamp = syncTime * 1000L;
        if (CommonUtils.isListValid(lists)) {
            SignInfoBean signInfoBean = lists.get(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(signInfoBean.getSign_date() * 1000L);
            // Calendar.SUNDAY is 1, so a Sunday start gives offset 0, matching the SUN column.
            // Example: a Wednesday start is 4, so the offset is 3.
            weekOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        }
        // The entry count and offset decide the row count, and so the height; layout and a redraw
        // are both needed.
        requestLayout();
        invalidate();
    }

    /**
     * Measures the bounds of the actual glyphs, so the result varies with the characters and not
     * just the text size.
     */
    public int getTextHeight(String str, Paint p) {
        Rect rect = new Rect();
        p.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    // 初始化
    private void initSurface() {
        int weekNum;
        // Up to 35 cells, the entries plus the leading blanks, give five date rows; more give six.
        // Height is one header plus rows of 40 dp each, so five rows total 240 dp.
        if (lists.size() + weekOffset <= 35){
            weekNum = 7;
        } else {
            weekNum = 8;
        }
        float cellOffset = DensityUtils.dip2px(context, 40);
        weekHeight = cellOffset;
        cellHeight = cellOffset;
        height = (int) (cellOffset * (weekNum - 2) + weekHeight);

        // The width is the screen width minus twice the dp16 dimension, not the width the parent
        // offers.
        width = getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.dp16) * 2;
        cellWidth = width / 7.0f;

        weekPaint = new Paint();
        weekPaint.setColor(ContextCompat.getColor(context, R.color.color_d8d8d8));
        weekPaint.setAntiAlias(true);
        weekPaint.setTextSize(DensityUtils.sp2px(context, 12));

        datePaint = new Paint();
        datePaint.setAntiAlias(true);
        datePaint.setTypeface(Typeface.DEFAULT_BOLD);
        datePaint.setTextSize(DensityUtils.sp2px(context, 12));
    }

}
