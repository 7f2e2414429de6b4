/*
 * A View that flies coin bitmaps along quadratic Bézier paths from a start point. A parameterised
 * start rebuilds the coins and their paths, then runs an ObjectAnimator on the "phase1" property
 * from 0 to 1. Each animation frame copies phase1 into every coin's value and invalidates, and
 * onDraw places each bitmap at that fraction of its path's length. Add paths arc up and then fall;
 * minus paths drop straight down. When the parameterised run ends, the caller's listener is told.
 */
package com.evredor.fragments.learnanim.coins;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CoinsAnimation extends View implements
        ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    /**
     * Animated progress in 0..1, written by the ObjectAnimator through setPhase1 and read back in
     * onAnimationUpdate.
     */
    private float phase1 = 0f;
    private List<Coins> coins = new ArrayList<>();
    private Context mContext;
    private int time = 500;
    private Paint mPaint;
    private ObjectAnimator mAnimator1; //属性动画
    private int coinsCount = 1;//金币数量
    private PathMeasure pathMeasure = null;

    /**
     * 70dp
     */
    private int range = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
            , 70, getResources().getDisplayMetrics());

    /**
     * Upward offset applied to every drawn coin, so each bitmap sits 40dp above its path point.
     */
    private float dy = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
            , 40, getResources().getDisplayMetrics());

    private static final int X_DISTANCE = 40;
    private static final int Y_DISTANCE = 120;

    private int startX;
    private int startY;
    private boolean isAddCoin;

    private onFinishAnimateListener onFinishAnimateListener;

    public CoinsAnimation(Context context) {
        this(context, null);
    }

    public CoinsAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinsAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Called on every parameterised start, so it replaces the existing coins with coinsCount new
     * coins and replaces the Paint and PathMeasure.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(10);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        pathMeasure = new PathMeasure();
        coins.clear();
        builderCoins(coinsCount, coins);//默认个数为1
    }

    /**
     * Each coin gets its own Path and its own decoded bitmap, so a count of 0 leaves the list
     * empty and nothing is drawn.
     */
    private void builderCoins(int count,List<Coins> coinsList) {
        for (int i = 0; i < count; i++) {
            Path path = new Path();
            if (isAddCoin) {
                drawCoinPathAdd(path);
            } else {
                drawCoinPathMinus(path);
            }
            Coins coin = new Coins();
            coin.setPath(path);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.coin);
            coin.setResId(bitmap);
            coinsList.add(coin);
        }
    }

    //绘制金币
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFllower(canvas, coins);
    }

    //进行X，Y轴的移动
    private void drawFllower(Canvas canvas, List<Coins> followers) {
        // The single PathMeasure is re-pointed at each coin's path in turn, so positions are
        // measured one coin at a time.
        for (Coins follow : followers) {
            float pos[] = new float[2];
            pathMeasure.setPath(follow.getPath(), false);
            // A coin value of 0.5 on a path 300px long places the bitmap at the point 150px along
            // it.
            pathMeasure.getPosTan(pathMeasure.getLength() * follow.getValue(), pos, null);
            canvas.drawBitmap(follow.getResId(), pos[0], pos[1] - dy, null);
        }
    }

    /**
     * This start reuses whatever coins already exist and adds no end listener, so the finish
     * listener is not called from this run.
     */
    public void startAnimation() {
        if (mAnimator1 != null && mAnimator1.isRunning()) {
            mAnimator1.cancel();
        }
        // ObjectAnimator finds the setPhase1 and getPhase1 accessors by the property name, so
        // renaming them breaks the animation.
        mAnimator1 = ObjectAnimator.ofFloat(this, "phase1", 0, 1);
        mAnimator1.setDuration(time);
        mAnimator1.addUpdateListener(this);//addUpdateListener 数值的改变
        mAnimator1.start();
        mAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * @param x     动画开始坐标X
     * @param y     动画开始坐标Y
     * @param count 动画个数
     * @param listener
     */
    public void startAnimation(int x ,int y,int count,boolean isAdd, onFinishAnimateListener listener) {
        // These fields must be set before init(), because the path builders read startX, startY
        // and isAddCoin.
        startX = x;
        startY = y;
        coinsCount = count;
        isAddCoin = isAdd;

        init();

        if (mAnimator1 != null && mAnimator1.isRunning()) {
            mAnimator1.cancel();
        }
        mAnimator1 = ObjectAnimator.ofFloat(this, "phase1", 0, 1);
        mAnimator1.setDuration(time);
        mAnimator1.addUpdateListener(this);//addUpdateListener 数值的改变
        // The platform end callback is forwarded to the listener-interface onAnimationEnd, which
        // calls the listener stored below.
        mAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                CoinsAnimation.this.onAnimationEnd((Animator) null);
            }
        });
        mAnimator1.start();
        mAnimator1.setInterpolator(new AccelerateInterpolator(1));

        onFinishAnimateListener = listener;
    }


    /**
     * All coins share one progress value, so they move in step along their separate paths.
     */
    private void updateValue(float value, List<Coins> coins) {
        for (Coins coin : coins) {
            coin.setValue(value);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        updateValue(getPhase1(), coins);
        invalidate();
    }

    public float getPhase1() {
        return phase1;
    }

    public void setPhase1(float phase1) {
        this.phase1 = phase1;
    }

    /**
     * The path is filled in place and also returned.
     */
    public Path drawCoinPathAdd(Path path) {
        Random random = new Random();
        // icount is the sum of two draws from 0..4, so it ranges over 0..8. Even sums send the arc
        // right and odd sums send it left.
        int icount = random.nextInt(5) + random.nextInt(5);
        int flag;
        //第一个点随机为在 X方向正负取
        if(icount % 2 == 0){
            flag = 1;
        } else {
            flag = -1;
        }

        //动画开始处
        path.moveTo(startX, startY -DensityUtils.dip2px(mContext,20));
        //画贝塞尔曲线
        path.quadTo(
                startX + DensityUtils.dip2px(mContext,random.nextInt(2)*10 + X_DISTANCE/2) * flag,//第一个点X坐标
                startY - DensityUtils.dip2px(mContext,Y_DISTANCE + icount*2 + 20),//第一个点Y坐标
                startX + DensityUtils.dip2px(mContext,icount*5 + X_DISTANCE) * flag,//第二个点X坐标
                startY + DensityUtils.dip2px(mContext, 80));//第二个点Y坐标
        return path;
    }

    /**
     * icount here ranges over 0..7.
     */
    public Path drawCoinPathMinus(Path path) {
        Random random = new Random();
        int icount = random.nextInt(5) + random.nextInt(4);
        int flag;
        //第一个点随机为在 X方向正负取
        if(icount % 2 == 0){
            flag = 1;
        } else {
            flag = -1;
        }

        //动画开始处
        path.moveTo(startX + DensityUtils.dip2px(mContext,icount*5 + X_DISTANCE) * flag,
                startY - DensityUtils.dip2px(mContext,Y_DISTANCE + 20));
        // Control and end points share the start's X, so the coin falls straight down to 80dp
        // below startY.
        path.quadTo(
                startX + DensityUtils.dip2px(mContext,icount*5 + X_DISTANCE) * flag,
                startY,
                startX + DensityUtils.dip2px(mContext,icount*5 + X_DISTANCE) * flag,
                startY + DensityUtils.dip2px(mContext, 80));
        return path;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * Reached through the end adapter set in the parameterised start, which passes null for the
     * animation argument.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        onFinishAnimateListener.onFinishAnimate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Lets the caller learn that a parameterised coin animation has completed.
     */
    public interface onFinishAnimateListener{
        void onFinishAnimate();
    }
}
