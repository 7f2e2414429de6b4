// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a pie (or ring) chart with centre text and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Pie chart that sums the absolute entry values in calcMinMax and gives each slice a sweep
 * proportional to its share, starting at rotationAngle (270 degrees, the top) and running
 * clockwise; a drag rotates the pie, and a tap inside the radius maps its angle back to the slice
 * it falls in.
 */
public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private float holeRadius = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float total;
    private float lastTouchAngle = Float.NaN;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected boolean isEmpty() {
        PieDataSet set = mData.getDataSet();
        return set == null || set.getEntryCount() == 0;
    }

    @Override
    protected void calcMinMax() {
        total = 0;
        PieDataSet set = mData.getDataSet();
        if (set != null) for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
    }

    private float radius() {
        PieDataSet set = mData.getDataSet();
        // The selection shift only shrinks the pie; a highlighted slice is never drawn pushed
        // outward here, unlike MPAndroidChart.
        float shift = set == null ? 0 : dp(set.getSelectionShift());
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(w, h) / 2f - shift);
    }

    private float cx() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float cy() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float r = radius();
        float inner = drawHole ? r * holeRadius / 100f : 0f;
        float cx = cx(), cy = cy();
        RectF outer = new RectF(cx - r, cy - r, cx + r, cy + r);
        RectF in = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        float angle = rotationAngle;
        float space = r > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / r) : 0;
        DecimalFormat plain = new DecimalFormat("###,###,##0.#");
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getValue()) / total * 360f * phaseY;
            float drawSweep = Math.max(0, sweep - (set.getEntryCount() > 1 ? space : 0));
            Path path = new Path();
            float start = angle + (sweep - drawSweep) / 2;
            if (drawSweep >= 360f) {
                path.addOval(outer, Path.Direction.CW);
                if (inner > 0) path.addOval(in, Path.Direction.CCW);
            } else if (drawSweep > 0) {
                path.arcTo(outer, start, drawSweep);
                if (inner > 0) path.arcTo(in, start + drawSweep, -drawSweep);
                else path.lineTo(cx, cy);
                path.close();
            }
            paint.setColor(set.getColor(i));
            canvas.drawPath(path, paint);
            if (set.isDrawValuesEnabled() && sweep > 0) {
                double mid = Math.toRadians(angle + sweep / 2);
                float lr = (r + inner) / 2;
                float value = usePercentValues && total != 0 ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = mData.getValueFormatter() != null ? mData.getValueFormatter().getFormattedValue(value, e, 0) : plain.format(value);
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + lr * (float) Math.cos(mid), cy + lr * (float) Math.sin(mid) + textPaint.getTextSize() / 3, textPaint);
            }
            angle += sweep;
        }
        // No translucent ring is drawn around the hole; MPAndroidChart draws one by default.
        if (drawHole && inner > 0 && (holeColor >>> 24) != 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            centerPaint.setTextSize(dp(12));
            int width = (int) Math.max(1, (inner > 0 ? inner : r) * 1.4f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private float angleAt(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - cy(), x - cx()));
        return (float) ((a + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled && rotationEnabled && mData != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchAngle = angleAt(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    float a = angleAt(event.getX(), event.getY());
                    if (!Float.isNaN(lastTouchAngle)) rotationAngle = (rotationAngle + a - lastTouchAngle + 360) % 360;
                    lastTouchAngle = a;
                    invalidate();
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float dx = x - cx(), dy = y - cy();
        if (set == null || total == 0 || Math.sqrt(dx * dx + dy * dy) > radius()) return null;
        float target = (angleAt(x, y) - rotationAngle + 720) % 360;
        float acc = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (target <= acc) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0, i);
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        PieDataSet set = mData.getDataSet();
        return set == null || h.getEntryIndex() >= set.getEntryCount() ? null : set.getEntryForIndex(h.getEntryIndex());
    }

    @Override
    protected float[] positionFor(Highlight h) {
        PieDataSet set = mData.getDataSet();
        if (set == null || total == 0) return null;
        float acc = rotationAngle;
        for (int i = 0; i < h.getEntryIndex(); i++) acc += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        double mid = Math.toRadians(acc + Math.abs(set.getEntryForIndex(h.getEntryIndex()).getValue()) / total * 180f);
        return new float[]{cx() + radius() * (float) Math.cos(mid), cy() + radius() * (float) Math.sin(mid)};
    }
}
