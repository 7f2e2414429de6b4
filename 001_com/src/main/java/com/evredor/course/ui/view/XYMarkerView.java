/*
 * Chart marker that shows the highlighted entry's Y value as a whole number inside a filled bubble
 * with a triangular arrow pointing at the touched point. refreshContent sets the text for each
 * highlight. getOffsetForDrawingAtPoint chooses whether the bubble sits below or above the point
 * and whether it is aligned left, centered or right. draw recomputes that offset, builds a bubble
 * path in the bubble's own coordinates, shifts the path to the screen, fills it, then translates
 * the canvas and draws the inflated layout on top.
 */
package com.evredor.course.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.evredor.R;

/**
 * 仅仅显示Y轴数据
 */
public class XYMarkerView extends MarkerView {

    /**
     * Only TYPE_DURATION is checked; every other type value gets the goal-percent text.
     */
    public static final int TYPE_GOAL = 0x1010;
    public static final int TYPE_DURATION = 0x1011;

    private final TextView tvContent;
    private int type;
    /**
     * Arrow height in canvas pixels; also the arrow width on the left and right edges, and the
     * base width of the centered arrow.
     */
    public static final int ARROW_SIZE = 30;

    public XYMarkerView(Context context, int type) {
        super(context, R.layout.custom_marker_view);
        this.type = type;
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (type == TYPE_DURATION) {
            // The cast truncates, so a Y of 42.9 is shown as "42".
            tvContent.setText(String.format(getResources().getString(R.string.today_study_time_xx), "" + (int) e.getY()));
        } else {
            // A percent sign is appended after truncation, so 87.6 is shown as "87%".
            tvContent.setText(String.format(getResources().getString(R.string.today_goal_percent_xx), (int) e.getY() + "%"));
        }

        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        Chart chart = getChartView();
        int width = getWidth();
        int height = getHeight();

        // If a bubble plus arrow cannot fit above the point, the bubble goes below it, shifted
        // down by the arrow height. Example with height 80: posY 100 is at most 110, so the
        // bubble's top is 130. posY 200 gives offset -110, so the bubble spans 90–170 and the
        // arrow fills the last 30 pixels to 200.
        if (posY <= height + ARROW_SIZE) {
            offset.y = ARROW_SIZE;
        } else {
            offset.y = -height - ARROW_SIZE;
        }

        // Example with width 120 and chart width 600: posX 500 exceeds 480, so the bubble's right
        // edge is at the point. posX 200 centers the bubble (offset -60). posX 40 puts the
        // bubble's left edge at the point.
        if (posX > chart.getWidth() - width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posX > width / 2f) {
                offset.x = -width / 2f;
            }
        }

        return offset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#129D59"));

        Chart chart = getChartView();
        int width = getWidth();
        int height = getHeight();

        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        int saveId = canvas.save();
        Path tempPath = new Path();

        // Bubble below the point: the arrow points up from the top edge at y = -ARROW_SIZE, which
        // offset.y = ARROW_SIZE moves back onto posY.
        if (posY < height + ARROW_SIZE) {
            //气泡在下，箭头在上

            Path path = new Path();

            path.moveTo(0, 0);

            if (posX > chart.getWidth() - width) {
                // Right-aligned case: the arrow tip is at x = width, which offset.x = -width
                // places on posX.
                path.lineTo(width - ARROW_SIZE, 0);
                path.lineTo(width, -ARROW_SIZE);
                path.lineTo(width, 0);
            } else if (posX > width / 2f) {
                // Centered arrow: the base is one arrow size wide. ARROW_SIZE / 2 is integer
                // division (15), and the tip is at width/2, which the offset of -width/2 puts on
                // posX.
                path.lineTo(width / 2f - ARROW_SIZE / 2, 0);
                path.lineTo(width / 2f, -ARROW_SIZE);
                path.lineTo(width / 2f + ARROW_SIZE / 2, 0);
            } else {
                path.lineTo(0, -ARROW_SIZE);
                path.lineTo(ARROW_SIZE, 0);
            }

            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.lineTo(0, 0);


            // The path is built with (0,0) at the bubble's top-left corner, so the same offset
            // used for the content moves it into place.
            path.offset(posX + offset.x, posY + offset.y);
            tempPath = path;


        } else {
            //气泡在上，箭头在下

            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);


            if (posX > chart.getWidth() - width) {
                // Bubble above the point: the arrow tip sits at height + ARROW_SIZE, which
                // offset.y = -height - ARROW_SIZE brings to posY.
                path.lineTo(width, height + ARROW_SIZE);
                path.lineTo(width - ARROW_SIZE, height);
                path.lineTo(0, height);
            } else if (posX > width / 2f) {

                path.lineTo(width / 2f + ARROW_SIZE / 2, height);
                path.lineTo(width / 2f, height + ARROW_SIZE);
                path.lineTo(width / 2f - ARROW_SIZE / 2, height);
                path.lineTo(0, height);
            } else {
                path.lineTo(ARROW_SIZE, height);
                path.lineTo(0, height + ARROW_SIZE);
                path.lineTo(0, height);
            }

            path.lineTo(0, 0);

            path.offset(posX + offset.x, posY + offset.y);
            tempPath = path;
        }


        canvas.drawPath(tempPath, paint);
        // The canvas is translated to the bubble's corner so the marker's own layout, with its
        // text, draws over the filled shape. restoreToCount then undoes the translation.
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
