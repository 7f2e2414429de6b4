// Stand-in for yangl swipeback (com.yangl.swipeback.ui): an activity whose page can be dragged down (from the top) to close it.
package com.yangl.swipeback.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class VerticalSwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeLayout = new SwipeBackLayout(this);
        swipeLayout.setSwipeOrientation(SwipeBackLayout.FROM_TOP);
    }

    /** Moves the window's content into the swipe layout once the content exists. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (swipeLayout.getParent() != null) return;
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        if (decor.getChildCount() == 0) return;
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View content = decor.getChildAt(0);
        decor.removeView(content);
        swipeLayout.addView(content);
        decor.addView(swipeLayout);
    }

    public SwipeBackLayout getSwipeLayout() {
        return swipeLayout;
    }
}
