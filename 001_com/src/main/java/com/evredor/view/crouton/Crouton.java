/*
 * Builds the notice as a TextView in show, pins it across the top of the activity's content view,
 * and schedules hide after the style's duration. A static list tracks the croutons that show has
 * added, so cancelAllCroutons can take every one down early. hide removes the view, tells the
 * lifecycle callback and drops the crouton from the list.
 */
package com.evredor.view.crouton;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A short notice that drops in at the top of an activity's content and removes itself after the
 * style's duration.
 */
public class Crouton {

    /**
     * Shared by all activities; entries leave it only through hide.
     */
    private static final List<Crouton> SHOWING = new ArrayList<>();

    private final Activity activity;
    private final CharSequence text;
    private final Style style;
    private TextView view;
    private LifecycleCallback lifecycleCallback;

    private Crouton(Activity activity, CharSequence text, Style style) {
        this.activity = activity;
        this.text = text;
        this.style = style;
    }

    public static Crouton makeText(Activity activity, CharSequence text, Style style) {
        return new Crouton(activity, text, style);
    }

    public static Crouton makeText(Activity activity, int textResourceId, Style style) {
        return makeText(activity, activity.getString(textResourceId), style);
    }

    public Crouton setLifecycleCallback(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
        return this;
    }

    public void show() {
        // A missing or finishing activity gets nothing: no view, no callback and no scheduled
        // hide.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        float dp = activity.getResources().getDisplayMetrics().density;
        view = new TextView(activity);
        view.setText(text);
        view.setTextColor(style.textColor);
        view.setBackgroundColor(style.backgroundColor);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * dp);
        view.setPadding(pad, pad, pad, pad);
        // Full width and wrapped height, with TOP gravity placing it at the top of the content
        // frame.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        SHOWING.add(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onDisplayed();
        }
        view.postDelayed(this::hide, style.durationMillis);
    }

    public void hide() {
        // The parent check makes a second hide, such as the timer firing after cancelAllCroutons,
        // skip the view removal and the callback.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
            if (lifecycleCallback != null) {
                lifecycleCallback.onRemoved();
            }
        }
        SHOWING.remove(this);
    }

    /** Removes every crouton still on screen. */
    public static void cancelAllCroutons() {
        // Loops over a copy because each hide removes itself from SHOWING while the loop runs.
        for (Crouton crouton : new ArrayList<>(SHOWING)) {
            crouton.hide();
        }
    }
}
