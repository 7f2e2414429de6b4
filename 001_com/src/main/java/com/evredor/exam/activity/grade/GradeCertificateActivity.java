/*
 * Shows a level certificate from the LevelTestStatusBean passed in the intent and lets the user
 * save it to the gallery, open the test report or retake the test. doInit inflates the binding,
 * reads the extras, sizes the top and bottom artwork to the screen, and fills the texts only when
 * a certificate is present. Saving goes through checkPermission. With storage permission held, the
 * certificate view is drawn to a bitmap and inserted into MediaStore. Otherwise permission is
 * requested, and the outcome arrives through the EasyPermissions callbacks or onActivityResult.
 */
package com.evredor.exam.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.utils.CourseConstants;
import com.evredor.courseImprove.model.LevelTestStatusBean;
import com.evredor.courseImprove.model.event.LevelCertInfo;
import com.evredor.databinding.ActivityGradeCertificateBinding;
import com.evredor.exam.model.grade.GradeTestResult;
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
 * 能力证书
 */
public class GradeCertificateActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private ActivityGradeCertificateBinding binding;

    private LevelTestStatusBean certBean;

    private GradeTestResult gradeTestResult;

    private String levelCode;

    private String courseCode;

    /**
     * Top artwork per course level, indexed by the value that CourseConstants.PRO_LEVEL_INDEX_MAP
     * gives for the certificate's level; its six entries line up with backgroundBottom.
     */
    private int[] backgroundTop = new int[]{R.drawable.img_cert_level1_top, R.drawable.img_cert_level2_top,
            R.drawable.img_cert_level3_top, R.drawable.img_cert_level4_top,
            R.drawable.img_cert_level5_top, R.drawable.img_cert_level6_top};

    private int[] backgroundBottom = new int[]{R.drawable.img_cert_level1_bottom, R.drawable.img_cert_level2_bottom,
            R.drawable.img_cert_level3_bottom, R.drawable.img_cert_level4_bottom,
            R.drawable.img_cert_level5_bottom, R.drawable.img_cert_level6_bottom};


    /**
     * initData reads each extra back under the same key; certBean and gradeTestResult travel as
     * Serializable extras.
     */
    public static void newInstance(Context context, LevelTestStatusBean certBean, GradeTestResult gradeTestResult,
                                   String courseCode, String levelCode) {
        Intent intent = new Intent(context, GradeCertificateActivity.class);
        intent.putExtra("certBean", certBean);
        intent.putExtra("gradeTest", gradeTestResult);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("levelCode", levelCode);
        context.startActivity(intent);
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void doInit() {
        binding = ActivityGradeCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        // Without a certificate the page keeps its layout defaults and only the buttons act.
        if (certBean != null) {
            updateView();
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.certBean = (LevelTestStatusBean) intent.getSerializableExtra("certBean");
            this.gradeTestResult = (GradeTestResult) intent.getSerializableExtra("gradeTest");
            this.levelCode = intent.getStringExtra("levelCode");
            this.courseCode = intent.getStringExtra("courseCode");
        }
    }

    private void initView() {

        int statusBarHeight = DensityUtils.getStatusHeight(this);
        FrameLayout.LayoutParams paramsBack = (FrameLayout.LayoutParams) binding.imgBack.getLayoutParams();
        binding.imgBack.setOnClickListener(this);
        binding.tvView.setOnClickListener(this);
        binding.tvReTest.setOnClickListener(this);
        binding.tvDownload.setOnClickListener(this);

        // The top margin equals the status bar height, so the back button starts below it.
        paramsBack.topMargin = statusBarHeight;

        int screenWidth = DensityUtils.getScreenWidth();
        binding.imgTop.getLayoutParams().width = screenWidth;
        // Heights keep fixed ratios to the screen width and are truncated to int. Example: a width
        // of 1080 px gives a top height of 855 (1080 × 0.792 = 855.36) and a bottom height of 590
        // (1080 × 0.547 = 590.76).
        binding.imgTop.getLayoutParams().height = (int) (screenWidth * 0.792f);

        binding.imgBottom.getLayoutParams().width = screenWidth;
        binding.imgBottom.getLayoutParams().height = (int) (screenWidth * 0.547f);
    }

    private void updateView() {
        LevelCertInfo levelCertInfo = certBean.getCertInfo();
        if (levelCertInfo != null) {
            binding.tvNumber.setText(levelCertInfo.getCertNumber());
            binding.tvName.setText(levelCertInfo.getNickname());
            binding.tvLevel.setText(levelCertInfo.getTitle());
            binding.tvContent.setText(levelCertInfo.getContent());

            // The mapped index must be 0 to 5 to fit the six-entry arrays; levels missing from the
            // map, or mapped to null, keep the default images.
            if (CourseConstants.PRO_LEVEL_INDEX_MAP.containsKey(levelCertInfo.getCourseLevel())) {
                Integer integer = CourseConstants.PRO_LEVEL_INDEX_MAP.get(levelCertInfo.getCourseLevel());
                if (integer != null) {
                    binding.imgTop.setImageResource(backgroundTop[integer]);
                    binding.imgBottom.setImageResource(backgroundBottom[integer]);
                }
            }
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
        if (ClickCheckUtils.isFastClick(500)) return;
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvDownload:
                checkPermission();
                break;
            case R.id.tvReTest:
                // Retaking opens the guide with the same course and level codes this page
                // received.
                GradeExamGuideActivity.newInstance(this, courseCode, levelCode);
                break;
            case R.id.tvView:
                // The report button does nothing when no test result was passed.
                if (gradeTestResult != null) {
                    GradeExamReportActivity.newInstance(this, gradeTestResult, courseCode);
                }
                break;
        }
    }

    /**
     * 检测权限
     */
    @AfterPermissionGranted(PermissionConstants.STORAGE_REQUEST_CODE)
    public void checkPermission() {
        // Saves at once when storage permission is held, else asks for it; the annotation carries
        // STORAGE_REQUEST_CODE, the same code that requestPermissions sends.
        if (PermissionManager.hasStoragePermission(this)) {
            saveImage();
        } else {
            requestPermissions();
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.permission_storage_and_microphone),
                PermissionConstants.STORAGE_REQUEST_CODE, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions with this activity as its PermissionCallbacks
        // receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permission that is permanently denied leads to the settings dialog with the storage
        // rationale; a plain denial only shows the save-failed toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setPositiveButton(R.string.setting_now)
                    .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_storage)))
                    .build()
                    .show();
        } else {
            CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 16061 retries the save only if storage permission is now
        // held.
        if (requestCode == 16061 && PermissionManager.hasStoragePermission(this)) {
            saveImage();
        }
    }

    /**
     * 保存
     */
    public void saveImage() {
        try {
            // Captures the llCert layout as drawn; a null capture shows the failure toast and
            // writes nothing.
            Bitmap cacheBitmap = getCacheBitmapFromView(binding.llCert);
            if (cacheBitmap == null) {
                CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
                return;
            }

            // The current time in milliseconds becomes the image title; any exception from capture
            // or insert ends in the failure toast.
            MediaStore.Images.Media.insertImage(getContentResolver(), cacheBitmap, String.valueOf(System.currentTimeMillis()), "");
            CustomToast.showBottomToast(getResources().getString(R.string.picture_saved));
        } catch (Exception e) {
            CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
            e.printStackTrace();
        }
    }

    private Bitmap getCacheBitmapFromView(View view) {
        // The cache is built and read through Bitmap.createBitmap, and caching is turned off only
        // after that call, once a bitmap was obtained.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }
}
