/*
 * Builds a bottom-anchored dialog that shows two text values supplied by the caller, each with a
 * copy button. A copy tap places that value on the clipboard, then slides and fades in a toast
 * label, which stays for two seconds and fades back out. The constructor inflates the layout,
 * sizes the window and finds the views, so setWechatName and setVerify can be called at any time
 * after construction.
 */
package com.evredor.course.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.utils.ClickCheckUtils;

public class LiveClassDialog extends Dialog implements View.OnClickListener{

    private TextView tvToast;
    private TextView tvCopyWechat;
    private TextView tvCopyVerify;
    private TextView tvWechat;
    private TextView tvVerify;
    private Context context;
    private String wechatName = "";
    private String verify = "";

    /**
     * width and height are written into the window layout params; the short constructor passes -1
     * and -2, the values of MATCH_PARENT and WRAP_CONTENT.
     */
    public LiveClassDialog(Context context, int layoutRes,int themeResId ,int width, int height){
        super(context, themeResId);
        this.context = context;
        setContentView(layoutRes);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public LiveClassDialog(Context context) {
        this(context, R.layout.dialog_live_class,R.style.dialog_alpha, -1, -2);
        this.context = context;
    }

    private void initView() {
        tvToast = findViewById(R.id.tv_toast);
        tvCopyWechat = findViewById(R.id.tv_copy_wechat);
        tvCopyWechat.setOnClickListener(this);
        tvCopyVerify = findViewById(R.id.tv_copy_verify);
        tvCopyVerify.setOnClickListener(this);
        tvWechat = findViewById(R.id.tv_wechat);
        tvVerify = findViewById(R.id.tv_verify);
    }

    /**
     * Keeps the value for later copying and also shows it in its text view.
     */
    public void setWechatName(String wechatName){
        this.wechatName = wechatName;
        tvWechat.setText(wechatName);
    }

    public void setVerify(String verify){
        this.verify = verify;
        tvVerify.setText(verify);
    }

    @Override
    public void show() {
        // The window animation and bottom gravity are set on every show, before the window is
        // displayed.
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, so one tap cannot stack several toast animations.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_copy_wechat:
                copyContent(wechatName);
                showToast();
                break;
            case R.id.tv_copy_verify:
                copyContent(verify);
                showToast();
                break;
        }
    }

    public void copyContent(String content) {
        // The clipboard service is cast to android.text.ClipboardManager, whose setText replaces
        // whatever text the clipboard held.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
    }

    private void showToast() {
        tvToast.setVisibility(View.VISIBLE);
        // The label fades from 0 to 1 alpha and rises from 100 px below its place over 400 ms, and
        // the overshoot interpolator makes it bounce past its place before settling.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(tvToast, "alpha", 0f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvToast, "translationY", 100f, 0);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(400);
        set.playTogether(animator1, animator2);
        set.start();
        // When the show animation ends it starts hideToast, so each copy runs the chain show,
        // two-second pause, then hide.
        set.addListener(new AnimatorEndListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                hideToast();
            }
        });
    }

    private void hideToast() {
        // Reverses the show animation: alpha goes from 1 to 0 and the label drops back 100 px.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(tvToast, "alpha", 1f, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvToast, "translationY", 0, 100f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);
        set.playTogether(animator1, animator2);
        // The delay is set before start() so the toast stays visible 2000 ms before it fades out.
        set.setStartDelay(2000);
        set.start();
        set.addListener(new AnimatorEndListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade the label is set to GONE so it no longer takes up layout space.
                tvToast.setVisibility(View.GONE);
            }
        });
    }

}
