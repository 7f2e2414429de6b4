/*
 * Contract for a card-pager adapter that exposes a base elevation, a card count, and the card and
 * record-play views at each position.
 */
package com.evredor.kid.ui.adapter;

import androidx.cardview.widget.CardView;

import com.evredor.view.RecordLinePlayView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();
    //获取指定位置的CardView
    CardView getCardViewAt(int position);

    int getCount();

    RecordLinePlayView getPlayViewAt(int position);
}
