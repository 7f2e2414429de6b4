/*
 * Shows the signed-in user's profile (avatar, name, languages, gender and age, location, id) and
 * sends row taps to editor screens or dialogs, unless the matching AppSwitchConfig switch is off,
 * in which case a toast is shown instead. Changing the avatar runs a chain: a bottom sheet picks
 * camera or album, a permission check gates the picker, and the image is cropped to a square. Then
 * an upload token is fetched, the file is uploaded on the shared executor, and the returned key is
 * sent to the server before the local User is saved and other listeners are told. A location
 * update goes through a dialog, a location permission check and one fix from the location client;
 * the result is shown, saved locally and sent to the server. The activity registers with
 * UpdateProfileManager in initData and unregisters in doDestroy, so edits made on other screens
 * reach these views through the observer callbacks.
 */
package com.evredor.profile.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.appbar.AppBarLayout;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.login.LanguageItem;
import com.evredor.component.view.sheet.BottomOperationListFragment;
import com.evredor.component.view.sheet.IOperationController;
import com.evredor.component.view.sheet.OperationItem;
import com.evredor.course.utils.GsonUtils;
import com.evredor.databinding.ActivityMyProfileBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.dialog.FragmentUpdateLocation;
import com.evredor.profile.ui.dialog.UpdateLocationController;
import com.evredor.profile.utils.UpdateProfileManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppSwitchConfig;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.GlideEngine;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyProfileActivity extends BaseActivity implements IOperationController,
        EasyPermissions.PermissionCallbacks,
        UpdateLocationController,
        UpdateProfileManager.Observer,
        View.OnClickListener {
    /**
     * Used both as the "type" extra for SelectLanguageActivity and as its request code, so it must
     * not clash with 0, 1, 101, 103 or 104, which onActivityResult also dispatches on.
     */
    public static final int NATIVE_LANGUAGE = 3;
    /**
     * Request codes for the two picture sources; onActivityResult treats both the same way,
     * reading the photo list and starting the crop.
     */
    private static final int TAKE_PICTURE = 0;
    private final static int ALBUM = 1;
    private PermissionTipDialog permissionTipDialog;
    private ActivityMyProfileBinding binding;
    private User user;
    private UploadManager uploadManager;
    private ThreadPoolExecutor executor;
    private String locationInfo;
    /**
     * Created in initData and released in destroyLocation; it stays null if construction throws,
     * and startLocation then does nothing.
     */
    public AMapLocationClient mLocationClient = null;
    private AppSwitchConfig config;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyProfileActivity.class));
    }

    /**
     * Tags carried by the bottom-sheet items built in setAvatar and read back by operate to decide
     * which picker to open.
     */
    public enum AvatarOperation {
        CAMERA,
        ALBUM,
        CANCEL
    }

    @Override
    public void doInit() {
        // The binding must exist before initData and initView, because both read views or fields
        // through it.
        binding = ActivityMyProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        // Every later step reads this cached User and writes to it (setPhoto, setLocationInfo
        // followed by save()), so the screen and local storage are updated through the same
        // object.
        user = KuyuApplication.getUser_2();
        // A null or empty stored location becomes "", so setText and the location dialog never
        // receive null.
        locationInfo = !TextUtils.isEmpty(user.getLocationInfo()) ? user.getLocationInfo() : "";
        executor = KuyuApplication.application.executor;
        uploadManager = KuyuApplication.getUploadManager();
        // Paired with removeObserver in doDestroy; while registered, the update* callbacks below
        // refresh the views when the profile is changed elsewhere.
        UpdateProfileManager.getInstance().addObserver(this);
        config = AppSwitchConfig.getInstance();
        try {
            // The privacy-consent calls come before the client is built; the constructor can
            // throw, so on failure the client stays null and location requests are skipped.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            mLocationClient = new AMapLocationClient(KuyuApplication.application);
            mLocationClient.setLocationListener(mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        binding.imageBack.setOnClickListener(this);
        binding.headerLayout.rlAvatar.setOnClickListener(this);
        ImageLoader.show(this, user.getPhoto(),
                R.drawable.icon_colorful_avatar,
                R.drawable.icon_colorful_avatar,
                binding.headerLayout.imageAvatar);

        // name
        String userName = !TextUtils.isEmpty(user.getUsername()) ? user.getUsername() : user.getTalkmateId();
        binding.tvName.setText(userName);

        // language
        binding.tvNativeLanguage.setText(getSkillLanguage());
        binding.tvStudyLanguage.setText(getPreferLanguage());

        updateProfilePrivacy();

        //location
        binding.tvLocation.setText(locationInfo);

        binding.tvId.setText(user.getTalkmateId());

        // The status bar is made translucent in setStatusBar, so the toolbar is pushed down by the
        // status bar height to sit below it; the params object is changed in place.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        params.setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);
        addToolbarChangeListener();

        binding.rlName.setOnClickListener(this);
        binding.rlNativeLanguage.setOnClickListener(this);
        binding.rlStudyLanguage.setOnClickListener(this);
        binding.rlIntroduction.setOnClickListener(this);
        binding.rlHobby.setOnClickListener(this);
        binding.rlFavoriteCountry.setOnClickListener(this);
        binding.rlLocation.setOnClickListener(this);
        binding.rlPrivacy.setOnClickListener(this);
    }

    /**
     * 处理技能显示问题
     */
    private String getSkillLanguage() {
        // Trims a single trailing comma, for example "en,ja," becomes "en,ja"; with "en,," only
        // the last comma goes, giving "en,". Null or empty input gives "".
        String proficientLanguage = user.getProficientlanguages();
        if (TextUtils.isEmpty(proficientLanguage)) {
            return "";
        }
        if (proficientLanguage.endsWith(",")) {
            return proficientLanguage.substring(0, proficientLanguage.lastIndexOf(","));
        }
        return proficientLanguage;
    }

    /**
     * 获取想要学习的语言
     */
    private String getPreferLanguage() {
        // Parses the stored JSON list of LanguageItem and joins the non-empty language codes with
        // "、"; codes "en", "" and "fr" give "en、fr". Empty JSON or an empty or invalid parsed list
        // gives "".
        String preferLanguageList = "";
        if (!TextUtils.isEmpty(user.getPreferLanguageList())) {
            preferLanguageList = user.getPreferLanguageList();
            List<LanguageItem> langList = GsonUtils.jsonToList(preferLanguageList, LanguageItem.class);
            if (CommonUtils.isListValid(langList)) {
                StringBuilder builder = new StringBuilder();
                for (LanguageItem item : langList) {
                    if (!TextUtils.isEmpty(item.getLan_code())) {
                        // The separator is added only before the second and later codes, so there
                        // is never a leading or trailing "、".
                        if (builder.length() > 0) {
                            builder.append("、");
                        }
                        builder.append(item.getLan_code());
                    }
                }
                preferLanguageList = builder.toString();
            } else {
                preferLanguageList = "";
            }
        }
        return preferLanguageList;
    }

    @Override
    public void genLogJson() {

    }

    //更新昵称
    @Override
    public void updateName(String name) {
        binding.tvName.setText(name);
    }

    @Override
    public void updatePhoto(String photoUrl) {
        ImageLoader.show(this,
                photoUrl,
                R.drawable.icon_colorful_avatar,
                R.drawable.icon_colorful_avatar,
                binding.headerLayout.imageAvatar);
    }

    @Override
    public void updateFirstPrefer(LanguageItem item) {
        //no used
    }

    @Override
    public void updateSecondPrefer(LanguageItem item) {
        //no used
    }

    @Override
    public void updateThirdPrefer(LanguageItem item) {
        //no used
    }

    @Override
    public void updateIntroduction(String introduction) {

    }

    @Override
    public void updatePreferLanguage() {
        // Called by UpdateProfileManager after the learning languages change; the text is rebuilt
        // from the User's stored JSON, not from an argument.
        binding.tvStudyLanguage.setText(getPreferLanguage());
    }

    @Override
    public void updateProfilePrivacy() {
        // Any sex value other than exactly "male", null included, gets the female background, icon
        // and text colour; "male".equals avoids a null dereference.
        binding.llPrivacy.setBackground(getDrawable("male".equals(user.getSex()) ? R.drawable.shape_gender_male_background : R.drawable.shape_gender_female_background));
        binding.imageGender.setImageResource("male".equals(user.getSex()) ? R.drawable.icon_gender_male : R.drawable.icon_gender_female);
        binding.tvAge.setTextColor("male".equals(user.getSex()) ? getResources().getColor(R.color.color_2e61db) : getResources().getColor(R.color.color_E33880));
        binding.tvAge.setText(String.valueOf(user.getAge()));
    }

    @Override
    public void updateNativeLanguage() {
        // Shows the raw stored string; unlike getSkillLanguage, a trailing comma is not removed
        // here.
        binding.tvNativeLanguage.setText(user.getProficientlanguages());
    }

    @Override
    public void exit() {

    }

    private void close() {
        finish();
    }

    private void setAvatar() {
        // Four items: camera, a coloured spacer, album and cancel; the trailing int looks like an
        // item style, with the spacer using 2 and cancel 3.
        List<OperationItem> operationItems = new ArrayList<>();
        operationItems.add(new OperationItem(AvatarOperation.CAMERA, R.color.color_2E61DB, getString(R.string.select_photo_from_camera), 1));
        operationItems.add(new OperationItem(R.color.color_F2F4F7, 2));
        operationItems.add(new OperationItem(AvatarOperation.ALBUM, R.color.color_2E61DB, getString(R.string.select_photo_from_album), 1));
        operationItems.add(new OperationItem(AvatarOperation.CANCEL, R.color.color_A3A8B8, getString(R.string.cancel), 3));
        BottomOperationListFragment selectAvatarFragment = new BottomOperationListFragment();
        // Tapping outside or pressing back closes the sheet without calling operate.
        selectAvatarFragment.setSupportCancelFormOutside(true);
        selectAvatarFragment.setSupportCancelFromBack(true);
        selectAvatarFragment.setOperationList(operationItems);
        selectAvatarFragment.setController(this);
        if (!selectAvatarFragment.isAdded()) {
            selectAvatarFragment.show(getSupportFragmentManager(), "selectAvatarFragment");
        }
    }

    private void setName() {
        MyNameActivity.start(this);
    }

    private void setNativeLanguage() {
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        intent.putExtra("type", NATIVE_LANGUAGE);
        startActivityForResult(intent, NATIVE_LANGUAGE);
    }

    private void setStudyLanguage() {
        MyLanguageActivity.start(this);
    }

    private void setIntroduction() {
        MyIntroductionActivity.start(this);
    }

    private void setHobby() {
        MyFavoriteActivity.start(this);
    }

    private void setFavoriteCountry() {
        SetFavoriteCountryActivity.start(this);
    }

    private void setLocation() {
        // The dialog shows the current locationInfo; choosing to update calls back into
        // updateLocation, which starts the permission check and the location fix.
        FragmentUpdateLocation fragmentUpdateLocation = new FragmentUpdateLocation();
        fragmentUpdateLocation.setLocation(locationInfo);
        // Back cannot close this dialog, but a tap outside can.
        fragmentUpdateLocation.setSupportCancelFromBack(false);
        fragmentUpdateLocation.setSupportCancelFormOutside(true);
        fragmentUpdateLocation.setController(this);
        if (!fragmentUpdateLocation.isAdded()) {
            fragmentUpdateLocation.show(getSupportFragmentManager(), "location");
        }
    }

    private void setStatusBarColor(@ColorInt int color) {
        StatusBarUtil.setColorNoTranslucent(this, color);
    }

    private void addToolbarChangeListener() {
        // verticalOffset runs from 0 (expanded) to minus the total scroll range (collapsed), so
        // alpha runs from 0 to 1; with a range of 400 and an offset of -200, alpha is 0.5 and
        // white gets alpha 127.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            float alpha = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
            setStatusBarColor(changeAlpha(Color.WHITE, alpha));
            binding.toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
            // Truncating to int gives 1 only at full collapse; only then do the back icon and
            // title switch to black on the now opaque white bar, and before that the title stays
            // transparent.
            if ((int) alpha == 1) {
                binding.imageBack.setImageResource(R.drawable.icon_back_black);
                binding.tvProfile.setTextColor(Color.BLACK);
            } else {
                binding.imageBack.setImageResource(R.drawable.icon_back_white);
                binding.tvProfile.setTextColor(Color.TRANSPARENT);
            }
        });
    }

    /**
     * Keeps the RGB of color and scales its existing alpha by fraction; for Color.WHITE (alpha
     * 255) and 0.5 the result is argb(127, 255, 255, 255).
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void operate(OperationItem o) {
        // Only CAMERA and ALBUM have a case; CANCEL matches none, so picking it does nothing
        // beyond the sheet closing.
        AvatarOperation operation = (AvatarOperation) o.getOperation();
        switch (operation) {
            case CAMERA:
                // The 500 ms delay gives the bottom sheet time to close before a permission prompt
                // or camera screen appears.
                handler.postDelayed(() -> checkCameraPermission(), 500);
                break;
            case ALBUM:
                handler.postDelayed(() -> checkStoragePermission(), 500);
                break;
        }
    }

    /**
     * The annotation links this method to request code 101, the code used by
     * requestCameraPermissions, so it runs again once those permissions are granted and the camera
     * then opens.
     */
    @AfterPermissionGranted(101)
    public void checkCameraPermission() {
        if (PermissionManager.hasCameraPermission(this)) {
            takePicture();
        } else {
            requestCameraPermissions();
        }
    }

    /**
     * Linked to request code 103 in the same way, so the album opens after storage access is
     * granted.
     */
    @AfterPermissionGranted(103)
    public void checkStoragePermission(){
        if (PermissionManager.hasStoragePermission(this)) {
            pickPicture();
        } else {
            requestStoragePermissions();
        }
    }

    private void takePicture() {
        // The authority must match the FileProvider declared for the app, or the camera cannot
        // write its output file.
        EasyPhotos.createCamera(this, false)
                .setFileProviderAuthority("com.evredor.provider")
                .start(TAKE_PICTURE);
    }

    private void pickPicture() {
        EasyPhotos.createAlbum(this, false
                , false
                , GlideEngine.getInstance())
                .start(ALBUM);
    }

    private void requestCameraPermissions() {
        // Asks for camera and storage together under code 101; the tip dialog shown next stays up
        // until onRequestPermissionsResult dismisses it.
        EasyPermissions.requestPermissions(this, getString(R.string.permission_storage_and_microphone)
                , 101
                , PermissionConstants.CAMERA_AND_STORAGE_PERMISSION);
        showCrouton(getResources().getString(R.string.camera_permission_title), getResources().getString(R.string.camera_permission_content));
    }

    private void requestStoragePermissions() {
        // Storage only, under code 103, with its own tip title and text.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone)
                , 103
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
        showCrouton(getResources().getString(R.string.photo_permission_title), getResources().getString(R.string.photo_permission_content));
    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the last one are ignored.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Name, hobby, privacy and back always work; avatar, native language, study language,
        // introduction, favourite country and location first check their AppSwitchConfig switch
        // and show a toast when it is off.
        switch (v.getId()) {
            case R.id.imageBack:
                close();
                break;
            case R.id.rlAvatar:
                if (config.isEnableUploadPhoto()) {
                    setAvatar();
                } else {
                    showFunctionCloseToast();
                }
                break;
            case R.id.rlName:
                setName();
                break;
            case R.id.rlNativeLanguage:
                if (config.isEnableMotherLangs()) {
                    setNativeLanguage();
                } else {
                    showFunctionCloseToast();
                }
                break;
            case R.id.rlStudyLanguage:
                if (config.isEnableLearnLangs()) {
                    setStudyLanguage();
                } else {
                    showFunctionCloseToast();
                }
                break;
            case R.id.rlIntroduction:
                if (config.isEnablePersonDes()) {
                    setIntroduction();
                } else {
                    showFunctionCloseToast();
                }
                break;
            case R.id.rlHobby:
                setHobby();
                break;
            case R.id.rlFavoriteCountry:
                if (config.isEnableCountries()) {
                    setFavoriteCountry();
                } else {
                    showFunctionCloseToast();
                }
                break;
            case R.id.rlLocation:
                if (config.isEnableLocation()) {
                    setLocation();
                } else {
                    showFunctionCloseToast();
                }
                break;
            case R.id.rlPrivacy:
                setBasicProfile();
                break;
        }
    }

    private void setBasicProfile() {
        MyProfilePrivacyActivity.newInstance(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyPhotos returns its picks under "keyOfEasyPhotosResult"; only the first photo is
        // used, and only when the result is RESULT_OK.
        if (requestCode == TAKE_PICTURE || requestCode == ALBUM) {
            if (data == null) return;
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (CommonUtils.isListValid(resultPhotos) && resultCode == RESULT_OK) {
                Uri uri = Uri.fromFile(new File(resultPhotos.get(0).path));
                cropPicture(uri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (data == null) return;
            if (resultCode == RESULT_OK) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    getToken(resultUri.getPath());
                }
            }
        } else if (requestCode == 101) {
            if (PermissionManager.hasCameraPermission(this)) {
                takePicture();
            }
        } else if (requestCode == 103) {
            if (PermissionManager.hasStoragePermission(this)) {
                pickPicture();
            }
        } else if (requestCode == 104) {
            if (PermissionManager.hasLocationPermission(this)) {
                startLocation();
            }
        }
    }

    private void cropPicture(Uri source) {
        // Forces a 1:1 crop capped at 500x500 px, so the uploaded avatar is square and bounded in
        // size.
        UCrop.of(source, getDestinationUri())
                .withAspectRatio(1.0F, 1.0F)
                .withMaxResultSize(500, 500)
                .start(this);
    }

    private Uri getDestinationUri() {
        // The millisecond timestamp makes each crop output a new file, for example
        // talk_crop_1700000000000.jpg, in the app's own external pictures folder.
        String dateString = String.format("talk_crop_%s.jpg", System.currentTimeMillis());
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), dateString);
        return Uri.fromFile(file);
    }

    /**
     * Reached via updateLocation from the location dialog; if permission is already held the fix
     * starts at once, otherwise the request under 104 brings it back here after the grant.
     */
    @AfterPermissionGranted(104)
    public void checkLocationPermission() {
        if (PermissionManager.hasLocationPermission(this)) {
            startLocation();
        } else {
            requestLocationPermissions();
        }
    }

    private void requestLocationPermissions() {
        // The tip dialog is shown over the system prompt and closed in onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, getString(R.string.permission_location_rationale)
                , 104
                , Manifest.permission.ACCESS_FINE_LOCATION);
        showCrouton(getResources().getString(R.string.location_permission_title), getResources().getString(R.string.location_permission_content));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Closes the tip dialog opened by showCrouton whatever the outcome, whether granted or
        // denied.
        dismissCrouton();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        // Only a permanent denial ("don't ask again") leads to the settings dialog; an ordinary
        // denial just ends the flow silently.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
            // 跳转应用设置界面
            showPermissionsDeniedDialog(requestCode, permissions);
        }
    }

    private void showPermissionsDeniedDialog(int requestCode, List<String> permissions) {
        String permissionRationale = "";
        // Chooses the rationale by request code: 104 for location, 101 split further by
        // getCameraAndStorageTips, and 103 or any other code for storage.
        switch (requestCode) {
            case 104:
                permissionRationale = String.format(getResources().getString(R.string.system_xx_permission_tip)
                        , getResources().getString(R.string.permission_location));
                break;
            case 101:
                permissionRationale = getCameraAndStorageTips(permissions);
                break;
            case 103:
            default:
                permissionRationale = String.format(getResources().getString(R.string.system_xx_permission_tip)
                        , getResources().getString(R.string.permission_storage));
                break;

        }
        new AppSettingsDialog.Builder(this)
                .setPositiveButton(R.string.setting_now)
                .setRequestCode(requestCode)
                .setRationale(permissionRationale)
                .build()
                .show();
    }

    private String getCameraAndStorageTips(List<String> permissions) {
        String permissionRationale;
        // With more than one denied permission the combined camera-and-storage text is used; with
        // one, camera text if CAMERA is in the list, otherwise storage text.
        if (permissions.size() > 1) {
            permissionRationale = String.format(getResources().getString(R.string.system_xx_permission_tip)
                    , getResources().getString(R.string.permission_camera_and_storage));
        } else {
            if (permissions.contains(Manifest.permission.CAMERA)) {
                permissionRationale = String.format(getResources().getString(R.string.system_xx_permission_tip)
                        , getResources().getString(R.string.permission_camera));
            } else {
                permissionRationale = String.format(getResources().getString(R.string.system_xx_permission_tip)
                        , getResources().getString(R.string.permission_storage));
            }
        }
        return permissionRationale;
    }

    //获取七牛的上传token
    private void getToken(final String path) {
        // Without a network an error dialog is shown and no progress dialog is opened, so nothing
        // is left to close.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean qiniuBean) {
                // The progress dialog stays open into uploadPhoto; it is closed by
                // showOpsFailedTip on failure or by submitUserPhoto when the server reply arrives.
                if (!isFinishing() && !TextUtils.isEmpty(qiniuBean.getToken())) {
                    uploadPhoto(qiniuBean.getToken(), path);
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    //上传头像
    private void uploadPhoto(String token, final String path) {
        if (TextUtils.isEmpty(path)) {
            showOpsFailedTip();
            return;
        }
        // The upload is started on the shared application executor rather than the main thread.
        executor.execute(() -> {
            try {
                // The key from getUploadFileName is the remote object name; on success it comes
                // back as key in complete and is stored as the avatar.
                uploadManager.put(path, getUploadFileName(path), token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) { //上传成功，更改后台
                            submitUserPhoto(key);
                        } else {
                            showOpsFailedTip();
                        }
                    }
                }, null);
            } catch (Exception e) {
                // Runs on the executor thread, which is why showOpsFailedTip posts its UI work
                // through handler.
                showOpsFailedTip();
            }
        });
    }

    protected void showOpsFailedTip() {
        // Posts to handler so it can be called from the worker thread in uploadPhoto; the dialog
        // is always closed, but the toast is skipped once the activity is finishing.
        handler.post(() -> {
            closeProgressDialog();
            if (!isFinishing()) {
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    private String getUploadFileName(String path) {
        String suffixName = null;
        try {
            // A path without "." makes lastIndexOf return -1 and substring throw; the exception is
            // caught, suffixName stays null and ".jpg" is used instead.
            suffixName = path.substring(path.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String userId = user.getUserId();
        long now = System.currentTimeMillis();
        String encodeString = userId + now + "";
        // Builds "uploadfiles/avatar/<DateUtils.getNowDate()>/<md5 of userId + current millis>"
        // plus the suffix; "/x/talk_crop_1.jpg" keeps ".jpg", so each upload gets a new name under
        // a per-date folder.
        StringBuilder filePath = new StringBuilder().append("uploadfiles/avatar/" + DateUtils.getNowDate()).append("/")
                .append(MD5.md5Encode(encodeString));
        if (!TextUtils.isEmpty(suffixName)) {
            filePath.append(suffixName);
        } else {
            filePath.append(".jpg");
        }
        return filePath.toString();
    }

    //更改后台服务器图片
    final void submitUserPhoto(final String fileUrl) {
        ApiManager.updateUserPhoto(user.getVerify(), user.getUserId(), fileUrl, String.valueOf(System.currentTimeMillis()), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // Once the activity is finishing nothing is updated, not even the local User,
                // although the server already has the new photo.
                if (isFinishing()) return;
                closeProgressDialog();
                // savePhoto must run first, because updatePhoto and the IM cache refresh both read
                // user.getPhoto().
                savePhoto(fileUrl);
                updatePhoto();
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getUserId(),user.getUsername(),Uri.parse(user.getPhoto())));
                }
                // Tells EventBus subscribers elsewhere in the app that the profile changed, so
                // they can reload it.
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    private void updatePhoto() {
        ImageLoader.show(this,
                user.getPhoto(),
                R.drawable.icon_colorful_avatar,
                R.drawable.icon_colorful_avatar,
                binding.headerLayout.imageAvatar);
    }

    private void savePhoto(String key) {
        // Turns the upload key into a full image URL with a fixed prefix and persists it with
        // save(), so the avatar survives a restart.
        user.setPhoto("https://uploadfile1.example/" + key);
        user.save();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics SDK records this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The progress dialog from startLocation is closed and the client stopped on every
            // callback, so only one fix is taken per request.
            closeProgressDialog();
            mLocationClient.stopLocation();
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                CustomToast.showBlackToast(getResources().getString(R.string.update_location_success));
                // Stored as "province, country"; it is displayed and saved locally even when the
                // coordinates are zero.
                locationInfo = aMapLocation.getProvince() + ", " + aMapLocation.getCountry();
                binding.tvLocation.setText(locationInfo);
                saveLocationInfo();
                // A longitude or latitude of exactly 0 is not sent to the server; the text
                // location is still kept.
                if (aMapLocation.getLongitude() == 0 || aMapLocation.getLatitude() == 0) {
                    return;
                }
                submitLocationInfo(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            } else {
                CustomToast.showBlackToast(getString(R.string.fail_locate));
            }
        }
    };

    private void startLocation() {
        if (mLocationClient != null) {
            showProgressDialog();
            mLocationClient.startLocation();
        }
    }

    private void saveLocationInfo() {
        user.setLocationInfo(locationInfo);
        user.save();
    }

    @Override
    public void updateLocation() {
        checkLocationPermission();
    }

    private void submitLocationInfo(final double longitude, final double latitude) {
        // The call takes latitude before longitude, the reverse of this method's own parameter
        // order; both success and failure are ignored.
        ApiManager.updateUserLocationInfo(user.getVerify(),
                user.getUserId(),
                locationInfo,
                String.valueOf(System.currentTimeMillis()),
                latitude,
                longitude,
                new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity generalEntity) {
                        //提交成功
                    }

                    @Override
                    public void onFailure() {
                        //占时不处理
                    }
                });
    }

    @Override
    public void doDestroy() {
        // Unregisters before the views go away, so UpdateProfileManager holds no reference to this
        // activity afterwards.
        UpdateProfileManager.getInstance().removeObserver(this);
        destroyLocation();
    }

    private void destroyLocation(){
        // Stop, then onDestroy, then null; with the field null, startLocation does nothing
        // afterwards.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public void showCrouton(String title,String content) {
        // The tip dialog is built once and reused; each call only replaces the title and message
        // before showing it.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(this).builder();
        }
        permissionTipDialog.setTitle(title)
                .setMsg(content);
        permissionTipDialog.show();
    }
    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
