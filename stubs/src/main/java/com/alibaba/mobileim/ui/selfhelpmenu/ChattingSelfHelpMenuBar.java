// Stand-in for Alibaba OpenIM's ChattingSelfHelpMenuBar: a bar of menu entries that slides in.
package com.alibaba.mobileim.ui.selfhelpmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChattingSelfHelpMenuBar extends LinearLayout {
    public interface OnAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private static final long DURATION = 300;
    private OnAnimationListener listener;
    private List<ChattingSelfHelpMenu> menus = new ArrayList<>();

    public ChattingSelfHelpMenuBar(Context context) {
        super(context);
    }

    public ChattingSelfHelpMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getDuration() {
        return DURATION;
    }

    public OnAnimationListener getOnAnimationListener() {
        return listener;
    }

    public void setOnAnimationListener(OnAnimationListener l) {
        listener = l;
    }

    public void setMenuArrayList(List<ChattingSelfHelpMenu> list) {
        menus = list == null ? new ArrayList<>() : list;
        removeAllViews();
        for (ChattingSelfHelpMenu m : menus) {
            TextView t = new TextView(getContext());
            t.setText(m.getItem() == null ? "" : m.getItem().getName());
            addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        setTranslationY(getHeight());
        if (listener != null) listener.onAnimationStart();
        animate().translationY(0).setDuration(DURATION).withEndAction(() -> {
            if (listener != null) listener.onAnimationEnd();
        }).start();
    }
}
