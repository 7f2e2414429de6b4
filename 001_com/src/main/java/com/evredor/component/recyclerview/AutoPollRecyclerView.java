/*
 * Scrolls the list forward by one item every four seconds with a Runnable that posts itself again
 * after each step. The two flags hold the shared state: running says a step is queued, and canRun
 * says polling is allowed at all. start() queues the first step, stop() removes the pending one,
 * and touch handling pauses polling on press and resumes it on release. Each step casts the layout
 * manager to LinearLayoutManager, so the view needs that manager set before polling starts.
 */
package com.evredor.component.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView{

    /**
     * Delay in milliseconds, used both before the first step and between later steps.
     */
    private static final long TIME_AUTO_POLL = 4000;

    private boolean running; //标示是否正在自动轮询
    private boolean canRun; //标示是否可以自动轮询,可在不需要的是否置false

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    AutoPollTask autoPollTask = new AutoPollTask(this);

    /**
     * Calling stop() first removes any pending task, so two starts in a row still leave only one
     * task queued.
     */
    public void start() {
        //如果正在运行，先停止
        if (running) {
            stop();
        }
        //然后重新开始
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * canRun stays true here, so after stop() a later touch release (UP, CANCEL or OUTSIDE) starts
     * polling again.
     */
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按住Item停止自动轮询
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                //离开Item开始自动轮询
                if (canRun) {
                    start();
                }
                break;
        }
        // Touches are still passed to RecyclerView, so manual scrolling keeps working while
        // polling is paused.
        return super.onTouchEvent(e);
    }

    /**
     * Holds the view only weakly, so a queued task does not keep the view alive; once the view is
     * gone or either flag is false, the task stops posting itself.
     */
    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                // The target is the first visible position plus one; then the task reposts itself,
                // which keeps the loop going.
                recyclerView.smoothScrollToPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
