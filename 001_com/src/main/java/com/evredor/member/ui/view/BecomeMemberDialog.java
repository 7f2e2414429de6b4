/*
 * Shows a full-width dialog that can't be cancelled and that loads a remote image with Glide,
 * spinning a loading icon until Glide reports the outcome through this object's RequestListener
 * callbacks. On failure a retry control runs the load again, and on success the image is shown.
 * Tapping the complete button or long-pressing the image checks storage permission and then either
 * saves the shown bitmap to the media store or asks for permission, with an app-settings prompt
 * once it is permanently denied. The permission paths cast the context to Activity, so the dialog
 * must be built with one.
 */
package com.evredor.member.ui.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evredor.R;
import com.evredor.databinding.DialogBecomeMemberBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.toast.CustomToast;

public class BecomeMemberDialog extends Dialog implements View.OnClickListener , RequestListener<Drawable> {

    /**
     * Field initializers run after the Dialog super constructor, so getLayoutInflater is usable
     * here before the constructor body sets the content view.
     */
    private DialogBecomeMemberBinding binding = DialogBecomeMemberBinding.inflate(getLayoutInflater());

    private Context context;
    private ObjectAnimator loadingAnim;

    public BecomeMemberDialog(@NonNull Context context) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());
        Window window = getWindow();
        // With no window the constructor stops here, so the context, listeners, animation and
        // first load are not set up.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        this.context = context;
        // Back press and outside taps are both ignored, so the close icon is the way to dismiss
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
        initAnim();
        loadingImage();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        // Returning true consumes the long press, so no click is delivered after it.
        binding.imgCover.setOnLongClickListener(view -> {
            checkPermission();
            return true;
        });
    }

    private void initAnim() {
        // One turn per second, repeated without end on a linear curve, so the spin speed stays
        // constant across repeats.
        loadingAnim = ObjectAnimator.ofFloat(binding.imgLoading, "rotation",
                new float[]{0.0F, 359.0F});
        loadingAnim.setDuration(1000);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loadingAnim.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Resets to the loading state, showing only the spinner. It is run from the constructor and
     * again on each retry.
     */
    private void loadingImage() {
        binding.tvRetry.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.INVISIBLE);
        binding.imgLoading.setVisibility(View.VISIBLE);

        loadingAnim.start();

        // The current time as a query parameter gives each load a distinct URL, so a retry is not
        // served an earlier cached result under the same key.
        String url = new StringBuilder("https://mobile-static.vendor.example/product/goumai.jpg")
                .append("?t=")
                .append(System.currentTimeMillis())
                .toString();

        Glide.with(context)
                .load(url)
                .listener(this)
                .into(binding.imgCover);
    }


    @Override
    public void onClick(View v) {
        // Clicks that ClickCheckUtils.isFastClick flags within its 500 interval are dropped.
        if(ClickCheckUtils.isFastClick(500)) return;

        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;

            case R.id.tvComplete:
                checkPermission();
                break;

            case R.id.tvRetry:
                loadingImage();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The rotation repeats forever, so it is cancelled here to stop it running after the
        // dialog leaves the window.
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.cancel();
        }
    }

    public void checkPermission() {
        if (PermissionManager.hasStoragePermission(context)) {
            saveImage();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // The cast throws if the context is not an Activity.
        if (EasyPermissions.permissionPermanentlyDenied((Activity)context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showNoPermissionDialog();
            return;
        }
        String rationale = context.getResources().getString(R.string.permission_storage_and_microphone);
        EasyPermissions.requestPermissions((Activity)context, rationale,
                103, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 权限未开启弹窗提示
     */
    private void showNoPermissionDialog() {
        AppSettingsDialog dialog = new AppSettingsDialog.Builder((Activity)context)
                .setPositiveButton(R.string.setting_now)
                .setRationale(String.format(
                        context.getResources().getString(R.string.system_xx_permission_tip),
                        context.getResources().getString(R.string.permission_storage))
                )
                .build();
        dialog.show();
    }


    public void saveImage() {
        try {
            // If no image has loaded or the drawable is not a BitmapDrawable, the cast or
            // getBitmap fails and the catch shows the save-failed toast. The current time in
            // milliseconds is used as the image title.
            BitmapDrawable drawable = (BitmapDrawable) binding.imgCover.getDrawable();
            MediaStore.Images.Media.insertImage(context.getContentResolver(), drawable.getBitmap(),
                    String.valueOf(System.currentTimeMillis()), "");
            CustomToast.showBottomToast(context.getResources().getString(R.string.picture_saved));
        } catch (Exception exception) {
            CustomToast.showBottomToast(context.getResources().getString(R.string.save_failed));
            exception.printStackTrace();
        }
    }


    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loadingAnim.cancel();
        binding.imgLoading.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.INVISIBLE);
        binding.tvRetry.setVisibility(View.VISIBLE);
        // Returning false leaves Glide to finish its normal failure handling for the target after
        // the retry control is shown.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loadingAnim.cancel();
        binding.imgLoading.setVisibility(View.INVISIBLE);
        binding.tvRetry.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.VISIBLE);
        // Returning false lets Glide set the drawable into imgCover itself.
        return false;
    }

}
