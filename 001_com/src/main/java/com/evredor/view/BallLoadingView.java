/*
 * Animates a row of dots, one at a time taking the selected color. startAnim posts START_ANIM to
 * handler, which selects index % indicatorCount, bumps index and reposts itself every 200 ms.
 * stopAnim posts STOP_ANIM, which clears every pending message and so ends the loop. setSelected
 * invalidates, and onDraw paints the selected dot with selectedPaint and the rest with
 * unSelectPaint. Pending messages are also dropped on detach.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;

public class BallLoadingView extends View {

    private int selectedColor;
    private int unSelectColor;

    private Paint selectedPaint;
    private Paint unSelectPaint;

    private int indicatorCount = 3;
    private int selected = 0;

    private int index = 0;

    private static final int START_ANIM = 0x1010;
    private static final int STOP_ANIM = 0x1011;

    private Context context;

    /**
     * Bound to the Looper of the constructing thread, so setSelected and invalidate run on the UI
     * thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case START_ANIM:
                    // 开始动画
                    setSelected(index%indicatorCount);
                    index += 1;
                    // The chain stays alive only through this repost, so removing pending messages
                    // is enough to stop it.
                    handler.sendEmptyMessageDelayed(START_ANIM,200);
                    break;
                case STOP_ANIM:
                    // Removes the pending 200 ms repost along with anything else queued for this
                    // handler.
                    handler.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }

        }

    };

    public BallLoadingView(Context context) {
        this(context,null);
    }

    public BallLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BallLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.BallLoadingView);

        selectedColor = typedArray.getColor(R.styleable.BallLoadingView_selectColor , Color.WHITE);
        unSelectColor = typedArray.getColor(R.styleable.BallLoadingView_unselectColor , Color.BLUE);
        typedArray.recycle();

        selectedPaint = new Paint();
        selectedPaint.setColor(selectedColor);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);

        unSelectPaint = new Paint();
        unSelectPaint.setColor(unSelectColor);
        unSelectPaint.setStyle(Paint.Style.FILL);
        unSelectPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int margin = 20;

        // The radius is a tenth of the width left after two margins; a width of 240 gives
        // (240-40)/10 = 20.
        float radius = (getWidth()-2*margin)/10f;

        float cx;
        float cy;

        // Centers three dots: with width 240, radius 20 and margin 20, the centers land at 60, 120
        // and 180. Other counts still start here and extend to the right.
        float startX = getWidth()/2 - (2*radius+margin);
        float startY = getHeight()/2;
        for (int i=0; i<indicatorCount; ++i) {
            canvas.save();
            // Each step moves one diameter plus one margin.
            cx = startX+2*radius*i+margin*i;
            cy = startY;
            canvas.translate(cx,cy);
            // A selected value outside 0 to indicatorCount-1 leaves every dot unselected.
            if(selected == i) {
                canvas.drawCircle(0,0,radius,selectedPaint);
            } else {
                canvas.drawCircle(0,0,radius,unSelectPaint);
            }
            canvas.restore();
        }
    }

    public void startAnim() {
        handler.sendEmptyMessage(START_ANIM);
    }

    public void stopAnim() {
        handler.sendEmptyMessage(STOP_ANIM);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        this.selectedPaint.setColor(selectedColor);
    }

    public int getUnSelectColor() {
        return unSelectColor;
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        this.unSelectPaint.setColor(unSelectColor);
    }

    public void setIndicatorCount(int count) {
        // Shows on the next draw. index is not reset, so the cycle carries on from index % count.
        this.indicatorCount = count;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    @Override
    protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();

        if (handler != null){
            // Drops the repost chain so the handler stops driving a detached view.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
