/*
 * Turns sideways drags on rows into sliding a SwipeRow open or shut, leaving vertical scrolling
 * and taps to the ListView. A down event records the start point and the swipeable row under it;
 * once a move goes further sideways than the touch slop and than it goes vertically,
 * onInterceptTouchEvent takes the gesture and onTouchEvent drags the row, and on release the row
 * snaps open or shut. openRow holds the one open row and is closed when a touch starts on another
 * row. setAdapter wraps the caller's adapter in SwipeMenuAdapter, which calls back into newMenu,
 * menuCreator and onMenuClick.
 */
package com.evredor.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose rows slide left to reveal menu buttons (made by the SwipeMenuCreator). A tap on a
 * button reports the row, the menu and the button index; the row closes unless the listener
 * returns true.
 */
public class SwipeMenuListView extends ListView {

    SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private SwipeMenuAdapter.SwipeRow touchRow;
    private SwipeMenuAdapter.SwipeRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Smallest movement in pixels that counts as a drag on this device.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    /** Menu of one row; subclasses can use their own SwipeMenu type. */
    protected SwipeMenu newMenu(Context context, int viewType) {
        return new SwipeMenu(context, viewType);
    }

    /** Returns true when the row should stay open. */
    protected boolean onMenuClick(int position, SwipeMenu menu, int index) {
        // With no listener this returns false, so the row closes after the tap.
        return onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(position, menu, index);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
    }

    /**
     * When a row's menu is open and this touch starts outside that row, closes the menu and
     * returns true so the caller can swallow the touch.
     */
    public boolean isShouldClose(MotionEvent ev) {
        // Acts only on down events while a row is actually shifted open.
        if (ev.getAction() != MotionEvent.ACTION_DOWN || openRow == null || !openRow.isOpen()) {
            return false;
        }
        int[] loc = new int[2];
        openRow.getLocationOnScreen(loc);
        float y = ev.getRawY();
        // Only the vertical band of the open row is checked against raw screen y, so a touch
        // anywhere across the row's height leaves it open.
        if (y >= loc[1] && y <= loc[1] + openRow.getHeight()) {
            return false;
        }
        openRow.close();
        openRow = null;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recording the start here means the point is known even when a child of the row takes the
        // down event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // Taking a sideways move cancels the touch for the row's children and sends the rest
            // of the gesture to onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        // Child indexes count from the first visible row, so the adapter position is shifted by
        // getFirstVisiblePosition.
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchRow = child instanceof SwipeMenuAdapter.SwipeRow && ((SwipeMenuAdapter.SwipeRow) child).swipeEnabled
                ? (SwipeMenuAdapter.SwipeRow) child : null;
        // A touch on any other row, or on no row, closes the open one; a second call for the same
        // down event gives the same result.
        if (openRow != null && openRow != touchRow) {
            openRow.close();
            openRow = null;
        }
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // With a slop of 16 px, a move of dx 30 and dy 10 is a swipe, while dx 30 and dy 40 is
        // not.
        return touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, swiping stays on for the whole gesture even if the finger later moves
                // vertically.
                if (swiping || isHorizontalSwipe(ev)) {
                    swiping = true;
                    // Dragging the row that is already open starts from its open position: with a
                    // 300 px menu, a 100 px drag right gives -200.
                    float base = touchRow == openRow ? -touchRow.menuWidth() : 0;
                    touchRow.setOffset(base + ev.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Snaps open past half the menu width: with 300 px, an offset of -180 opens
                    // (180 > 150) and -120 closes.
                    if (-touchRow.offset() > touchRow.menuWidth() / 2f) {
                        touchRow.open();
                        openRow = touchRow;
                    } else {
                        touchRow.close();
                        openRow = null;
                    }
                    // The list is sent a cancel instead of this event, so it ends its own handling
                    // without taking the swipe as a release on the row.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
