/*
 * Wraps two WheelViews found by id in the given view: the hour wheel offers 0 to 23 and the minute
 * wheel 0 to 59. Each styling setter applies the same value to both wheels. setDetailTime parses a
 * string into wheel positions and getDetailTime formats the positions back, so a time written and
 * read back comes out zero-padded.
 */
package com.evredor.course.ui.view.remindTime;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;
import com.evredor.R;

import java.util.Locale;

/**
 * Hour and minute wheels (ids hour and min inside the given view) for the daily reminder time,
 * read and written as "HH:mm".
 */
public class SelectTimeEntity {

    private final WheelView wvHour;
    private final WheelView wvMinute;

    public SelectTimeEntity(View view, int gravity, int textSize) {
        // Gravity is applied only when the container is a LinearLayout; other views are left as
        // they are.
        if (view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(gravity);
        }
        wvHour = view.findViewById(R.id.hour);
        wvMinute = view.findViewById(R.id.min);
        // Both adapters start at 0, so a wheel's position equals its hour or minute value, which
        // both setDetailTime and getDetailTime rely on.
        wvHour.setAdapter(new NumericWheelAdapter(0, 23));
        wvMinute.setAdapter(new NumericWheelAdapter(0, 59));
        wvHour.setTextSize(textSize);
        wvMinute.setTextSize(textSize);
    }

    public void setItemsVisible(int count) {
        wvHour.setItemsVisibleCount(count);
        wvMinute.setItemsVisibleCount(count);
    }

    public void setCyclic(boolean cyclic) {
        wvHour.setCyclic(cyclic);
        wvMinute.setCyclic(cyclic);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        wvHour.setLineSpacingMultiplier(multiplier);
        wvMinute.setLineSpacingMultiplier(multiplier);
    }

    /**
     * An empty or malformed time leaves the wheels where they are.
     */
    public void setDetailTime(String time) {
        if (TextUtils.isEmpty(time)) return;
        // Example: "7:05" splits into 7 and 05 and selects positions 7 and 5; getDetailTime then
        // returns "07:05".
        String[] parts = time.split(":");
        // Any parts beyond two, such as the seconds in "08:30:15", are ignored.
        if (parts.length < 2) return;
        // A non-numeric part is caught and ignored; if only the minute part fails, the hour wheel
        // has already moved.
        try {
            wvHour.setCurrentItem(Integer.parseInt(parts[0].trim()));
            wvMinute.setCurrentItem(Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException ignored) {
        }
    }

    public String getDetailTime() {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%02d:%02d", wvHour.getCurrentItem(), wvMinute.getCurrentItem());
    }
}
