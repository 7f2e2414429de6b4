/*
 * Shows an image clipped to a rounded rectangle inside its padding, with an optional colour wash
 * over it and a stroked border around it. draw renders the normal image view into an offscreen
 * bitmap and erases everything outside the rounded rectangle there. It then copies the result to
 * the screen canvas and paints the wash and the border on top. The size used by draw is recorded
 * in onSizeChanged. Radius, border width and border colour are fixed in init, while
 * setMaskingColor can change the wash colour later.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import com.evredor.R;

/**
 * 自定义组件(圆角头像)
 */
public class BorderRoundImageView extends AppCompatImageView {

    private Paint bitmapPaint;
    private Paint rectPaint;
    private Paint borderPaint;
    private Paint maskingPaint;
    /**
     * These defaults are scaled by density when the view is built without attributes, but are used
     * as raw pixels when attributes are present and leave them unset.
     */
    private int borderRadius=5;
    private int borderWidth=1;
    private int borderColor=0xFFCACACA;
    /**
     * Fully transparent, so the wash shows nothing until a colour is set.
     */
    private static final int MASKING_COLOR = 0x00000000;
    private int maskingColor=MASKING_COLOR;
    private int width;
    private int height;

    public BorderRoundImageView(Context context) {
        this(context,null);
    }

    public BorderRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (null!=attrs){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BorderRoundImageView);
            borderRadius = ta.getDimensionPixelSize(1, borderRadius);
            borderWidth = ta.getDimensionPixelSize(2, borderWidth);
            borderColor = ta.getColor(0, borderColor);
            maskingColor = ta.getColor(3, MASKING_COLOR);
        }else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            borderRadius = (int) (dm.density * borderRadius);
            borderWidth = (int) (dm.density * borderWidth);
        }
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
        rectPaint=new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(borderColor);
        rectPaint.setAntiAlias(true);
        rectPaint.setStrokeWidth(borderWidth);
        rectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        borderPaint=new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        maskingPaint=new Paint();
        maskingPaint.setAntiAlias(true);
        maskingPaint.setColor(maskingColor);
        maskingPaint.setStyle(Paint.Style.FILL);
        // Each side's padding grows by the border width, so the stroke drawn by drawEdge, which
        // reaches borderWidth beyond the clipped image, stays inside the view.
        setPadding(getPaddingLeft()+borderWidth,getPaddingTop()+borderWidth,
                getPaddingRight()+borderWidth,getPaddingBottom()+borderWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    @Override
    public void draw(Canvas canvas) {
        // A new ARGB bitmap the size of the view is made for every frame and recycled at the end.
        // Its width and height come from onSizeChanged and must be positive before this runs,
        // because createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        super.draw(canvas2);
        drawRoundRect(canvas2);
        canvas.drawBitmap(bitmap, 0,0, bitmapPaint);
        drawMasking(canvas);
        drawEdge(canvas);
        bitmap.recycle();
    }

    private void drawEdge(Canvas canvas) {
        RectF borderRect = getRectF(getPaddingLeft(), getPaddingTop(),
                width - getPaddingRight(), height - getPaddingBottom());
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);
    }

    private void drawRoundRect(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(),
                width - getPaddingRight(), height - getPaddingBottom());
        path.addRoundRect(rectF,borderRadius,borderRadius, Path.Direction.CW);
        // The inverse fill covers everything outside the rounded rectangle. Drawn with the DST_OUT
        // paint, it erases the corners and the padding from the offscreen image and keeps pixels
        // only inside the shape.
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawPath(path,rectPaint);
    }

    private void drawMasking(Canvas canvas){
        Path path = new Path();
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(),
                width - getPaddingRight(), height - getPaddingBottom());
        path.addRoundRect(rectF,borderRadius,borderRadius, Path.Direction.CW);
        canvas.drawPath(path,maskingPaint);
    }

    private RectF getRectF(int left,int top,int right,int bottom){
        // Growing the rectangle by half the stroke width puts the stroke's inner edge on the image
        // edge: with borderWidth 4 each side moves out by 2, so the 4-pixel stroke spans from the
        // image edge to the edge of the added padding.
        int i=borderWidth/2;
        return new RectF(left - i, top - i, right + i, bottom + i);
    }

    public void setMaskingColor(int maskingColor) {
        // Repaints only when the colour actually changes.
        if (maskingColor!=this.maskingColor){
            this.maskingColor = maskingColor;
            this.maskingPaint.setColor(maskingColor);
            invalidate();
        }
    }
}
