/*
 * Larger toast look used by CustomToast.showNewBlackToast: a darker black box with 16 dp corners,
 * 14 dp vertical and 16 dp horizontal padding, and white 16 sp text. Unlike the other two styles
 * it keeps the library's default typeface, since createView is not overridden.
 */
package com.evredor.view.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.evredor.utils.DensityUtil;

public class NewBlackToastStyle extends com.hjq.toast.style.BlackToastStyle {
    @Override
    protected Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xcc000000);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));
        return drawable;
    }

    @Override
    protected int getVerticalPadding(Context context) {
        return DensityUtil.dp2px(14);
    }

    @Override
    protected int getHorizontalPadding(Context context) {
        return  DensityUtil.dp2px(16);
    }

    @Override
    protected float getTextSize(Context context) {
        return DensityUtil.sp2px(16);
    }

    @Override
    protected int getTextColor(Context context) {
        return 0xffffffff;
    }
}
