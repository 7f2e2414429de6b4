/*
 * Shows a modal invite dialog. It fetches the current user's invite data, loads the QR code image
 * into the cover view, and lets the user copy the invite code or save the image to the gallery.
 * Construction starts the request at once. onStartLoading shows a spinning indicator, the API
 * callback stores the result and passes the QR URL to Glide, and this class, as Glide's listener,
 * switches the views to the loaded or retry state. The retry button runs the same path again.
 * inviteInfo is the shared state, and copying only acts once it is set. A long press saves the
 * image after a storage permission check, while a plain tap saves it directly.
 */
package com.evredor.contest.ui.dialog;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.contest.model.InviteInfoBean;
import com.evredor.databinding.DialogInviteFriendBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.toast.CustomToast;

public class InviteFriendsDialog extends Dialog implements View.OnClickListener, RequestListener<Drawable> {
    /**
     * Field initialisers run after the Dialog constructor has set up the window, so
     * getLayoutInflater works here and the binding exists before setContentView uses it.
     */
    private DialogInviteFriendBinding binding = DialogInviteFriendBinding.inflate(getLayoutInflater());

    private Context context;
    private User user;//当前用户

    private InviteInfoBean inviteInfo;
    /**
     * Spinner rotation, started and cancelled by the loading-state methods below and by
     * onDetachedFromWindow.
     */
    private ObjectAnimator loadingAnim;//加载动画

    public InviteFriendsDialog(Context context) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        // With no window the constructor returns here, before the context is stored, the views are
        // wired or the request starts.
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取对话框当前的参数
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时平移窗口
        this.context = context;
        // Neither back press nor an outside touch closes it, so only the close button or a
        // completed copy dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        user = KuyuApplication.getUser_2();
        initView();
        initAnim();
        getInviteInfo();
    }

    private void initView() {
        binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvStep1.setTypeface(KuyuApplication.normalTypeface);
        binding.tvStep2.setTypeface(KuyuApplication.normalTypeface);
        binding.tvComplete.setTypeface(KuyuApplication.mediumTypeface);
        binding.imgClose.setOnClickListener(this);
        binding.imgCover.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        // Returning true consumes the long press, so no click follows it.
        binding.imgCover.setOnLongClickListener(view->{
            checkPermission();
            return true;
        });
    }

    private void initAnim() {
        // One turn from 0 to 359 degrees every 1000 ms, at constant speed, repeated until
        // cancelled.
        loadingAnim = ObjectAnimator.ofFloat(binding.imgLoading, "rotation", 0, 359);
        loadingAnim.setDuration(1000);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loadingAnim.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * 获取邀请信息
     */
    private void getInviteInfo() {
        // Resets the views to the loading state before every request, including retries.
        onStartLoading();
        ApiManager.getInviteInfo(user.getUserId(), new HttpCallback<InviteInfoBean>() {
            @Override
            public void onSuccess(InviteInfoBean bean) {
                InviteInfoBean data = bean.getData();
                // When data is null nothing changes, so the views stay in the loading state.
                if (data != null) {
                    inviteInfo = data;
                    loadingImage();
                }
            }

            @Override
            public void onFailure() {
                onLoadFailed();
            }
        });
    }

    /**
     * Glide reports the outcome through onLoadFailed and onResourceReady on this same instance.
     */
    private void loadingImage() {
        Glide.with(context)
                .load(inviteInfo.getQrCodeUrl())
                .listener(this)
                .into(binding.imgCover);
    }

    @Override
    public void onClick(View v) {
        // Drops the click whenever isFastClick(500) returns true.
        if (ClickCheckUtils.isFastClick(500)) return;
        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.imgCover:
                saveImage();
                break;
            case R.id.tvComplete:
                // Before the invite info arrives this click does nothing and the dialog stays
                // open.
                if (inviteInfo != null) {
                    copyContentToClipboard();
                    dismiss();
                }
                break;
            case R.id.tvRetry:
                getInviteInfo();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats without end, so it is cancelled here once the dialog leaves the
        // window.
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.cancel();
        }
    }

    /**
     * 检查权限
     */
    public void checkPermission() {
        // With permission the image is saved at once; otherwise either a permission request or the
        // settings prompt follows.
        if (PermissionManager.hasStoragePermission(context)) {
            saveImage();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // The context is cast to Activity here and below, so the dialog must be built with an
        // Activity. A permanently denied permission can no longer be requested, so the user is
        // sent to the settings prompt instead.
        if (EasyPermissions.permissionPermanentlyDenied((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showNoPermissionDialog();
        } else {
            EasyPermissions.requestPermissions((Activity) context, context.getResources().getString(R.string.permission_storage_and_microphone), 103, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 显示无权限
     * 跳转到设置界面
     */
    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder((Activity) context)
                .setPositiveButton(R.string.setting_now)
                .setRationale(String.format(context.getResources().getString(R.string.system_xx_permission_tip), context.getResources().getString(R.string.permission_storage)))
                .build().show();
    }

    /**
     * 保存图片
     */
    public void saveImage() {
        // If no image has loaded, the drawable is null or not a BitmapDrawable. The resulting
        // exception is caught here and the failure toast is shown. The image title is the current
        // time in milliseconds.
        try {
            BitmapDrawable drawable = (BitmapDrawable) binding.imgCover.getDrawable();
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    drawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
            CustomToast.showBottomToast(context.getResources().getString(R.string.picture_saved));
        } catch (Exception e) {
            CustomToast.showBottomToast(context.getResources().getString(R.string.save_failed));
            e.printStackTrace();
        }
    }

    /**
     * 复制邀请码到剪贴板
     */
    public void copyContentToClipboard() {
        // Requires inviteInfo to be non-null, which onClick checks before calling.
        String value = inviteInfo.getInviteCode();
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", value);
        cmb.setPrimaryClip(clip);
        // Besides the clipboard, the copied code is stored in preferences under the key
        // lastCopyClipContent.
        PreferenceUtil.commitString("lastCopyClipContent", value);
        CustomToast.showBlackToast(context.getString(R.string.copy_invite_code_tip));
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadFailed();
        // Returning false lets Glide continue its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onLoadCompleted();
        // Returning false lets Glide still place the drawable into imgCover.
        return false;
    }

    /**
     * In each of the three state methods exactly one of the spinner, the cover and the retry
     * button is visible.
     */
    private void onStartLoading() {
        binding.tvRetry.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.INVISIBLE);
        binding.imgLoading.setVisibility(View.VISIBLE);
        loadingAnim.start();
    }

    private void onLoadFailed(){
        loadingAnim.cancel();
        binding.imgLoading.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.INVISIBLE);
        binding.tvRetry.setVisibility(View.VISIBLE);
    }

    private void onLoadCompleted(){
        loadingAnim.cancel();
        binding.imgLoading.setVisibility(View.INVISIBLE);
        binding.tvRetry.setVisibility(View.INVISIBLE);
        binding.imgCover.setVisibility(View.VISIBLE);
    }
}
