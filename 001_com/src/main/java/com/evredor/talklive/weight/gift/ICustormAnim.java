/*
 * Contract for building the start, combo and end AnimatorSets that animate a gift view inside a
 * GiftFrameLayout.
 */
package com.evredor.talklive.weight.gift;

import android.animation.AnimatorSet;
import android.view.View;

public interface ICustormAnim {
    AnimatorSet startAnim(GiftFrameLayout layout, View giftView);
    AnimatorSet comboAnim(GiftFrameLayout layout, View giftView, boolean isBig);
    AnimatorSet endAnim(GiftFrameLayout layout, View giftView);
}
