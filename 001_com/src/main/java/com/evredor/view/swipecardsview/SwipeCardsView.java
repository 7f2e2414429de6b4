/*
 * Card stack view: notifyDatasetChanged inflates up to the adapter's visible count of cards
 * starting at index, each further back one smaller and lower. Touches are intercepted after 20 px
 * of horizontal movement. While the finger moves, the top card follows it and tilts. On release it
 * either counts as a tap, flies out past a third of the width, or springs back. After a fly-out
 * the listener hears onCardVanish, and the stack is rebuilt from the next index, which fires
 * onShow.
 */
package com.evredor.view.swipecardsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stack of cards; the top card is dragged sideways and, when let go past a third of the width,
 * flies out: the listener hears which card left in which direction and which card is shown next.
 */
public class SwipeCardsView extends FrameLayout {

    public enum SlideType {
        LEFT, RIGHT
    }

    public interface CardsSlideListener {
        void onShow(int index);

        void onCardVanish(int index, SlideType slideType);

        /** The top card was tapped without being dragged. */
        void onItemClick(View cardView, int cardPosition);
    }

    private BaseCardAdapter adapter;
    private CardsSlideListener listener;
    /**
     * Adapter position of the card currently on top.
     */
    private int index;
    /**
     * Set in onInterceptTouchEvent on ACTION_DOWN and read by onTouchEvent, so the drag offset is
     * measured from where the touch began.
     */
    private float downX;

    public SwipeCardsView(Context context) {
        this(context, null);
    }

    public SwipeCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardsSlideListener(CardsSlideListener listener) {
        this.listener = listener;
    }

    public void setAdapter(BaseCardAdapter adapter) {
        this.adapter = adapter;
        notifyDatasetChanged(0);
    }

    /** Rebuilds the stack with card index on top. */
    public void notifyDatasetChanged(int index) {
        this.index = index;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // With a count of 10, index 8 and a visible count of 3, this gives 2 cards. An index at or
        // past the count makes it 0 or negative, so no card is added and onShow is not called.
        int visible = Math.min(adapter.getVisibleCardCount(), adapter.getCount() - index);
        // Cards are added from the back, so the card for index, k=0, is added last and ends up
        // drawn on top.
        for (int k = visible - 1; k >= 0; k--) {
            View card = LayoutInflater.from(getContext()).inflate(adapter.getCardLayoutId(), this, false);
            adapter.onBindData(index + k, card);
            // Each step back shrinks a card by 5%; for example, k=2 gives 0.95^2=0.9025.
            float scale = (float) Math.pow(0.95, k);
            card.setScaleX(scale);
            card.setScaleY(scale);
            // Each card further back drops by 12 dp, so the cards behind peek out below the top
            // card.
            card.setTranslationY(k * 12 * getResources().getDisplayMetrics().density);
            addView(card);
        }
        if (visible > 0 && listener != null) {
            listener.onShow(index);
        }
    }

    private View topCard() {
        // The last child is the one on top because it was added last in notifyDatasetChanged.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // Only a horizontal move of more than 20 raw pixels hands the gesture to this view; taps
        // and small moves still reach the cards.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                top.setTranslationX(dx);
                // The tilt is proportional to the drag: dragging a third of the width tilts the
                // card 5 degrees.
                top.setRotation(dx / getWidth() * 15);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final float off = top.getTranslationX();
                // An untouched translation on ACTION_UP counts as a tap, while a cancel at zero
                // offset falls through to the snap-back.
                if (off == 0 && ev.getAction() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onItemClick(top, index);
                    }
                } else if (Math.abs(off) > getWidth() / 3f) {
                    final SlideType type = off < 0 ? SlideType.LEFT : SlideType.RIGHT;
                    // The index is captured before the animation, because notifyDatasetChanged
                    // changes it when the animation ends.
                    final int gone = index;
                    // Moving the card 1.5 widths in the drag direction takes it fully off screen
                    // before the stack is rebuilt.
                    top.animate().translationX(Math.signum(off) * getWidth() * 1.5f).setDuration(200).withEndAction(() -> {
                        if (listener != null) {
                            listener.onCardVanish(gone, type);
                        }
                        // Rebuilding with gone+1 on top replaces every card view, including the
                        // one that just flew out.
                        notifyDatasetChanged(gone + 1);
                    }).start();
                } else {
                    // A drag below the threshold animates the card back to its resting position
                    // and angle.
                    top.animate().translationX(0).rotation(0).setDuration(200).start();
                }
                return true;
            default:
                // Claiming every other action, ACTION_DOWN included, keeps the later moves and the
                // release coming to this view.
                return true;
        }
    }
}
