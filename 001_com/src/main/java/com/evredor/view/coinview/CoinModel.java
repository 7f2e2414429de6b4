/*
 * Holds a view together with an integer position, both public and set by the constructor.
 */
package com.evredor.view.coinview;

import android.view.View;

/**
 * @desc: coin view, 主要为了封装动画开启的条件
 */
public class CoinModel {
    public View coinView;
    public int position;

    public CoinModel(View coinView, int position) {
        this.coinView = coinView;
        this.position = position;
    }
}
