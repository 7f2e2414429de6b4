package com.evredor.activity.download;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the chapter list: the default add/remove/move animations, without the
 * cross-fade on item changes so a chapter row updating its progress does not flash.
 */
public class MyMainItemAnimation extends DefaultItemAnimator {

    public MyMainItemAnimation() {
        // With change animations off, notifyItemChanged rebinds the row in place.
        setSupportsChangeAnimations(false);
    }
}
