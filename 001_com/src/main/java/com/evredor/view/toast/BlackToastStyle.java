/*
 * Toast look used by four of the six CustomToast helpers. It has the same rounded, partly
 * transparent black box, padding and bold white 14 sp text as the bottom variant. It overrides no
 * gravity or offset, so placement stays with the library's BlackToastStyle.
 */
package com.evredor.view.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.utils.DensityUtil;

public class BlackToastStyle extends  com.hjq.toast.style.BlackToastStyle {
    @Override
    protected Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xb4000000);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics()));
        return drawable;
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
    protected int getTextColor(Context context) {
        return 0xffffffff;
    }

    @Override
    public TextView createView(Context context) {
        // The library builds the TextView first; only its typeface is then replaced with the
        // application's shared bold typeface.
        TextView inflate = super.createView(context);
        inflate.setTypeface(KuyuApplication.boldTypeface);
        return inflate;
    }
}
