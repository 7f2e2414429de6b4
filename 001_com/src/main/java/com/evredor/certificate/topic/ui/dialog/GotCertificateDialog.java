/*
 * Shows a full-width, centred celebration dialog that the user cannot cancel by touch or back.
 * While it is open, the background image turns once and the certificate image grows from nothing
 * to full size. The dialog closes itself when the rotation ends, so the caller only needs to show
 * it.
 */
package com.evredor.certificate.topic.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.evredor.R;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.databinding.DialogGotCertificateBinding;

public class GotCertificateDialog extends Dialog {
    private DialogGotCertificateBinding binding;
    private Context context;

    public GotCertificateDialog(@NonNull Context context) {
        super(context, R.style.dialog_alpha);
        binding = DialogGotCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window win = getWindow();
        // With no window the constructor returns early, so the size, gravity, non-cancelable flags
        // and both animations are all skipped.
        if (win == null) {
            return;
        }

        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);

        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    /**
     * Both animations start together here, at construction, so they are already running once show
     * is called.
     */
    private void initView() {
        initBackgroundAnim();
        initCertificateAnim();
    }

    private void initBackgroundAnim() {
        // One full turn of the background image over 3000 ms; this timer alone sets how long the
        // dialog stays on screen.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.imgBackground, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        objectAnimator.start();
        // The listener is added just after start, but the end callback still fires because the
        // animation finishes later.
        objectAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
    }

    private void initCertificateAnim() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Both axes scale from 0 to 1 with a linear interpolator, so the certificate grows evenly
        // from its centre point.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.imgCertificate, "scaleX", 0, 1);
        animatorX.setInterpolator(new LinearInterpolator());

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.imgCertificate, "scaleY", 0, 1);
        animatorY.setInterpolator(new LinearInterpolator());

        animatorSet.playTogether(animatorX, animatorY);
        // Growing takes 400 ms, well inside the 3000 ms rotation, so it always completes before
        // the dialog closes.
        animatorSet.setDuration(400);
        animatorSet.start();
    }
}
