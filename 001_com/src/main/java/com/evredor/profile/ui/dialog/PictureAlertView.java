/*
 * Bottom-sheet picker built by hand: it lists the given strings in a ListView and adds the whole
 * overlay straight into the activity's content view. The constructor runs initData, initViews and
 * init in that order. initViews sets gravity to BOTTOM before init loads the matching
 * AlertAnimateUtil animations. show attaches the overlay and plays the in animation. dismiss plays
 * the out animation, removes the overlay on a later frame and notifies the optional
 * OnDismissListener.
 */
package com.evredor.profile.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.profile.ui.adapter.PictureAlertAdapter;
import com.evredor.view.alertview.AlertAnimateUtil;
import com.evredor.view.alertview.OnDismissListener;
import com.evredor.view.alertview.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class PictureAlertView {

    private ViewGroup rootView;
    private ViewGroup contentContainer;
    /**
     * Single params object for contentContainer. setMarginBottom mutates and reapplies this same
     * instance, so its bottom gravity is kept.
     */
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    private Animation inAnim;
    private Animation outAnim;
    private ViewGroup decorView;
    private OnDismissListener onDismissListener;
    private OnItemClickListener onItemClickListener;
    private ArrayList<String> datas = new ArrayList<>();
    private int gravity = Gravity.CENTER;
    /**
     * Set once the out animation starts and cleared when the posted removal runs, so a second
     * dismiss cannot restart the animation.
     */
    private boolean isDismissing;
    private Context context;

    /**
     * context must be an Activity, because initViews casts it to reach the window's content view.
     * A null data array gives an empty list.
     */
    public PictureAlertView(String[] data, Context context,
                            OnItemClickListener mOnItemClickListener) {
        this.context = context;
        this.onItemClickListener = mOnItemClickListener;
        initData(data);
        initViews();
        init();
    }

    protected void initData(String[] data) {
        if (data != null) {
            datas.addAll(Arrays.asList(data));
        }
    }

    protected void initViews() {
        // decorView is assigned inside this call. It is passed only so the inflated root gets
        // layout params, and attachToRoot is false so show can add the root later.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.picture_alert_view,
                decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content), false);

        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        params.gravity = Gravity.BOTTOM;
        contentContainer.setLayoutParams(params);
        gravity = Gravity.BOTTOM;

        initListView();

        TextView viewCancel = (TextView) contentContainer.findViewById(R.id.tvAlertCancel);
        viewCancel.setOnClickListener(v -> dismiss());
    }

    protected void initListView() {
        ListView listView = (ListView) contentContainer.findViewById(R.id.alertButtonListView);
        PictureAlertAdapter adapter = new PictureAlertAdapter(datas);
        listView.setAdapter(adapter);
        // The listener receives the tapped position in datas, then the view dismisses itself, so
        // callers need not close it.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(PictureAlertView.this, position);
            dismiss();
        });
    }

    protected void init() {
        inAnim = getInAnimation();
        outAnim = getOutAnimation();
    }

    private void onAttached(View view) {
        decorView.addView(view);
        contentContainer.startAnimation(inAnim);
    }

    public void show() {
        // Adding a view that already has a parent throws IllegalStateException, so show while
        // already attached does nothing.
        if (isShowing()) {
            return;
        }
        onAttached(rootView);
    }

    public boolean isShowing() {
        // Counts as showing while a view with id out_container sits under decorView, from show
        // until the posted removal runs.
        return decorView.findViewById(R.id.out_container) != null;
    }

    public void dismiss() {
        if (isDismissing) {
            return;
        }
        // cancel has animation
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // remove the view on the next frame, after the animation has finished
                decorView.post(() -> {
                    decorView.removeView(rootView);
                    isDismissing = false;
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(PictureAlertView.this);
                    }
                });
            }
        });
        contentContainer.startAnimation(outAnim);
        isDismissing = true;
    }

    public Animation getInAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(this.gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation getOutAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(this.gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    public PictureAlertView setOnDismissListener(OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
        return this;
    }

    public void removeDismissListener() {
        this.onDismissListener = null;
    }

    public void setMarginBottom(int bottom) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_alert_left_right);
        // Side margins come from margin_alert_left_right, and bottom is in pixels:
        // setMarginBottom(48) lifts the sheet 48 px.
        params.setMargins(margin, 0, margin, bottom);
        contentContainer.setLayoutParams(params);
    }

    public PictureAlertView setCancelable(boolean b) {
        View view = rootView.findViewById(R.id.out_container);
        if (b) {
            view.setOnTouchListener(onCancelableTouchListener);
        } else {
            view.setOnTouchListener(null);
        }
        return this;
    }

    private final View.OnTouchListener onCancelableTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN dismisses. Returning false leaves the event unconsumed, so other
            // handlers still receive it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };
}
