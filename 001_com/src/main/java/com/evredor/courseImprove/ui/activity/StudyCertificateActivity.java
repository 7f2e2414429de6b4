/*
 * Shows a level certificate built from a LevelTestStatusBean passed in the launching Intent, and
 * can save the rendered certificate to the device gallery. doInit inflates the binding, reads the
 * bean, sizes the two background images to the screen width, and then fills in the texts and picks
 * the level artwork. A tap on download goes through a storage permission check. Save attempts
 * start from a direct call when permission is already held, from the @AfterPermissionGranted
 * marker, or from returning on request code 16061. Each of these leads to saveImage, which
 * snapshots binding.llCert through the drawing cache and inserts the snapshot into MediaStore.
 */
package com.evredor.courseImprove.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.utils.CourseConstants;
import com.evredor.courseImprove.model.LevelTestStatusBean;
import com.evredor.courseImprove.model.event.LevelCertInfo;
import com.evredor.databinding.ActivityStudyCertificateBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @Description 课程证书
 */

public class StudyCertificateActivity extends BaseActivity implements View.OnClickListener,
                                                                      EasyPermissions.PermissionCallbacks
{
    private ActivityStudyCertificateBinding binding;
    private LevelTestStatusBean certBean;

    /**
     * Parallel to backgroundBottom: one index from PRO_LEVEL_INDEX_MAP picks the same slot in both
     * arrays, so mapped indices must lie in 0–5 or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] backgroundTop = new int[]{R.drawable.img_cert_level1_top, R.drawable.img_cert_level2_top, R.drawable.img_cert_level3_top,
                                            R.drawable.img_cert_level4_top, R.drawable.img_cert_level5_top, R.drawable.img_cert_level6_top};
    private int[] backgroundBottom = new int[]{R.drawable.img_cert_level1_bottom, R.drawable.img_cert_level2_bottom, R.drawable.img_cert_level3_bottom,
                                               R.drawable.img_cert_level4_bottom, R.drawable.img_cert_level5_bottom, R.drawable.img_cert_level6_bottom};

    /**
     * The extra key "certBean" must match the key initData reads.
     */
    public static void newInstance(Context context, LevelTestStatusBean certBean) {
        Intent intent = new Intent(context, StudyCertificateActivity.class);
        intent.putExtra("certBean", certBean);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    /**
     * Order matters: the binding must exist before initView touches its views, and certBean must
     * be read before updateView. With no bean, the layout keeps its default texts and images.
     */
    @Override
    public void doInit() {
        binding = ActivityStudyCertificateBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initData();
        initView();
        if (certBean != null) {
            updateView();
        }
    }

    /**
     * A missing extra leaves certBean null, and doInit then skips updateView.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            certBean = (LevelTestStatusBean) intent.getSerializableExtra("certBean");
        }
    }

    private void initView() {
        int statusBarHeight = DensityUtils.getStatusHeight(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.imgBack.getLayoutParams();
        binding.imgBack.setOnClickListener(this);
        binding.tvDownload.setOnClickListener(this);
        // The status bar is made translucent in setStatusBar, so the back button is pushed down by
        // its height to stay clear of it.
        params.topMargin = statusBarHeight;

        //按屏幕宽度等比例设置背景图片的长宽
        int screenWidth = DensityUtils.getScreenWidth();
        binding.imgTop.getLayoutParams().width = screenWidth;
        // Heights keep fixed ratios to width. With a width of 1080 px, the top is (int)(1080 ×
        // 0.792) = 855 px and the bottom is (int)(1080 × 0.547) = 590 px, because the cast
        // truncates.
        binding.imgTop.getLayoutParams().height = (int) ((float) screenWidth * 0.792f);
        binding.imgBottom.getLayoutParams().width = screenWidth;
        binding.imgBottom.getLayoutParams().height = (int) ((float) screenWidth * 0.547f);
    }

    private void updateView() {
        LevelCertInfo certInfo = certBean.getCertInfo();
        if (certInfo != null) {
            binding.tvNumber.setText(certInfo.getCertNumber());
            binding.tvName.setText(certInfo.getNickname());
            binding.tvLevel.setText(certInfo.getTitle());
            binding.tvContent.setText(certInfo.getContent());
            // Both guards are needed before the Integer is unboxed into an array index: the key
            // must be mapped and its value must be non-null. For example, index 2 selects the
            // level-3 top and bottom drawables. An unmapped level leaves the default images.
            if (CourseConstants.PRO_LEVEL_INDEX_MAP.containsKey(certInfo.getCourseLevel())) {
                Integer index = CourseConstants.PRO_LEVEL_INDEX_MAP.get(certInfo.getCourseLevel());
                if (index != null) {
                    binding.imgTop.setImageResource(backgroundTop[index]);
                    binding.imgBottom.setImageResource(backgroundBottom[index]);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so Umeng analytics can bracket the time spent on this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        // When isFastClick(500) reports true the tap is dropped, so repeated taps do not finish
        // twice or start several saves.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            //下载证书
            case R.id.tvDownload:
                checkPermission();
                break;
            default:
                break;
        }
    }

    //****************************   SAVE CERT   **********************************

    @AfterPermissionGranted(PermissionConstants.STORAGE_REQUEST_CODE)
    public void checkPermission() {
        // Saves right away if storage permission is held; otherwise asks for it, and the answer
        // comes back through onRequestPermissionsResult.
        if (PermissionManager.hasStoragePermission(this)) {
            saveImage();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // Asks only for WRITE_EXTERNAL_STORAGE under STORAGE_REQUEST_CODE, and shows the given
        // string as the rationale.
        EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_storage_and_microphone),
                PermissionConstants.STORAGE_REQUEST_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this activity as the callbacks is what routes the result to onPermissionsGranted
        // or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty on purpose, so a grant does not trigger a save from this callback.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in system settings, so a dialog offers to go
        // there, with the storage permission name formatted into the tip template. An ordinary
        // denial just reports that the save failed.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(R.string.setting_now)
                    .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),
                            getResources().getString(R.string.permission_storage)))
                    .build()
                    .show();
        } else {
            CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //从系统设置页返回
            case 16061:
                // Permission is checked again because the user may have left settings without
                // granting it; in that case nothing is saved and no toast is shown.
                if (PermissionManager.hasStoragePermission(this)) {
                    saveImage();
                }
                break;
            default:
                break;
        }
    }

    public void saveImage() {
        try {
            Bitmap bitmap = getCacheBitmapFromView(binding.llCert);
            // A null snapshot means the view could not be drawn into a cache, so the failure toast
            // is shown and nothing is inserted.
            if (bitmap == null) {
                CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
                return;
            }
            // The current time in milliseconds is used as the title, so each save gets a distinct
            // name.
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()), "");
            CustomToast.showBottomToast(getResources().getString(R.string.picture_saved));
        } catch (Exception pE) {
            // Any exception while capturing or inserting, such as a SecurityException, ends in the
            // same failure toast.
            CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
            pE.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private Bitmap getCacheBitmapFromView(View view) {
        Bitmap bitmap;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        bitmap = view.getDrawingCache();
        if (bitmap != null) {
            // The cache bitmap is copied before setDrawingCacheEnabled(false), because disabling
            // the cache destroys the cached bitmap and the returned one would then be unusable.
            bitmap = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    @Override
    public void doDestroy() {}

    @Override
    public void genLogJson() {}
}
