/*
 * Strokes an outline over this layout whose shape depends on its position in a row, set through
 * setArcLine. On every draw, initPath rebuilds the path from the measured size and the stored
 * index and count, and onDraw strokes it with a paint set up once in initPaint. The first item
 * gets top, left and bottom edges, the last item gets top, right and bottom edges, and middle
 * items get only top and bottom lines.
 */
package com.evredor.member.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.utils.DensityUtils;

public class ArcLineLinearLayout extends LinearLayout {

    private Paint paint;
    private Context context;
    private Path path = new Path();

    /**
     * Position of this item in its row and the row length, both read on every draw by initPath.
     */
    private int index;
    private int count;

    public ArcLineLinearLayout(Context context) {
        super(context);
    }

    public ArcLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.divider));
        paint.setColor(ContextCompat.getColor(context, R.color.color_31333c_15t));
        // The corner effect rounds each joint with a 16dp radius, so corners in the first and last
        // shapes draw as arcs; the middle shape has no joints to round.
        paint.setPathEffect( new CornerPathEffect(DensityUtils.dip2px(context,16.0F)));
    }

    /**
     * Rebuilt from the measured width and height on each draw, so the outline follows size
     * changes.
     */
    private void initPath() {
        path.reset();
        // With count 1, index 0 matches here first, so a lone item gets the first-item shape, open
        // on the right.
        if (index == 0) {
            path.moveTo(getMeasuredWidth(), 0);
            path.lineTo(0, 0);
            path.lineTo(0, getMeasuredHeight());
            path.lineTo(getMeasuredWidth(), getMeasuredHeight());

        } else if (index == count - 1) {
            path.moveTo(0, 0);
            path.lineTo(getMeasuredWidth(), 0);
            path.lineTo(getMeasuredWidth(), getMeasuredHeight());
            path.lineTo(0, getMeasuredHeight());

        } else {
            path.moveTo(0, 0);
            path.lineTo(getMeasuredWidth(), 0);
            // The second moveTo starts a new segment, so no sides are drawn between the two lines.
            path.moveTo(0, getMeasuredHeight());
            path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        initPath();
        canvas.drawPath(path, paint);
    }

    /**
     * The values are only read during drawing and nothing here requests a redraw, so they show
     * from the next draw on.
     */
    public void setArcLine(int index, int count) {
        this.index = index;
        this.count = count;
    }
}
