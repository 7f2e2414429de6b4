/*
 * Draws a radar chart from a list of title and value pairs; setDataList replaces the list and
 * triggers a redraw. onDraw places axis i at i/n of a full turn, clockwise from straight up, using
 * the x and y helpers. It strokes 5 concentric web polygons and the spokes. Each value is clamped
 * to 0-100 and scaled onto its spoke to build the filled polygon, and titles sit one text size
 * beyond the outer ring. The three paints and the single Path are reused on every draw.
 */
package com.evredor.view.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar (spider) chart of study abilities: one axis per data item, a web of 5 rings, the values
 * (0-100) as a filled polygon and each axis title outside the web.
 */
public class RecordRadarView extends View {

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<RadarData> dataList = new ArrayList<>();

    public RecordRadarView(Context context) {
        this(context, null);
    }

    public RecordRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(0xFFDDDDDD);
        valuePaint.setColor(0x802A9FE4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes this 12 sp, so it follows the user's font-size
        // setting.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF666666);
    }

    public void setDataList(List<RadarData> dataList) {
        // Null becomes an empty list, which onDraw then skips because it has fewer than 3 items.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        invalidate();
    }

    /**
     * Angle 0 points up and angles grow clockwise; for example, with n=4 and i=1, sin(pi/2)=1, so
     * the point is (cx+r, cy), which is the right-hand spoke.
     */
    private float x(float cx, double r, int i, int n) {
        return (float) (cx + r * Math.sin(2 * Math.PI * i / n));
    }

    /**
     * y is subtracted because screen y grows downwards; with i=0, cos 0=1 gives cy-r, which is the
     * top of the chart.
     */
    private float y(float cy, double r, int i, int n) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / n));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = dataList.size();
        // At least 3 points are needed to form a polygon, so 0 to 2 items draw nothing at all.
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking 70% of the smaller half-dimension leaves a margin around the web for the titles
        // drawn outside it.
        float radius = Math.min(cx, cy) * 0.7f;
        for (int ring = 1; ring <= 5; ring++) {
            path.reset();
            for (int i = 0; i < n; i++) {
                // Ring k has radius k/5 of the full radius; for radius 100, ring 2 has r=40, and
                // ring 5 coincides with the spoke ends.
                float r = radius * ring / 5;
                if (i == 0) {
                    path.moveTo(x(cx, r, i, n), y(cy, r, i, n));
                } else {
                    path.lineTo(x(cx, r, i, n), y(cy, r, i, n));
                }
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }
        path.reset();
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, n), y(cy, radius, i, n), webPaint);
            // The value is clamped to 0-100 before scaling: with radius 100, a value of 50 gives
            // r=50, a value of 150 gives r=100 and a value of -5 gives r=0.
            double r = radius * Math.max(0, Math.min(100, dataList.get(i).value)) / 100;
            if (i == 0) {
                path.moveTo(x(cx, r, i, n), y(cy, r, i, n));
            } else {
                path.lineTo(x(cx, r, i, n), y(cy, r, i, n));
            }
            // Titles sit one text height beyond the outer ring, on the same angle as their spoke.
            float tr = radius + textPaint.getTextSize();
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down until the text is vertically centred on the computed point.
            canvas.drawText(dataList.get(i).title, x(cx, tr, i, n), y(cy, tr, i, n) - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        path.close();
        canvas.drawPath(path, valuePaint);
    }
}
