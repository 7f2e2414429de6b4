/*
 * Shows a full-width banner at the top of the screen that announces a live course and closes
 * itself 5 seconds after show. Tapping the banner opens OfficialCourseLiveActivity for the stored
 * courseCode and uuid, then dismisses it. An upward fling of more than FLIP_DISTANCE pixels
 * dismisses it without opening anything.
 */
package com.evredor.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.live.ui.acitivity.OfficialCourseLiveActivity;
import com.evredor.utils.ClickCheckUtils;

/**
 * 功能描述： 直播的全局提示弹框
 */
public class LiveReminderDialog extends Dialog {

    private Context context;
    private TextView tvTitle;
    private String courseCode,uuid,title;
    private GestureDetector gestureDetector;
    /**
     * Minimum upward travel in pixels for a fling to close the banner, e.g. a fling from y 300 to
     * y 270 moves 30 and closes it, while one ending at y 290 moves 10 and does not.
     */
    private static final float FLIP_DISTANCE = 20;

    public LiveReminderDialog(Context context,String courseCode,String uuid, String title) {
        super(context, R.style.NotifyDialogStyle);
        setContentView(R.layout.layout_live_message);
        Window window = getWindow();
        // getWindow can return null, and then the layout changes are skipped and the dialog keeps
        // its theme's size and position.
        if (window != null){
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.TOP);
        }

        this.context = context;
        this.courseCode = courseCode;
        this.uuid = uuid;
        this.title = title;
        initView();
    }

    private void initView() {
        View llRoot = findViewById(R.id.ll_reminder);
        llRoot.setOnClickListener(v -> {
            if (!ClickCheckUtils.isFastClick(500)) {
                intentToLivePage();
            }
        });
        gestureDetector = new GestureDetector(context, onGestureListener);
        // The listener returns the detector's result. An unhandled touch stays unconsumed, so the
        // view's click listener still gets the tap, while a fling that dismisses returns true.
        llRoot.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));


        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    private void intentToLivePage() {
        // The last argument is passed as false to the activity starter, and the banner closes
        // right after starting it.
        OfficialCourseLiveActivity.newInstance(context,courseCode, uuid,false);
        dismiss();

    }

    @Override
    public void show() {
        super.show();
        // Scheduled in show rather than in the constructor, so the 5000 ms countdown starts when
        // the banner actually appears.
        tvTitle.postDelayed(this::dismiss,5000);
    }
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // 向上滑动关闭
            if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                dismiss();
                return true;
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    };

}
