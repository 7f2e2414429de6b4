// Stand-in for RollingText (com.yy.mobile.rollingtextview): a text view whose characters roll, column by column, from the old text to the new.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends View {
    private static final char EMPTY = 0;
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.gravity, android.R.attr.text};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Character> charOrder = new ArrayList<>();
    private CharOrderStrategy strategy = Strategy.NormalAnimation();
    private Interpolator interpolator = new LinearInterpolator();
    private long duration = 750;
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private CharSequence text = "";
    private final List<List<Character>> columns = new ArrayList<>();
    private float progress = 1f;
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        int color = 0xFF000000;
        CharSequence initial = "";
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
            size = a.getDimension(0, size);
            color = a.getColor(1, color);
            gravity = a.getInt(2, gravity);
            CharSequence t = a.getText(3);
            if (t != null) initial = t;
            a.recycle();
        }
        paint.setTextSize(size);
        paint.setColor(color);
        setText(initial, false);
    }

    /** Characters a column may roll through, in order (e.g. "0123456789"). */
    public void addCharOrder(CharSequence order) {
        for (int i = 0; i < order.length(); i++) charOrder.add(order.charAt(i));
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        this.strategy = strategy;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    public void setTextSize(float sizeSp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        setText(text, true);
    }

    /** Shows the text; with {@code animate} each column rolls from its old character to the new one. */
    public void setText(CharSequence newText, boolean animate) {
        if (newText == null) newText = "";
        String from = currentText();
        String to = newText.toString();
        text = newText;
        if (animator != null) animator.cancel();
        columns.clear();
        int n = Math.max(from.length(), to.length());
        for (int i = 0; i < n; i++) {
            // Columns line up from the right, so "9" -> "10" rolls the units digit.
            int fi = i - (n - from.length());
            int ti = i - (n - to.length());
            char f = fi >= 0 ? from.charAt(fi) : EMPTY;
            char t = ti >= 0 ? to.charAt(ti) : EMPTY;
            columns.add(animate ? strategy.findCharPath(f, t, charOrder) : single(t));
        }
        requestLayout();
        if (!animate) {
            progress = 1f;
            invalidate();
            return;
        }
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private static List<Character> single(char c) {
        List<Character> l = new ArrayList<>();
        l.add(c);
        return l;
    }

    /** What is on screen now (the nearest character of every column). */
    private String currentText() {
        StringBuilder sb = new StringBuilder();
        for (List<Character> path : columns) {
            char c = path.get(Math.min(path.size() - 1, Math.round(progress * (path.size() - 1))));
            if (c != EMPTY) sb.append(c);
        }
        return sb.toString();
    }

    private float charWidth(char c) {
        return c == EMPTY ? 0f : paint.measureText(String.valueOf(c));
    }

    private float columnWidth(List<Character> path) {
        float pos = progress * (path.size() - 1);
        int i = (int) Math.floor(pos);
        int j = Math.min(i + 1, path.size() - 1);
        float frac = pos - i;
        return charWidth(path.get(i)) * (1 - frac) + charWidth(path.get(j)) * frac;
    }

    private float textWidth() {
        float w = 0;
        for (List<Character> path : columns) w += columnWidth(path);
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float maxWidth = 0;
        for (List<Character> path : columns) {
            float m = 0;
            for (char c : path) m = Math.max(m, charWidth(c));
            maxWidth += m;
        }
        int w = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft();
        int hg = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (hg == Gravity.CENTER_HORIZONTAL) x += (contentW - textWidth()) / 2;
        else if (hg == Gravity.RIGHT || hg == Gravity.END) x += contentW - textWidth();
        float top = getPaddingTop();
        int vg = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vg == Gravity.CENTER_VERTICAL) top += (contentH - lineHeight) / 2;
        else if (vg == Gravity.BOTTOM) top += contentH - lineHeight;
        float baseline = top - fm.ascent;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + lineHeight);
        for (List<Character> path : columns) {
            float pos = progress * (path.size() - 1);
            int i = (int) Math.floor(pos);
            float frac = pos - i;
            // The current character moves up and out while the next one comes in from below.
            drawChar(canvas, path.get(i), x, baseline - frac * lineHeight);
            if (i + 1 < path.size()) drawChar(canvas, path.get(i + 1), x, baseline + (1 - frac) * lineHeight);
            x += columnWidth(path);
        }
        canvas.restore();
    }

    private void drawChar(Canvas canvas, char c, float x, float y) {
        if (c != EMPTY) canvas.drawText(String.valueOf(c), x, y, paint);
    }
}
