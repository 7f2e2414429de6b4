package com.evredor.view.swipecardsview;

import android.view.View;

/**
 * Cards of a SwipeCardsView: how many, their layout, how many are stacked visibly, and binding.
 */
public abstract class BaseCardAdapter {

    public abstract int getCount();

    public abstract int getCardLayoutId();

    /**
     * position is the card's index in the adapter. cardview is a freshly inflated getCardLayoutId
     * view.
     */
    public abstract void onBindData(int position, View cardview);

    /** Cards stacked on screen at once (3 by default). */
    public int getVisibleCardCount() {
        return 3;
    }
}
