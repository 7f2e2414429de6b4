// Stand-in for pickerview (com.bigkoo.pickerview): the settings a picker builder collects.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean dialog;
    public boolean outSideCancelable = true;
    public int textSizeContent = 18;
    public Typeface typeface = Typeface.MONOSPACE;
    public float lineSpacingMultiplier = 1.6f;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int itemsVisibleCount = 9;
    public boolean cyclic;
    public boolean alphaGradient;
    public boolean centerLabel = true;
    public boolean restoreItem;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2"};

    /**
     * Unlike the library, whose constructor takes the picker type and points layoutRes at its own
     * layout, this one takes the context and leaves layoutRes at 0.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
