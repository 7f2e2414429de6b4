package com.evredor.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring. An alpha of 0-255 darkens the colour by that much black; the
 * "ImageView" variants draw the page under a transparent bar and move the given view down by the
 * bar's height instead.
 */
public class StatusBarUtil {

    /** Black laid over a translucent bar by default. */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    /**
     * Tag key marking views already moved down by offset.
     */
    private static final int TAG_KEY_OFFSET = -123;

    private static int darken(int color, int alpha) {
        // An alpha of 0 or less keeps the colour unchanged.
        if (alpha <= 0) {
            return color;
        }
        // e.g. alpha 112: factor 1 - 112/255 ≈ 0.561, so red 200 becomes 112; + 0.5 rounds, and
        // the colour's own alpha is kept.
        float a = 1 - alpha / 255f;
        int r = (int) (Color.red(color) * a + 0.5);
        int g = (int) (Color.green(color) * a + 0.5);
        int b = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Color.alpha(color), r, g, b);
    }

    private static void setRootFits(Activity activity, boolean fits) {
        // The first child of content is the page's layout root.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    private static void setBar(Activity activity, int color, boolean drawUnder) {
        Window window = activity.getWindow();
        // A translucent status flag would override the colour set below;
        // DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Existing flags are read and kept, so an earlier light or dark icon choice survives.
        int flags = decor.getSystemUiVisibility();
        if (drawUnder) {
            // LAYOUT_FULLSCREEN lays the page out under the bar; LAYOUT_STABLE keeps the insets
            // steady as bars show and hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            // Only LAYOUT_FULLSCREEN is cleared; LAYOUT_STABLE stays if set.
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
        // The root fits the system windows only when the page starts below the bar.
        setRootFits(activity, !drawUnder);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        // Solid bar, page laid out below it.
        setBar(activity, darken(color, alpha), false);
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** For swipe-back pages: the same solid colour, darkened by alpha. */
    public static void setColorForSwipeBack(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    public static void setTransparent(Activity activity) {
        setBar(activity, Color.TRANSPARENT, true);
    }

    public static void setTranslucent(Activity activity) {
        // Black at alpha 112 over the page, which is drawn under the bar.
        setBar(activity, Color.argb(DEFAULT_STATUS_BAR_ALPHA, 0, 0, 0), true);
    }

    /** The page goes under a bar of black at alpha; needOffsetView moves down by the bar's height. */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        // Alpha is clamped to 0-255; here it is the bar's own opacity, not a darkening of a
        // colour.
        setBar(activity, Color.argb(Math.max(0, Math.min(255, alpha)), 0, 0, 0), true);
        offset(needOffsetView);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, DEFAULT_STATUS_BAR_ALPHA, needOffsetView);
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        // Alpha 0: a fully transparent bar.
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /** As setTransparentForImageView, for pages whose top view lives in a fragment. */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /** Adds the bar's height to the view's top margin, once per view. */
    private static void offset(View view) {
        // The tag stops repeat calls from adding the bar height again.
        if (view == null || Boolean.TRUE.equals(view.getTag(TAG_KEY_OFFSET))) {
            return;
        }
        // Only margin layout params can move; other views are still tagged, so they are not tried
        // again.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += DensityUtils.getStatusHeight(view.getContext());
            view.setLayoutParams(lp);
        }
        view.setTag(TAG_KEY_OFFSET, true);
    }

    private static void setLightBar(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LIGHT_STATUS_BAR gives dark icons and text; it takes effect from API 23.
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Dark icons and text, for a light bar. */
    public static void darkMode(Activity activity) {
        // Same effect as setLightMode.
        setLightBar(activity, true);
    }

    /** A light bar: dark icons and text. */
    public static void setLightMode(Activity activity) {
        setLightBar(activity, true);
    }

    /** A dark bar: light icons and text. */
    public static void setDarkMode(Activity activity) {
        setLightBar(activity, false);
    }
}
