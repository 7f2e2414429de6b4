/*
 * Scrolls chat and gift messages across the view from right to left as danmu. add() turns each
 * message into a measured view and puts it on a FIFO queue shared, under a lock, with a background
 * "query" thread. After startPlay, that thread takes one view every 5.5 s and posts it to the UI
 * thread. On the UI thread, showDanmu animates the view's left margin across the width and then
 * removes it. Without a fixed row, getRandomTopMargin picks a row whose top margin is not already
 * used by a view still on screen. Those margins are tracked in existMarginValues and released when
 * each animation ends.
 */
package com.evredor.talklive.weight.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 弹幕控件(use FrameLayout)
 */
public class DanmuView extends FrameLayout {
    private static final String TAG = "DanmuView";

    private int mWidth, mHeight;//宽高
    /**
     * Filled by add() and drained by the query thread, so every access is synchronized on the list
     * itself.
     */
    private LinkedList<View> mViews = new LinkedList<>();//存放弹幕View的队列
    private Handler mUIHandler, mQueryHandler;
    private boolean TopDirectionFixed;//弹幕从top固定高度位置开始
    private int mTopGravity = Gravity.CENTER_VERTICAL;//弹幕从top固定高度位置，默认居中开始
    private boolean isQuerying;//是否正在执行
    /**
     * Top margins of danmu currently on screen; only touched on the UI thread, from showDanmu and
     * its animation end callback.
     */
    private Set<Integer> existMarginValues = new HashSet<>();//保存已存在的不重复topMargin值
    private int linesCount;// 总行数，弹幕播放占据的行
    private int range = 10;//距边缘的预留间距
    private static final long DEFAULT_ANIM_DURATION = 5000;//执行动画时间
    private static final long DEFAULT_QUERY_DURATION = 5500;//每隔一段时间从队列中取出一条执行

    public DanmuView(Context context) {
        this(context, null);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bound to the looper of the constructing thread; showDanmu is posted here because it adds
        // views and runs animators.
        mUIHandler = new Handler();
        //每隔一段时间加载一条弹幕
        HandlerThread handlerThread = new HandlerThread("query");
        handlerThread.start();
        // One message starts an endless loop, because each handled message schedules the next; an
        // empty queue just skips that round.
        mQueryHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                //取出消息并显示
                final View view;
                synchronized (mViews) {
                    view = mViews.poll();
                }
                if (null != view) {
                    //post执行
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showDanmu(view);
                        }
                    });
                }
                // The 5.5 s interval is longer than the 5 s animation, so a new danmu normally
                // starts after the previous one has left the screen.
                sendEmptyMessageDelayed(0, DEFAULT_QUERY_DURATION);
            }
        };
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public void setTopGravity(int topGravity) {
        this.mTopGravity = topGravity;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the looper ends the query thread; messages sent to it afterwards are not
        // handled.
        mQueryHandler.getLooper().quit();
    }

    /**
     * Every item gets the same 500 ms delay, so the whole list is queued together about half a
     * second later, in list order.
     */
    public void add(final List<TalkRoomMessage> danmuList) {
        for (int i = 0; i < danmuList.size(); i++) {
            final TalkRoomMessage danmu = danmuList.get(i);
            mUIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addDanmuToQueue(danmu);
                }
            }, 500);
        }
    }

    public void add(final TalkRoomMessage danmu) {
        addDanmuToQueue(danmu);
    }

    /**
     * 添加到mViews，等待执行
     *
     * @param message danmu
     */
    private void addDanmuToQueue(final TalkRoomMessage message) {
        if (null == message) {
            return;
        }
        View contentView;
        // Type "4" is shown as a gift line with sender, receiver, count and gift name; every other
        // type shows avatar, name and text.
        if (message.getType().equals("4")) {
             contentView = View.inflate(getContext(), R.layout.layout_gift_danmu, null);
             TextView tvContent = contentView.findViewById(R.id.tv_content);
             tvContent.setText(String.format(getContext().getResources().getString(R.string.xx_give_xx_gifts),  message.getName(), message.getToName()) + " " + String.format(getContext().getResources().getString(R.string.xx_gifts_xx_num), message.getGiftNum(), message.getGiftName()));
        } else {
            contentView = View.inflate(getContext(), R.layout.layout_text_danmu, null);
            CircleImageView imgAvatar = contentView.findViewById(R.id.imgAvatar);
            TextView tvContent = contentView.findViewById(R.id.tvContent);
            ImageLoader.show(getContext(), message.getAvatar(), imgAvatar, false);
            tvContent.setText(message.getName() + "：" + message.getText());
        }
        // Measuring with UNSPECIFIED gives the view its natural size, which showDanmu uses for the
        // layout params and the distance it scrolls.
        contentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        synchronized (mViews) {
            mViews.offerLast(contentView);
        }
    }

    /**
     * 开始播放弹幕
     *
     * @param isFixed 设置弹幕top高度是否固定
     */
    public void startPlay(boolean isFixed) {
        this.TopDirectionFixed = isFixed;
        // Without an explicit size the view waits for its first layout, takes its size minus
        // padding, and only then starts querying, so margins are never computed from zero sizes.
        if (mWidth == 0 || mHeight == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mWidth == 0) {
                        mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    }
                    if (mHeight == 0) {
                        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                    }
                    // isQuerying only becomes true once a danmu has been shown, so it blocks a
                    // second start only after playback has begun.
                    if (!isQuerying) {
                        //每隔一段时间从队列中取出一条执行
                        mQueryHandler.sendEmptyMessage(0);
                    }
                }
            });
        } else {
            if (!isQuerying) {
                mQueryHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 取出弹幕，执行动画
     */
    private void showDanmu(final View view) {
        isQuerying = true;
        Log.d(TAG, "mWidth:" + mWidth + " mHeight:" + mHeight);
        //执行平移动画
        final FrameLayout.LayoutParams lp = new LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
        lp.leftMargin = mWidth;

        if (TopDirectionFixed) {
            lp.gravity = Gravity.LEFT | mTopGravity;//设置顶部高度位置
        } else {
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            //设置随机顶部高度值
            lp.topMargin = getRandomTopMargin(view);
        }
        view.setLayoutParams(lp);
        // The tag stores the chosen margin so the end callback can release exactly that row; in
        // fixed mode it stores 0.
        view.setTag(lp.topMargin);

        final ValueAnimator animator = ValueAnimator.ofInt(mWidth, -view.getMeasuredWidth());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.leftMargin = (int) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });

        addView(view);
        animator.setDuration(DEFAULT_ANIM_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();

        // The listener is attached after start, which still works because the end event arrives
        // later on the same thread.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.clearAnimation();
                // Freeing the margin before removing the view lets later danmu reuse this row.
                existMarginValues.remove(view.getTag());
                removeView(view);
                animation.cancel();
            }
        });
    }

    /**
     * 随机获取弹幕高度值，保证弹幕不会重叠
     *
     * @param view 弹幕
     * @return topMargin
     */
    private int getRandomTopMargin(View view) {
        //弹幕可用的高度范围
        int marginHeight = mHeight;
        //每条弹幕的实际高度
        int itemHeight = view.getMeasuredHeight();
        // Rows are the usable height divided by item height. For example, 300 px with 40 px items
        // gives 7 rows spaced 300/7 = 42 px apart, so row 3 gets margin 126.
        linesCount = marginHeight / itemHeight;//总行数
        if (linesCount <= 1) {
            linesCount = 1;
        }
        Log.d(TAG, "linesCount:" + linesCount);
        // Tries rows at random until a free one is found; if every candidate margin is already in
        // use by items on screen, it falls back to the first row.
        Set<Integer> triedSteps = new HashSet<>();
        while (triedSteps.size() < linesCount) {
            // Random picks can repeat, so the loop runs until all distinct rows have been tried,
            // not for a fixed number of picks.
            int randomStep = (int) (Math.random() * linesCount); //0 1 2 ... linesCount-1
            triedSteps.add(randomStep);
            int marginValue = (marginHeight / linesCount) * randomStep;//候选topMargin值
            //超出可显示高度时，收回到底部并预留间距
            if (marginValue > mHeight - view.getMeasuredHeight()) {
                marginValue = mHeight - view.getMeasuredHeight() - range;
            }
            //注意高度没有从0开始
            if (marginValue == 0) {
                marginValue = range;
            }
            //如果取出的不存在于集合内，则终止循环
            if (!existMarginValues.contains(marginValue)) {
                //添加到集合内，方便回收后的移除操作。
                existMarginValues.add(marginValue);
                Log.d(TAG, "marginValue:" + marginValue);
                return marginValue;
            }
        }
        // When every row is already in use, the item shares the first row's margin.
        return range;
    }
}
