/*
 * Plays a coin-rain reward animation inside a horizontal row. setCoinNum caps the count at
 * MAX_COIN_NUM, fills sequenceList with shuffled child indexes, picks a per-coin delay and posts
 * addCoinViews. addCoinViews adds one invisible ImageView per coin and queues one delayed Handler
 * message per coin, in shuffled order. Each message makes its coin visible, bounces it down, then
 * fades, shrinks and slides it below the view. When the last-launched coin finishes hiding, all
 * children are removed and the listener, if set, is told; drop distances use the height captured
 * in onSizeChanged.
 */
package com.evredor.view.coinview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 金币雨检查奖励View
 */
public class CoinPrizeView extends LinearLayout {

    /**
     * Durations and delays below are in milliseconds; the hide animation starts HIDE_START_DELAY
     * after a coin's fall ends.
     */
    private static final int FALL_DURATION = 1500;
    private static final int HIDE_ALPHA_DURATION = 150;
    private static final int HIDE_SCALE_DURATION = 150;
    private static final int HIDE_TRANSLATE_DURATION = 300;
    private static final int HIDE_START_DELAY = 250;
    /**
     * Left margin in pixels for the two shifted coins when a full row leaves no spare width.
     */
    private static final int DEFAULT_MARGIN = 30;
    /**
     * Upper bound for coinNum; only a row of exactly this many coins gets the irregular margin
     * layout.
     */
    private static final int MAX_COIN_NUM = 10;

    private int width;
    private int height;
    /**
     * Running sum of launch delays that is only ever added to, so a second round of coins
     * continues from the previous total.
     */
    private long intervalTime = 0;
    private int coinNum;
    private int interval;
    private int coinWidth;
    private int coinMargin;
    private Random random;
    /**
     * Launch order of the coins: entry i is the child index of the i-th coin to fall. setCoinNum
     * appends to it without clearing it.
     */
    private List<Integer> sequenceList = new ArrayList<>();
    private OnCoinAnimationListener onCoinAnimationListener;

    public CoinPrizeView(Context context) {
        this(context, null);
    }

    public CoinPrizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinPrizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view; each
     * message carries a CoinModel and starts that coin's fall.
     */
    @SuppressLint("HandlerLeak")
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CoinModel model = (CoinModel) msg.obj;
            startCoinsFallAnim(model);
        }
    };

    private void init(Context mContext) {
        random = new Random();
        coinWidth = (int) mContext.getResources().getDimension(R.dimen.coin_view_width);
        coinMargin = (int) mContext.getResources().getDimension(R.dimen.coin_view_margin);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops fall messages not yet delivered, so no new coin starts falling after the view
        // leaves the window.
        animHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Values above MAX_COIN_NUM are clamped, and zero or a negative count adds no index and no
     * coin. addCoinViews runs from post(), on a later turn of the UI queue, rather than inline.
     */
    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
        if (coinNum > MAX_COIN_NUM)
            this.coinNum = MAX_COIN_NUM;
        for(int i = 0; i < this.coinNum; i++) {
            sequenceList.add(i);
        }
        Collections.shuffle(sequenceList);
        calculateInterval();
        post(new Runnable() {
            @Override
            public void run() {
                addCoinViews();
            }
        });
    }

    private void addCoinViews() {
        //金币满10个
        if (coinNum == MAX_COIN_NUM) {
            // index1 is 1–3 and index2 is 5–7, so the widened and narrowed margins never fall on
            // the same coin.
            int index1 = random.nextInt(3) + 1; //向左多出的位置index
            int index2 = random.nextInt(3) + 5; //向右多出的位置index
            // Integer division gives the even gap per coin, which is then capped at coinMargin.
            // For example, width 1000 and coinWidth 80 give (1000-800)/10 = 20.
            int diff = (width - coinWidth * MAX_COIN_NUM) / MAX_COIN_NUM; //coin间的最大间隔
            List<Integer> marginList = new ArrayList<>();
            if (diff > 0) {
                if (diff > coinMargin)
                    diff = coinMargin;
                // One coin gets 4×diff and one gets -2×diff, so the total stays 10×diff and the
                // row keeps its width. With diff 15 that is 60 and -30 beside eight 15s, summing
                // to 150.
                for (int i = 0; i < MAX_COIN_NUM; i++) {
                    if (i == index1)
                        marginList.add(diff * 4);
                    else if (i == index2)
                        marginList.add(diff * -2);
                    else
                        marginList.add(diff);
                }
            } else if (diff == 0) {
                // With no spare space, +DEFAULT_MARGIN and -DEFAULT_MARGIN cancel out, leaving a
                // gap before one coin and an overlap at another.
                for (int i = 0; i < MAX_COIN_NUM; i++) {
                    if (i == index1)
                        marginList.add(DEFAULT_MARGIN);
                    else if (i == index2)
                        marginList.add(-DEFAULT_MARGIN);
                    else
                        marginList.add(diff);
                }
            } else { //间隔为负值时，放大与缩小的位置互换
                // With diff -5 the margins become 10 at index1 and -20 at index2, with -5 for the
                // others. That still sums to 10×diff, so the overlap is only redistributed.
                for (int i = 0; i < MAX_COIN_NUM; i++) {
                    if (i == index1)
                        marginList.add(diff * -2);
                    else if (i == index2)
                        marginList.add(diff * 4);
                    else
                        marginList.add(diff);
                }
            }

            for (int i = 0; i < coinNum; i++) {
                LayoutParams params = new LayoutParams(coinWidth, coinWidth);
                params.leftMargin = marginList.get(i);
                ImageView view = new ImageView(getContext());
                view.setImageResource(R.drawable.icon_gold_peach);
                view.setLayoutParams(params);
                view.setVisibility(INVISIBLE);
                addView(view);
            }
        } else {
            // One LayoutParams object is shared by every coin here, each with the same coinMargin
            // left margin.
            LayoutParams params = new LayoutParams(coinWidth, coinWidth); //创建金币雨的图片容器
            params.leftMargin = coinMargin;
            for (int i = 0; i < coinNum; i++) {
                ImageView view = new ImageView(getContext());
                view.setImageResource(R.drawable.icon_gold_peach);
                view.setLayoutParams(params);
                view.setVisibility(INVISIBLE);
                addView(view);
            }
        }
        //开始发金币效果
        for (int i = 0; i < coinNum; i++) {
            // The i-th launch takes the shuffled child index, so coins drop in random order while
            // CoinModel records the launch order i.
            int pos = sequenceList.get(i);
            ImageView view = (ImageView) getChildAt(pos);
            CoinModel model = new CoinModel(view, i);
            startCoinRainAnim(model, pos);
        }
    }

    /**
     * 计算并开始每些金币的下落动画
     * @param model
     *  coinView   -金币视图
     *  position      -金币视图位置
     * @param flag
     */
    private void startCoinRainAnim(CoinModel model, int flag) {
        // what carries the child index; handleMessage reads only obj.
        Message msg = Message.obtain();
        msg.obj = model;
        msg.what = flag;//用what来标记发送的消息
        //coin间隔的下落时间
        intervalTime += interval;
        animHandler.sendMessageDelayed(msg, intervalTime);
    }


    /**
     * 开始自由落体动画
     * @param model
     *  coinView   -金币视图
     *  position      -金币视图位置
     */
    private void startCoinsFallAnim(final CoinModel model) {
        // The hide animation is chained from the fall's end, so each coin has fully landed before
        // it fades.
        AnimatorSet set = fallDownAnim(model.coinView);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startCoinsHideAnim(model);
            }
        });
    }

    /**
     *  金币下落过程动画：自由落体动画
     *  coinView   -金币视图
     */
    private AnimatorSet fallDownAnim(View coinView) {
        coinView.setVisibility(VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Drops from one coin width above its slot to height - coinWidth, bouncing at the bottom,
        // while turning a random 0–599 degrees.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(coinView, "translationY", -coinWidth, height - coinWidth);
        translationY.setInterpolator(new BounceInterpolator());
        translationY.setDuration(FALL_DURATION);
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(coinView, "rotation", 0, random.nextInt(600));
        rotationX.setDuration(FALL_DURATION);
        set.playTogether(translationY, rotationX);
        set.start();
        return set;
    }

    /**
     * 开始消失动画
     * @param model
     *  coinView   -金币视图
     *  position      -金币视图位置
     */
    private void startCoinsHideAnim(final CoinModel model) {
        AnimatorSet set = hideAnim(model.coinView);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // position is the launch order, not the child index. Every coin uses the same
                // durations and launches later than the one before, so the last-launched coin ends
                // last and its end clears the row.
                if (model.position == coinNum - 1) {//判断结束时的动画是否是最后一个
                    removeAllViews();
                    if (onCoinAnimationListener != null)
                        onCoinAnimationListener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * 金币下落结束后的消失动画（alpha，scale）
     * @param coinView   金币视图
     */
    private AnimatorSet hideAnim(View coinView) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(coinView, "alpha", 1f, 0f);
        animAlpha.setDuration(HIDE_ALPHA_DURATION);
        animAlpha.setInterpolator(new AccelerateInterpolator());

        // Starts where the fall ended and moves two coin widths further down, while alpha and
        // scale finish in half that time.
        ObjectAnimator animTranslateY = ObjectAnimator.ofFloat(coinView, "translationY",
                height - coinWidth, height + coinWidth);
        animTranslateY.setDuration(HIDE_TRANSLATE_DURATION);
        animTranslateY.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(coinView, "scaleX", 1f, 0.6f);
        animScaleX.setDuration(HIDE_SCALE_DURATION);
        animScaleX.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(coinView, "scaleY", 1f, 0.6f);
        animScaleY.setDuration(HIDE_SCALE_DURATION);
        animScaleY.setInterpolator(new AccelerateInterpolator());

        set.setStartDelay(HIDE_START_DELAY);
        set.playTogether(animAlpha, animScaleX, animScaleY, animTranslateY);
        set.start();
        return set;
    }

    public void setOnCoinAnimationListener(OnCoinAnimationListener onCoinAnimationListener) {
        this.onCoinAnimationListener = onCoinAnimationListener;
    }

    public interface OnCoinAnimationListener {
        void onAnimationEnd();
    }

    /**
     * 计算金币的下落间隔时间
     */
    private void calculateInterval() {
        // Picks the gap between launches. Counts of 1, 0 and 7 or more all get 50 ms, so a full
        // row of 10 takes 500 ms to launch.
        switch (coinNum) {
            case 1:
                interval = 50;
                break;
            case 2:
                interval = 150;
                break;
            case 3:
                interval = 100;
                break;
            case 4:
                interval = 80;
                break;
            case 5:
                interval = 70;
                break;
            case 6:
                interval = 60;
                break;
            default:
                interval = 50;
        }
    }
}
