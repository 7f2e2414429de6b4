/*
 * Replaces the base toast style's text colour, background and vertical padding; the base
 * createView reads these through the overridden getters, and the other settings stay as the base
 * class sets them.
 */
package com.evredor.view.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

public class BlackToast2Style extends com.hjq.toast.style.BlackToastStyle {

  @Override
  protected int getTextColor(Context context) {
    return 0xFFFFFFFF;
  }

  @Override
  protected Drawable getBackgroundDrawable(Context context) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(0xB320203C);
    // The 65 dp is converted to pixels for the current screen.
    drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, context.getResources().getDisplayMetrics()));
    return drawable;
  }

  @Override
  protected int getVerticalPadding(Context context) {
    // These are raw pixels, not dp, so the size varies by screen; createView uses it for both top
    // and bottom padding.
    return 60;
  }
}
