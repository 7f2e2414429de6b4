/*
 * TextView that paints its text with a three-colour linear gradient instead of a flat colour. The
 * start, centre and end colours and the direction come from the GradientTextView styleable, read
 * by index in init. Any colour that is not set keeps the view's current text colour. onLayout
 * measures the text width and builds a LinearGradient from those values whenever the layout
 * changes, then installs it as the paint's shader.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evredor.R;

/**
 * 渐变TextView
 */
public class GradientTextView extends AppCompatTextView {

    /**
     * Defaults are the current text colour as an eight-digit #AARRGGBB string, e.g. opaque black
     * becomes "#FF000000", which Color.parseColor accepts later.
     */
    private String startColor = String.format("#%08X", getCurrentTextColor());
    private String endColor = String.format("#%08X", getCurrentTextColor());
    private String centerColor = String.format("#%08X", getCurrentTextColor());

    /**
     * Used as radians by Math.sin and Math.cos in onLayout, not degrees.
     */
    private int angle = 0;//颜色渐变的方向

    public GradientTextView(Context context) {
        super(context);
        init(context,null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Reads the styleable by position: index 3 is the start colour, 1 the centre, 2 the end and 0
     * the angle string. An unset index keeps the field default.
     */
    private void init(Context context,AttributeSet attrs){
        if (attrs != null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.GradientTextView);
            startColor = ta.getString(3) != null ? ta.getString(3) : startColor;
            centerColor = ta.getString(1) != null ? ta.getString(1) : centerColor;
            endColor = ta.getString(2) != null ? ta.getString(2) : endColor;
            // The angle attribute must be an integer string; anything else makes Integer.parseInt
            // throw during construction.
            angle = ta.getString(0) != null ? Integer.parseInt(ta.getString(0)) : angle;
            ta.recycle();
        }
    }

    /**
     * 当尺寸变化的时候给TextView设置渐变色
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The shader is rebuilt only when the bounds change, so new text set without a size change
        // keeps the gradient length of the old text.
        if (changed){
            TextPaint mPaint = getPaint();
            //获取文字的宽度
            float textWidth = mPaint.measureText(getText().toString());
            // The end point is (textWidth·sin angle, textWidth·cos angle). With angle 0 that is
            // (0, textWidth), a top-to-bottom gradient. A null positions array spaces the three
            // colours evenly, and CLAMP repeats the edge colours beyond the ends.
            LinearGradient linearGradient = new LinearGradient(0,0,
                    (int) (textWidth * Math.sin(angle)),(int) (textWidth * Math.cos(angle)),
                    new int[]{Color.parseColor(String.valueOf(startColor)),
                            Color.parseColor(String.valueOf(centerColor)),
                            Color.parseColor(String.valueOf(endColor))},
                    null, Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        }

    }
}
