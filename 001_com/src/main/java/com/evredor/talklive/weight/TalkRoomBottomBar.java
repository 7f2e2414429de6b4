/*
 * Wraps ConstraintLayout for the talk room's bottom bar, adding no behaviour; the three
 * constructors let it be created in code or inflated from XML with attributes and a default style.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class TalkRoomBottomBar extends ConstraintLayout {

    public TalkRoomBottomBar(@NonNull Context context) {
        super(context);
    }

    public TalkRoomBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkRoomBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
