/*
 * Toast look shown near the bottom of the screen: a partly transparent black rounded box with bold
 * white 14 sp text, lifted 100 dp above the bottom edge. Each override replaces one value that the
 * library's BlackToastStyle would otherwise supply.
 */
package com.evredor.view.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.utils.DensityUtil;

/**
 * 底部弹框
 */

public class BlackBottomToastStyle extends com.hjq.toast.style.BlackToastStyle {
    @Override
    protected Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xb4000000);
        // The 15 dp radius is converted to pixels with the context's display metrics rather than
        // through DensityUtil.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics()));
        return drawable;
    }
    @Override
    public TextView createView(Context context) {
        TextView inflate = super.createView(context);
        inflate.setTypeface(KuyuApplication.boldTypeface);
        return inflate;
    }

    @Override
    public int getYOffset() {
        return DensityUtil.dp2px(100);
    }

    @Override
    protected int getVerticalPadding(Context context) {
        return DensityUtil.dp2px(14);
    }

    @Override
    protected int getHorizontalPadding(Context context) {
        return  DensityUtil.dp2px(26);
    }

    @Override
    protected float getTextSize(Context context) {
        return DensityUtil.sp2px(14);
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getTextColor(Context context) {
        return 0xffffffff;
    }
}
