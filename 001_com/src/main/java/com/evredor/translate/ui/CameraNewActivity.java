/*
 * Drives a photo-translation screen: it shows a live camera preview, captures a snapshot or takes
 * an image picked from the gallery, compresses it, sends it as Base64 to an OCR translation SDK,
 * and shows the rendered translated image in place of the preview. The `type` field switches the
 * screen between camera mode (2) and result mode (1), and `switchSaveOfCamera` redraws the UI to
 * match. Camera, SDK and compression callbacks post numbered messages to `handler`, which runs
 * each next step and closes the progress dialog. The language pair lives in `fistText` and
 * `secondText`; it changes through the picker event, the swap animation, or the layout's initial
 * text.
 */
package com.evredor.translate.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityCamreNewLayoutBinding;
import com.evredor.translate.event.EventCode;
import com.evredor.translate.event.MessEvent;
import com.evredor.translate.ui.fragment.SelectCountyFragment;
import com.evredor.utils.FileIOUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.UriToFileUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.guide.listener.AnimationListenerAdapter;
import com.evredor.view.toast.CustomToast;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Preview;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.OcrTranslate;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import cz.msebera.android.httpclient.util.TextUtils;

import io.rong.imkit.picture.tools.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CameraNewActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * File being processed. It is either the snapshot target created in `takeOrSavePicture` or the
     * file converted from the gallery Uri in `onActivityResult`.
     */
    private File mFile;
    /**
     * Screen mode: 2 is the live camera and 1 is the result view. It decides what the shutter and
     * album buttons do and which layout `switchSaveOfCamera` shows.
     */
    private int type = 2;
    /**
     * Tracks the torch state so that `switchFlash` can toggle it.
     */
    private boolean isFlashing = false;
    private PermissionTipDialog permissionTipDialog;

    /**
     * Source and target language names shown in `tvFirst` and `tvSecond`. They are the keys looked
     * up in `languageMap` when building the OCR request.
     */
    private String fistText;
    private String secondText;

    /**
     * Image bytes that the save button writes to the gallery. `getBitmap` fills it with the
     * decoded rendered image, and it is set to null when returning to camera mode.
     */
    private byte[] picResult;

    /**
     * Maps each `Language` constant's `getName()` to the constant. A label that matches no name
     * looks up as null.
     */
    private Map<String, Language> languageMap = new HashMap<>();

    /**
     * Latest OCR result, written from the SDK callback and read by handler message 4. Being
     * static, it is shared across instances and overwritten by each new result.
     */
    public static OCRTranslateResult youdaoResult;

    /**
     * Compressed copy of `mFile` produced by `onZipBitmap`, which `makeMapYouDao` encodes and
     * sends.
     */
    private File onZipFile;


    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, CameraNewActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.transparent));
    }

    ActivityCamreNewLayoutBinding binding;

    @Override
    public void doInit() {
        binding = ActivityCamreNewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registers for the language picker's `MessEvent`. `doDestroy` unregisters it, so the two
        // must stay paired.
        EventBus.getDefault().register(this);

        initLanguage();

        // Binding the camera to the activity lifecycle lets the view follow the screen's pause and
        // resume. The explicit `open()` still waits for the permission check below.
        binding.camera.setLifecycleOwner(this);
        binding.camera.addCameraListener(new listener());

        binding.rlPicCamera.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivFlash.setOnClickListener(this);
        binding.ivAlbum.setOnClickListener(this);
        binding.tvFirst.setOnClickListener(this);
        binding.tvSecond.setOnClickListener(this);
        binding.ivReplace.setOnClickListener(this);
        binding.ivResult.setOnClickListener(this);

        // Seeds the language pair from the texts already set in the layout, so a first request
        // works before any picker is used.
        fistText = binding.tvFirst.getText().toString().trim();
        secondText = binding.tvSecond.getText().toString().trim();

        // Stops the camera view from asking for permissions itself, because this activity runs its
        // own request and tip dialog in `checkCameraPermission`.
        binding.camera.setRequestPermissions(false);
        checkCameraPermission();
    }

    @AfterPermissionGranted(PermissionConstants.CAMERA_AND_AUDIO_CODE)
    public void checkCameraPermission() {
        // Opens the camera when both camera and audio are granted; otherwise it starts the
        // request. It carries the same request code that `requestCameraAndAudioPermissions` uses.
        if (PermissionManager.hasCameraAndAudioPermission(this)) {
            binding.camera.open();// 初始化相机
        } else {
            requestCameraAndAudioPermissions();
        }
    }

    private void requestCameraAndAudioPermissions() {
        // Shows a tip dialog next to the system prompt. `onRequestPermissionsResult` dismisses it
        // once the user answers.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), PermissionConstants.CAMERA_AND_AUDIO_CODE, PermissionConstants.CAMERA_AND_AUDIO_PERMISSION);
        showCrouton(getResources().getString(R.string.camera_and_audio_permission_title), getResources().getString(R.string.camera_and_audio_permission_content));
    }

    private void initLanguage() {
        // Runs once from `doInit`. If two constants share a name, the later one replaces the
        // earlier in the map.
        Language[] languages = Language.class.getEnumConstants();
        for (Language language : languages) {
            languageMap.put(language.getName(), language);
        }
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Checked once per click, but only the language, swap and result branches stop on a
        // missing network.
        boolean networkOk = NetUtil.isNetworkOk(this);
        switch (view.getId()) {
            case R.id.rl_pic_camera:
                takeOrSavePicture();
                break;
            case R.id.iv_album:
                // The album button has two roles. In camera mode it opens the gallery, after the
                // storage permission if needed. In result mode it discards the current image and
                // goes back to the preview.
                if (type == 2) {
                    if (PermissionManager.hasStoragePermission(this)) {
                        //有权限
                        openAlbum();
                    } else {
                        //没有权限
                        requestStoragePermissions();
                    }
                } else {
                    //返回拍照
                    type = 2;
                    picResult = null;
                    switchSaveOfCamera();
                }
                break;
            case R.id.iv_flash:
                switchFlash();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_first://第一个语言
                if (!networkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                // Opens the picker with the current pair. The third argument is 1 here and 2 for
                // the target button, and the selection returns through `onMessEvent`.
                SelectCountyFragment fragment = SelectCountyFragment.newInstance(fistText, secondText, 1, fistText, 2);
                fragment.show(getSupportFragmentManager(), "");
                AppTrackUtils.uploadPageAction(this, "Translation_ChooseLanguage_TextLanguage");
                break;
            case R.id.tv_second://第二个语言
                if (!networkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                SelectCountyFragment fragment2 = SelectCountyFragment.newInstance(fistText, secondText, 2, secondText, 2);
                fragment2.show(getSupportFragmentManager(), "");
                AppTrackUtils.uploadPageAction(this, "Translation_ChooseLanguage_TtargetLanguage");
                break;
            case R.id.iv_replace://语言对调
                if (!networkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                // Swaps the two languages once the slide animation finishes, not immediately.
                startReplaceLanguagesAnim();
                break;
            case R.id.iv_result://结果
                if (!networkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                AppTrackUtils.uploadPageAction(this, "Translation_PhotoTranslation_Contrast");
                // Opens the comparison screen with the current language pair.
                TranslateResultActivity.newInstance(this, fistText, secondText);
                break;
        }
    }

    /**
     * 相机拍摄照片 或者 保存照片
     */
    private void takeOrSavePicture() {
        // Without camera permission, the shutter shows the settings dialog under request code 106
        // instead of capturing.
        if (!PermissionManager.hasCameraAndAudioPermission(this)) {
            showPermissionsDeniedDialog(106, getResources().getString(R.string.permission_camera_and_storage));
            return;
        }

        if (type == 2) {
            // Names the file after the current time in milliseconds, for example
            // `1700000000000_pic.jpg`, under the app's external files directory.
            mFile = new File(getExternalFilesDir(null), System.currentTimeMillis() + "_pic.jpg");
            capturePictureSnapshot();
            // This progress dialog is closed later by handler message 3, 4 or 5.
            showProgressDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("from", fistText);
            map.put("to", secondText);
            AppTrackUtils.uploadPageAction(this, "Translation_PhotoTranslation_TakingPhoto", map);
        } else {
            // In result mode the shutter button acts as a save button.
            checkStoragePermission();
        }
    }

    /**
     * Saves right away when storage is already granted. Otherwise it goes through the same storage
     * request as the album button.
     */
    public void checkStoragePermission() {
        if (PermissionManager.hasStoragePermission(this)) {
            //有权限
            saveImage();
        } else {
            //没有权限
            requestStoragePermissions();
        }
    }

    /***
     * 保存图片
     */
    private void saveImage() {
        // With no bytes to save, it shows the save-error toast instead.
        if (picResult == null) {
            CustomToast.showBottomToast(getResources().getString(R.string.picture_save_error));
        } else {
            //保存到相册
            AppTrackUtils.uploadPageAction(this, "Translation_PhotoTranslation_Save");
            FileIOUtils.saveImageToGallery(this, picResult);
            CustomToast.showBottomToast(getResources().getString(R.string.picture_saved));
        }
    }

    /**
     * Request code for the write-storage request, handled in `onPermissionsDenied`.
     */
    private static final int WRITE_STORAGE_REQUEST_CODE = 103;

    private void requestStoragePermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.permission_storage_and_microphone), WRITE_STORAGE_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        showCrouton(getResources().getString(R.string.photo_permission_title), getResources().getString(R.string.photo_permission_content));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the permission helper with this activity as the callback target,
        // then closes the tip dialog whatever the answer was.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        dismissCrouton();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the gallery only when the request code is 1 and write storage is granted.
        if (requestCode == 1 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openAlbum();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the storage request code is handled. A permanent denial leads to the settings
        // dialog, and any other denial shows a save-failed toast.
        switch (requestCode) {
            case WRITE_STORAGE_REQUEST_CODE:
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    //保存
                    showPermissionsDeniedDialog(WRITE_STORAGE_REQUEST_CODE, getResources().getString(R.string.permission_storage));
                } else {
                    CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
                }
                break;
        }
    }

    /***
     * 显示提示没有权限跳转到设置
     */
    private void showPermissionsDeniedDialog(int requestCode, String permissionName) {
        // Inserts the permission name into the localized tip, then shows a dialog whose positive
        // button leads to the app settings under the given request code.
        String content = String.format(getResources().getString(R.string.system_xx_permission_tip), permissionName);
        new AppSettingsDialog
                .Builder(this)
                .setPositiveButton(R.string.setting_now)
                .setRequestCode(requestCode)
                .setRationale(content)
                .build()
                .show();
    }

    /**
     * 获取照片的内容，异步回调
     */
    private void capturePictureSnapshot() {
        // Ignores a new capture while one is running, so a double tap yields one result.
        if (binding.camera.isTakingPicture()) {
            return;
        }
        // The camera library allows snapshots only with the GL surface preview. Any other preview
        // mode shows this message and takes no picture.
        if (binding.camera.getPreview() != Preview.GL_SURFACE) {
            CustomToast.showBottomToast("Picture snapshots are only allowed with the GL_SURFACE preview.");
            return;
        }
        binding.camera.takePictureSnapshot();
    }

    /**
     * 是否打开闪光灯
     */
    private void switchFlash() {
        // Torch keeps the light on continuously rather than firing only during capture.
        isFlashing = !isFlashing;
        if (isFlashing) {
            binding.camera.setFlash(Flash.TORCH);
        } else {
            binding.camera.setFlash(Flash.OFF);
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        try {
            // Picks from external images. Request code 9527 is matched in `onActivityResult`, and
            // a failure to launch is only printed.
            Intent intent = new Intent(
                    Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            this.startActivityForResult(intent, 9527);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍摄后保存信息
     */
    private void saveLocal(PictureResult result) {
        // Writes the captured bytes to the file prepared before capture. The write is skipped when
        // no file was set.
        if (mFile != null)
            CameraUtils.writeToFile(result.getData(), mFile);
    }

    /**
     * 切换拍照界面与结果界面
     */
    public void switchSaveOfCamera() {
        // Case 1 hides the preview and language bar and shows the still image, result button and
        // save label. Case 2 reverses this and clears the image to a white drawable. Any other
        // `type` value changes nothing.
        switch (type) {
            case 1:
                //拍完之后要做的事情
                binding.ivResult.setVisibility(View.VISIBLE);
                binding.tvResult.setVisibility(View.VISIBLE);
                binding.tvAlbum.setText(getResources().getString(R.string.again));
                binding.ivAlbum.setImageResource(R.drawable.icon_camera_back);
                binding.tvSave.setText(getResources().getString(R.string.save));
                binding.camera.setVisibility(View.GONE);
                binding.ivPic.setVisibility(View.VISIBLE);
                binding.llLanguage.setVisibility(View.GONE);
                break;
            case 2:
                binding.ivPic.setImageDrawable(getResources().getDrawable(R.drawable.bg_white));
                binding.ivResult.setVisibility(View.GONE);
                binding.tvResult.setVisibility(View.GONE);
                binding.tvAlbum.setText(getResources().getString(R.string.string_album));
                binding.ivAlbum.setImageResource(R.drawable.icon_albums_photos);
                binding.tvSave.setText("");
                binding.camera.setVisibility(View.VISIBLE);
                binding.ivPic.setVisibility(View.GONE);
                binding.llLanguage.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 交换语言分析+动画
     */
    public void startReplaceLanguagesAnim() {
        // Measures the horizontal gap between the two labels. For example, if `tvFirst` is at x=40
        // and `tvSecond` is at x=240, then `exchangeX` is 200: the first label slides +200 and the
        // second slides -200.
        final float x = binding.tvFirst.getX();
        final float exchangeX = binding.tvSecond.getX() - x;
        final String text1 = binding.tvFirst.getText().toString();
        final String text2 = binding.tvSecond.getText().toString();

        // `setFillAfter` keeps each label at its moved position once the 500 ms slide ends.
        TranslateAnimation animation = new TranslateAnimation(0, exchangeX, 0, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                binding.tvFirst.setText(text2);
                // The label text and `fistText` change only in `onAnimationEnd`. Reading them
                // during the slide still gives the old pair.
                fistText = text2;
                animation.cancel();
            }
        });

        TranslateAnimation animation2 = new TranslateAnimation(0, -exchangeX, 0, 0);
        animation2.setDuration(500);
        animation2.setFillAfter(true);
        animation2.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                binding.tvSecond.setText(text1);
                secondText = text1;
                animation.cancel();
            }
        });

        // Both slides start together, so they cross each other over the same 500 ms.
        binding.tvFirst.startAnimation(animation);
        binding.tvSecond.startAnimation(animation2);
        AppTrackUtils.uploadPageAction(this, "Translation_ChooseLanguage_TextLanguage");
        AppTrackUtils.uploadPageAction(this, "Translation_ChooseLanguage_TtargetLanguage");
    }


    /**
     * 压缩图片
     */
    public void onZipBitmap(File f) {
        // Files under 100 KB are not compressed, and the filter skips empty paths and GIFs.
        // Success stores the result and posts message 2; failure posts message 3.
        Luban.with(this).load(f).ignoreBy(100).filter(path -> {
            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                onZipFile = file;
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            }
        }).launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and is ignored. With no network, the picked image is
        // dropped after a toast.
        if (data == null) {
            return;
        }
        boolean networkOk = NetUtil.isNetworkOk(this);
        if (!networkOk) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        switch (requestCode) {
            case 9527:
                Uri uri = data.getData();
                type = 1;
                switchSaveOfCamera();
                // Switches to result mode first, then converts the picked Uri into a file and lets
                // handler message 1 start compression.
                mFile = UriToFileUtil.uriToFile(this, uri);
                showProgressDialog();
                handler.sendEmptyMessage(1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessEvent(MessEvent messEvent) {
        // Reacts only to `SELECT_COUNTY1`. Its value is a two-element array holding the source
        // name and then the target name.
        if (messEvent.getEventCode() == EventCode.SELECT_COUNTY1) {
            String[] values = (String[]) messEvent.getValue();
            this.fistText = values[0];
            this.secondText = values[1];
            binding.tvFirst.setText(fistText);
            binding.tvSecond.setText(secondText);
            AppTrackUtils.uploadPageAction(this, "Translation_ChooseLanguage_TextLanguage");
        }
    }

    /**
     * Created with the activity, so `handleMessage` runs on that thread even when SDK or
     * compression callbacks post from elsewhere. The codes are: 1 album file ready, 2 compression
     * done, 3 failure, 4 OCR result, 5 offline capture.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A null file from the Uri conversion stops the flow here.
                    if (mFile != null) {
                        type = 1;
                        switchSaveOfCamera();
                        onZipBitmap(mFile);
                    }
                    break;
                case 2:
                    makeMapYouDao();
                    break;
                case 5:
                    if (mFile != null) {
                        closeProgressDialog();
                        ImageLoader.show(CameraNewActivity.this, mFile, binding.ivPic, false);
                    }
                    break;
                case 3:
                    closeProgressDialog();
                    ToastUtils.s(CameraNewActivity.this, getResources().getString(R.string.translate_error_hint));
                    ImageLoader.show(CameraNewActivity.this, picResult, binding.ivPic, false);
                    break;
                case 4:
                    // The rendered image arrives as Base64. `getBitmap` also copies its bytes into
                    // `picResult` for saving.
                    String image = youdaoResult.getRenderImage();
                    Bitmap bitmap = getBitmap(image);
                    // A result counts as a failure when the image does not decode or no text
                    // regions were found. In that case the error toast is shown along with
                    // whatever `picResult` holds.
                    if (bitmap == null || youdaoResult.getRegions() == null || youdaoResult.getRegions().size() == 0) {
                        ToastUtils.s(CameraNewActivity.this, getResources().getString(R.string.translate_error_hint));
                        closeProgressDialog();
                        ImageLoader.show(CameraNewActivity.this, picResult, binding.ivPic, false);
                    } else {
                        ImageLoader.show(CameraNewActivity.this, bitmap, binding.ivPic, false);
                        closeProgressDialog();
                    }
                    break;
            }
        }
    };

    private void makeMapYouDao() {
        // Returns early when compression produced no file.
        if (onZipFile == null) {
            return;
        }
        String base64 = loadAsBase64(onZipFile.getPath());

        // Looks up the SDK languages by the displayed labels. A label not found in `languageMap`
        // gives null.
        Language fromLanguage = languageMap.get(this.fistText);
        Language toLanguage = languageMap.get(this.secondText);

        // The request times out after 6000 ms.
        OcrTranslateParameters build = new OcrTranslateParameters.Builder()
                .timeout(6000).from(fromLanguage).to(toLanguage).build();

        OcrTranslate.getInstance(build).lookup(base64, "requestid", new OcrTranslateListener() {
            @Override
            public void onResult(OCRTranslateResult result, String s, String s1) {
                // Stores the result before posting message 4, because the handler reads it from
                // the static field.
                youdaoResult = result;
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String s) {
                handler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * 得到base64
     */
    public static String loadAsBase64(String name) {
        // Returns null when the file is missing. Otherwise it reads the file into a buffer sized
        // from `available()` and encodes it with `Base64.DEFAULT`, so every 3 input bytes become 4
        // characters.
        byte[] buffer = null;

        File file = new File(name);

        if (!file.exists()) {
            return null;
        }

        try {
            InputStream inStream = new FileInputStream(name);

            buffer = new byte[inStream.available()];

            inStream.read(buffer);

            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * base64转换成bitmap
     */
    public Bitmap getBitmap(String base64Data) {
        // Decodes the Base64 image and keeps the raw bytes in `picResult`. The return value is
        // null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        picResult = bytes;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * @param title   提示标题
     * @param content 提示内容
     */
    public void showCrouton(String title, String content) {
        // Builds the tip dialog once and reuses it, changing only the title and message for each
        // request.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(this).builder();
        }
        permissionTipDialog.setTitle(title).setMsg(content);
        permissionTipDialog.show();
    }

    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }


    /**
     * Listens to camera events. Only `onPictureTaken` adds behaviour; the other overrides just
     * call the parent.
     */
    public class listener extends CameraListener {

        @Override
        public void onCameraOpened(@NonNull CameraOptions options) {
            super.onCameraOpened(options);

        }

        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
        }

        /***
         * 获取拍摄后的图片内容，先保存到本地，再判断网络进行识别，最后异步返回
         */
        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            boolean networkOk = NetUtil.isNetworkOk(CameraNewActivity.this);
            // Switches to result mode before the file is written or sent.
            type = 1;
            switchSaveOfCamera();
            //保存本地
            saveLocal(result);
            // Offline, the saved file is shown locally through message 5 without translation.
            // Online, the file is compressed and sent when it exists.
            if (!networkOk) {
                CustomToast.showBlackToast(getString(R.string.network_failed));
                handler.sendEmptyMessage(5);
            } else {
                //文件不为空就压缩后识别
                if (mFile != null) {
                    onZipBitmap(mFile);
                }
            }
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
        }
    }

}
