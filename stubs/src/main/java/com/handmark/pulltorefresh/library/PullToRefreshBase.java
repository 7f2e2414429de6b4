// Stand-in for the handmark pull-to-refresh fork (com.handmark.pulltorefresh.library): wraps a scrolling view; pulling past its start or end shows a loading row and calls the refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final String PULL = "\u4e0b\u62c9\u5237\u65b0";
    private static final String PULL_UP = "\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a";
    private static final String RELEASE = "\u677e\u5f00\u5237\u65b0";
    private static final String LOADING = "\u6b63\u5728\u52a0\u8f7d...";

    protected final T refreshableView;
    protected final FrameLayout headerLayout;
    protected final FrameLayout footerLayout;
    private final TextView headerText;
    private final TextView footerText;
    private final int threshold;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;
    private int pulling; // 0 none, 1 from start, -1 from end

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A fixed 60dp pull starts a refresh, where the library uses the measured size of the
        // loading layout.
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerText = indicator(context);
        footerText = indicator(context);
        headerLayout = new FrameLayout(context);
        headerLayout.addView(headerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold, Gravity.BOTTOM));
        footerLayout = new FrameLayout(context);
        footerLayout.addView(footerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addLoadingLayouts(headerLayout, footerLayout);
        setLoadingHeight(headerLayout, 0);
        setLoadingHeight(footerLayout, 0);
    }

    private static TextView indicator(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF888888);
        return tv;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view is scrolled to its very start (a pull down may begin). */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view is scrolled to its very end (a pull up may begin). */
    protected abstract boolean isReadyForPullEnd();

    /** Places the loading rows; by default above and below the refreshable view. */
    protected void addLoadingLayouts(FrameLayout header, FrameLayout footer) {
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private static void setLoadingHeight(View layout, int height) {
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        if (lp == null) return;
        lp.height = Math.max(0, height);
        layout.setLayoutParams(lp);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** Shows the top loading row and calls the pull-down listener. */
    public final void setRefreshing(boolean doScroll) {
        // doScroll is ignored: the top row appears at once, with no scroll animation as in the
        // library.
        if (!refreshing) startRefresh(true);
    }

    /** Hides the loading rows; the list can be pulled again. */
    public final void onRefreshComplete() {
        // The rows collapse at once, where the library scrolls them back with an animation.
        refreshing = false;
        pulling = 0;
        setLoadingHeight(headerLayout, 0);
        setLoadingHeight(footerLayout, 0);
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        TextView text = fromStart ? headerText : footerText;
        text.setText(LOADING);
        setLoadingHeight(fromStart ? headerLayout : footerLayout, threshold);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) onRefreshListener2.onPullDownToRefresh(this);
            else onRefreshListener2.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED || mode == Mode.MANUAL_REFRESH_ONLY) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Horizontal movement is not compared, while the library by default needs the
                // vertical move to exceed the horizontal one.
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pulling = 1;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pulling = -1;
                }
                if (pulling != 0) downY = ev.getY();
                return pulling != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0 || refreshing) return super.onTouchEvent(ev);
        int distance = (int) (Math.abs(ev.getY() - downY) / 2);
        boolean fromStart = pulling > 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setLoadingHeight(fromStart ? headerLayout : footerLayout, distance);
                (fromStart ? headerText : footerText).setText(distance >= threshold ? RELEASE : fromStart ? PULL : PULL_UP);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                // Only ACTION_UP starts a refresh here, even with no listener set; the library
                // also refreshes on ACTION_CANCEL, but only when a listener is set.
                if (distance >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh(fromStart);
                } else {
                    setLoadingHeight(fromStart ? headerLayout : footerLayout, 0);
                }
                return true;
        }
        return true;
    }
}
