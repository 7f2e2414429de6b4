/*
 * Drives the card effect from scroll callbacks rather than from transformPage, which is left
 * empty. The constructor registers this object on the pager. onPageScrolled then receives the left
 * page's index and the offset toward the next page. It gives the left card fraction 1 - offset and
 * the right card fraction offset.
 */
package com.evredor.view.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.evredor.kid.ui.adapter.CardAdapter;

/**
 * Card pager effect: while swiping, the card coming to the centre rises (elevation up to
 * MAX_ELEVATION_FACTOR times the base) and, with scaling enabled, grows to 1.1x; the card leaving
 * goes back down.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private final CardAdapter adapter;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float base = adapter.getBaseElevation();
        apply(adapter.getCardViewAt(position), 1 - positionOffset, base);
        // The last page has no right-hand neighbour.
        if (position + 1 < adapter.getCount()) {
            apply(adapter.getCardViewAt(position + 1), positionOffset, base);
        }
    }

    private void apply(CardView card, float fraction, float base) {
        // The adapter may not have a card for this position yet.
        if (card == null) {
            return;
        }
        if (scalingEnabled) {
            float scale = 1 + 0.1f * fraction;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
        // Elevation runs from base at fraction 0 to MAX_ELEVATION_FACTOR times base at fraction 1.
        // Scale runs from 1 to 1.1, so offset 0.5 gives both cards 1.05.
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * fraction);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
    }
}
