/*
 * Shows a certificate image full screen from a URL passed in the "coverUrl" extra and lets the
 * user save it to the gallery. Saving runs through checkPermission: with storage permission it
 * saves at once, otherwise it requests WRITE_EXTERNAL_STORAGE with code 103. When that request is
 * granted, EasyPermissions calls checkPermission again through the annotation; on permanent denial
 * a settings dialog is shown. The result with request code 16061 rechecks the permission and saves
 * if it is now granted.
 */
package com.evredor.certificate.topic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityCertificateFullBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 全屏显示证书
 */
public class CertificateFullScreenActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private ActivityCertificateFullBinding binding;
    private String coverUrl;

    /**
     * Starts this screen with coverUrl as the "coverUrl" extra, the only input the page reads.
     */
    public static void newInstance(Context context, String coverUrl) {
        Intent intent = new Intent(context, CertificateFullScreenActivity.class);
        intent.putExtra("coverUrl", coverUrl);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityCertificateFullBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
        updateView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void doDestroy() {

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            coverUrl = intent.getStringExtra("coverUrl");
        }
    }

    /**
     * The title bar is moved below the translucent status bar. The image is the screen width minus
     * dp20 on each side, with height 1.36 times that, e.g. 1080 px and dp20 of 60 px give 960 ×
     * 1305 after the int cast.
     */
    private void initView() {
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) binding.llTitle.getRoot().getLayoutParams();
        linearLayoutParams.topMargin = DensityUtils.getStatusHeight(this);

        binding.llTitle.imgBack.setOnClickListener(this);
        binding.imgSave.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.my_certificate));

        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.imgCover.getLayoutParams();
        frameLayoutParams.width = DensityUtils.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.dp20) * 2;
        frameLayoutParams.height = (int) (frameLayoutParams.width * 1.36f);
    }

    private void updateView() {
        // With an empty or null URL nothing is loaded and the image view stays empty.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.show(this, coverUrl, binding.imgCover, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Taps repeated within the 500 window given to ClickCheckUtils are dropped, which avoids
        // duplicate saves.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgSave: //保存图片到本地
                checkPermission();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * The annotation makes EasyPermissions call this method again once request 103 is granted,
     * which is why onPermissionsGranted is empty.
     */
    @AfterPermissionGranted(103)
    public void checkPermission() {
        if (PermissionManager.hasStoragePermission(this)) {  //已经有了存储权限
            saveImage();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        EasyPermissions.requestPermissions(this, getString(R.string.permission_storage_and_microphone),
                103, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A permanent denial can only be undone in system settings, so a dialog offers to open
        // them; an ordinary denial just shows the save-failed toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(R.string.setting_now)
                    .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_storage)))
                    .build()
                    .show();
        } else {
            //权限获取失败
            CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(this)) {
                saveImage();
            }
        }
    }

    public void saveImage() {
        try {
            // The cast fails if the image never loaded or is not a bitmap; that and any insert
            // error fall into the catch and show the save-failed toast. The image is saved with
            // the current time in milliseconds as its title.
            BitmapDrawable drawable = (BitmapDrawable) binding.imgCover.getDrawable();
            MediaStore.Images.Media.insertImage(getContentResolver(), drawable.getBitmap(),
                    String.valueOf(System.currentTimeMillis()), "");
            CustomToast.showBottomToast(getResources().getString(R.string.picture_saved));
        } catch (Exception e) {
            CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
            e.printStackTrace();
        }
    }


    @Override
    public void genLogJson() {

    }

}
