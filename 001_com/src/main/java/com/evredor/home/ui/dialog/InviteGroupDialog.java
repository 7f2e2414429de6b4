/*
 * Bottom-anchored dialog that loads the group QR code image from HomePageShareInfo with Glide. The
 * dialog acts as its own Glide RequestListener, so load results route through onLoadCompleted and
 * onLoadFailed. These, with onStartLoading, switch between spinner, image and retry. A plain tap
 * on the image saves the loaded bitmap to the media store. A long press first checks storage
 * permission, then saves, requests the permission, or opens a settings prompt. The complete button
 * copies getWxNumber() to the clipboard and closes the dialog.
 */
package com.evredor.home.ui.dialog;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.HomePageShareInfo;
import com.evredor.databinding.DialogInviteGroupBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.mentionviews.TextCommonUtils;
import com.evredor.view.toast.CustomToast;

public class InviteGroupDialog extends Dialog implements View.OnClickListener, RequestListener<Drawable> {

    /**
     * Field initializers run after the Dialog super constructor returns, so getLayoutInflater()
     * already has a context here. The constructor then uses this root as the content view.
     */
    private DialogInviteGroupBinding binding = DialogInviteGroupBinding.inflate(getLayoutInflater());
    private HomePageShareInfo info;
    private ObjectAnimator loadingAnim;
    /**
     * The permission methods cast this to Activity, so the long-press path needs the dialog to be
     * built with an Activity context.
     */
    private Context context;

    public InviteGroupDialog(@NonNull Context context, HomePageShareInfo info) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Returning here skips the assignments below: context and info stay null, no listeners are
        // wired and no load starts.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_fragment_anim);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.info = info;
        // initAnim must run before loadingImage, because onStartLoading starts loadingAnim, which
        // would otherwise still be null.
        initView();
        initAnim();
        loadingImage();
    }

    private void initView() {
        binding.tvContent.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvComplete.setTypeface(KuyuApplication.normalTypeface);
        binding.imgClose.setOnClickListener(this);
        binding.imgCover.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        binding.imgCover.setOnLongClickListener(v -> {
            checkPermission();
            return true;
        });
    }

    private void initAnim(){
        // Rotation runs from 0 to 359 degrees, so the last frame differs from the first when the
        // loop restarts. A repeat count of -1 (ValueAnimator.INFINITE) keeps it spinning until
        // cancel() is called.
        loadingAnim = ObjectAnimator.ofFloat(binding.imgLoading, "rotation", 0, 359);
        loadingAnim.setDuration(1000);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loadingAnim.setRepeatCount(-1);
    }

    private void loadingImage() {
        onStartLoading();
        // The listener methods return false, so after this dialog updates its views Glide still
        // applies the result to imgCover as usual.
        Glide.with(context).load(info.getWxGroupQrCode())
                .listener(this)
                .into(binding.imgCover);
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.tvComplete:
                TextCommonUtils.copyContentToClipboard(info.getWxNumber(), context);
                dismiss();
                break;
            // A plain tap saves without the permission check that the long press performs.
            // imgCover is visible, and so tappable, only after onLoadCompleted.
            case R.id.imgCover:
                saveImage();
                break;
            case R.id.tvRetry:
                // Retry restarts the full cycle: the spinner shows again, the cover hides and the
                // same URL is requested again.
                loadingImage();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The spinner repeats without end, so it is cancelled on detach. The isRunning check makes
        // this do nothing when loading has already finished.
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.cancel();
        }
    }

    /**
     * 检测是否有存储权限
     */
    public void checkPermission() {
        if (PermissionManager.hasStoragePermission(context)) {
            saveImage();
        } else {
            requestPermissions();
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Android shows no system prompt for a permanently denied permission, so the user gets a
        // dialog that points to app settings instead.
        if (EasyPermissions.permissionPermanentlyDenied((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showNoPermissionDialog();
        } else {
            // The grant or denial result is delivered to the host Activity under
            // STORAGE_REQUEST_CODE, not to this dialog.
            EasyPermissions.requestPermissions((Activity) context,
                    context.getResources().getString(R.string.permission_storage_and_microphone),
                    PermissionConstants.STORAGE_REQUEST_CODE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    /**
     * 显示无权限弹框
     */
    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder((Activity) context)
                .setPositiveButton(R.string.setting_now)
                .setRationale(String.format(context.getResources().getString(R.string.system_xx_permission_tip),
                        context.getResources().getString(R.string.permission_storage)))
                .build().show();
    }

    /**
     * 保存图片
     */
    public void saveImage() {

        try {
            // If imgCover holds no drawable, or a drawable that is not a BitmapDrawable, the cast
            // or getBitmap throws. The catch below then shows the save-failed toast.
            BitmapDrawable drawable = (BitmapDrawable) binding.imgCover.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bitmap, String.valueOf(System.currentTimeMillis()), "");
            CustomToast.showBottomToast(context.getResources().getString(R.string.picture_saved));
        } catch (Exception e) {
            CustomToast.showBottomToast(context.getResources().getString(R.string.save_failed));
            e.printStackTrace();
        }


    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadFailed();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onLoadCompleted();
        return false;
    }

    /**
     * In each of the three states (loading, failed, completed) exactly one of the spinner, the
     * cover and the retry view is visible.
     */
    private void onStartLoading() {
        binding.tvRetry.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.INVISIBLE);
        binding.imgLoading.setVisibility(View.VISIBLE);
        loadingAnim.start();
    }

    private void onLoadFailed() {
        loadingAnim.cancel();
        binding.imgLoading.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.INVISIBLE);
        binding.tvRetry.setVisibility(View.VISIBLE);
    }

    private void onLoadCompleted() {
        loadingAnim.cancel();
        binding.imgLoading.setVisibility(View.INVISIBLE);
        binding.tvRetry.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.VISIBLE);
    }
}
