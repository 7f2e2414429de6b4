/*
 * Draws a row of boxes for a short code, four by default, and paints each typed character centred
 * in its own box, while the underlying text field keeps the real input, the length limit and the
 * keyboard handling. onMeasure grows the view so every box fits. onDraw hides the field's own
 * text, paints the boxes and then the characters on top. onSelectionChanged keeps the caret at the
 * end, so character i always belongs to box i.
 */
package com.evredor.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.evredor.R;

public class CodeInputView extends EditText {

    // 字体样式
    private Typeface typefaceTitle;

    /**
     * Store text color to cover default text.
     */
    private int mTextColor;

    /**
     * Max text length
     */
    private int mMaxLength = 4;

    /**
     * Box size and the gap between boxes, in pixels; these defaults hold unless the XML attributes
     * set other values.
     */
    private int mBorderWidth = 100;
    private int mBorderHeight = 100;
    private int mBorderSpacing =  24;

    /**
     * Reused bounds for the borders and the measured text.
     */
    private final Rect mRect = new Rect();

    /**
     * Background drawable of each digital
     */
    private Drawable mBorderImage;

    public CodeInputView(Context context) {
        super(context);
        init(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Sets a default box drawable, which initAttrs may replace, and then applies the length limit
     * only after the attributes are read, so an XML maxLength takes effect.
     */
    private void init(Context context, AttributeSet attrs) {
        if (mBorderImage == null) {
            mBorderImage = ContextCompat.getDrawable(context, R.drawable.shape_ec426b_stroke_14);
        }

        initAttrs(context, attrs);

        setMaxLength(mMaxLength);

        // avoid long click event
        setLongClickable(false);
        // clear background
        setBackgroundColor(Color.TRANSPARENT);
        // do not show cursor
        setCursorVisible(false);

        // 初始化数字字体
        typefaceTitle = Typeface.createFromAsset(getContext().getAssets(), "AlibabaPuHuiTi_Black.ttf");
    }

    /**
     * A negative length removes every filter, so input is unlimited; zero or more installs one
     * length filter that truncates longer input.
     */
    private void setMaxLength(int maxLength) {
        if (maxLength >= 0)
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        else
            setFilters(new InputFilter[]{});
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray must be recycled once it has been read, which happens below.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CodeInputView);

            // styleable indices: 0 maxLength, 1 border height, 2 border drawable, 3 border spacing, 4 border width
            mMaxLength = a.getInteger(0, 4);

            // getDimension returns pixels as a float, which is truncated here; missing attributes
            // fall back to 100, 100 and 24 pixels.
            mBorderWidth = (int) a.getDimension(4, 100);
            mBorderHeight = (int) a.getDimension(1, 100);

            mBorderSpacing = (int) a.getDimension(3, 24);

            Drawable drawable = a.getDrawable(2);
            if (drawable != null) this.mBorderImage = drawable;

            a.recycle();
        }
    }

    /**
     * Keeps the size the superclass measured unless it is smaller than the boxes need, and then
     * raises it to the box height and the total box width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int borderHeight = this.mBorderHeight;
        heightSize = heightSize < borderHeight ? borderHeight : heightSize;
        // One spacing per gap between boxes: with 4 boxes of 100 px and 24 px spacing the width is
        // 4*100 + 3*24 = 472; with one box the spacing term is 0.
        final int borderWidth = mBorderWidth * mMaxLength + mBorderSpacing * (mMaxLength - 1 > 0 ? mMaxLength - 1 : 0);
        widthSize = widthSize < borderWidth ? borderWidth : widthSize;

        setMeasuredDimension(
                View.MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                View.MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text color is saved and set to transparent for the super call, so the field draws
        // its internals without its own glyphs; the color is then restored for drawText.
        mTextColor = getCurrentTextColor();
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        setTextColor(mTextColor);
        // Boxes are drawn before the characters so that the characters sit on top of them.
        drawBorderBackground(canvas);
        drawText(canvas);
    }

    private void drawBorderBackground(Canvas canvas) {

        mRect.left = 0;
        mRect.top = 0;
        mRect.right = mBorderWidth;
        mRect.bottom = mBorderHeight;

        // Each loop pass adds a save and a translation; restoring to this count removes all of
        // them together, so drawText starts again at the origin.
        int canvasCount = canvas.getSaveCount();
        canvas.save();

        int drawnLength = getEditableText().length();
        for (int i = 0; i < mMaxLength; i++) {
            if (i < drawnLength){
                // Slots that already hold a character get the filled shape and the remaining slots
                // get the outline shape; a new drawable is loaded for every slot on every draw.
                mBorderImage = ContextCompat.getDrawable(getContext(), R.drawable.shape_ec426b_14);
            }else {
                mBorderImage = ContextCompat.getDrawable(getContext(), R.drawable.shape_ec426b_stroke_14);
            }

            mBorderImage.setBounds(mRect);

            // Only the slot at index equal to the text length, the next one to be filled, gets the
            // focused state; with 2 characters typed this is slot 2.
            if(i== drawnLength){
                mBorderImage.setState(new int[]{
                        android.R.attr.state_focused
                });
            }else {
                mBorderImage.setState(new int[]{
                        android.R.attr.state_enabled
                });
            }

            mBorderImage.draw(canvas);

            // Translations add up across passes, so with 100 px boxes and 24 px spacing slot i is
            // drawn at x = 124*i.
            int dx = mRect.right + mBorderSpacing;

            canvas.save();
            canvas.translate(dx, 0);
        }

        canvas.restoreToCount(canvasCount);
        canvas.translate(0, 0);
    }

    private void drawText(Canvas canvas) {

        int canvasCount = canvas.getSaveCount();
        canvas.translate(0, 0);

        int drawnLength = getEditableText().length();
        for (int i = 0; i < drawnLength; i++) {
            String strItem = String.valueOf(getEditableText().charAt(i));

            // Sets the saved color and the bundled font on the field's own paint, then measures
            // one character to centre it.
            TextPaint textPaint= getPaint();
            textPaint.setColor(mTextColor);
            textPaint.setTypeface(typefaceTitle);
            // The x value centres the glyph bounds in slot i: half a box minus the bounds centre,
            // plus 124*i for 100 px boxes and 24 px spacing. Setting the baseline half the glyph
            // height below the canvas middle centres glyphs whose bounds end at the baseline.
            textPaint.getTextBounds(strItem, 0, 1, mRect);

            // draw text
            canvas.drawText(
                    strItem,
                    -mRect.centerX() + mBorderWidth / 2 + (mBorderWidth + mBorderSpacing) * i,
                    mRect.height() / 2 + canvas.getHeight() / 2,
                    textPaint
            );
        }

        canvas.restoreToCount(canvasCount);
    }

    /**
     * Moves any collapsed caret to the end of the text, so edits only append or delete at the end
     * and each slot keeps matching its character.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if(selStart == selEnd){
            setSelection(getText().length());
        }
    }
}
