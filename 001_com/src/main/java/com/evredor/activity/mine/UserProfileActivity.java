/*
 * Shows the signed-in user's profile (avatar, nickname, gender, age, region, native languages) and
 * lets each field be edited. Nickname, region and languages open ProfileDetailContainerActivity.
 * Gender and birthday go to the server through ApiManager, then update the local user on the
 * executor. The avatar takes the longest path: a camera or album picture is cropped to a square,
 * shrunk and re-encoded into the crop file, and uploaded with a fetched token. The resulting key
 * is then saved with modPhoto. Every successful edit posts UpdatePersonInfoEvent, and this
 * activity's own subscriber answers it by redrawing the screen through upDateView.
 */
package com.evredor.activity.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Value;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.UpdateUserInfoResult;
import com.evredor.bean.UpdateUserInfoWrapper;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.ZhugeUtils;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.ImageToast;
import com.evredor.view.WhiteToast;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnDismissListener;
import com.evredor.view.alertview.OnItemClickListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserProfileActivity extends BaseActivity implements
        View.OnClickListener, OnItemClickListener, OnDismissListener,
        EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks,  OnTimeSelectListener {

    //头像
    private final static int TAKE_PICTURE = 0;
    /**
     * ALBUM and TAKE_PICTURE serve twice: as request codes in onActivityResult, and as positions
     * in the avatar action sheet handled by onItemClick, where item 0 is camera and item 1 is
     * album.
     */
    private final static int ALBUM = 1;
    /**
     * Request code for the crop activity; its result starts the avatar upload from the file at
     * coverPath.
     */
    private final static int CUT_PICTURE = 2;
    /**
     * Canonical gender token: "male", "female" or "" when unset, whatever localized label the
     * stored user holds.
     */
    private String gender;
    private KuyuApplication app;
    /**
     * Working copy of the current user, replaced by initData and by the gender update; every view
     * and API call reads from it.
     */
    private User user;
    /**
     * First the camera output URI, then the crop output URI once startPhotoZoom has run.
     */
    private Uri imageUri;
    /**
     * Path of the avatar file being processed, shared by the camera, crop, shrink and upload
     * steps; startPhotoZoom changes it to the crop file so the later steps work on the cropped
     * image.
     */
    private String coverPath = "";
    private ThreadPoolExecutor executor;
    private UploadManager uploadManager;

    private AlertView mAlertView;
    private AlertView sexAlert;
    private RelativeLayout layoutAge;
    private LinearLayout layoutAvatar;
    private RelativeLayout layoutSex;
    private RelativeLayout layoutNickName;
    private RelativeLayout layoutRegion;
    private RelativeLayout layoutLanguages;

    private TimePickerView pvTime;
    private ImageView imgAvatar;
    private ImageView imgBack;
    private TextView tvRegion;
    private TextView tvLanguages;
    private TextView tvSex;
    private TextView tvAge;
    private TextView tvNickName;
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Red marks a field still to be filled in, shown with the goto_prefect prompt; Black marks a
     * filled value.
     */
    private int Red =  0xffED2D58;
    private int Black =  0xff7D7D7D;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initData must run before initView, because initView ends in upDateView, which reads
        // user.
        setContentView(R.layout.activity_profile);
        initData();
        initView();
        // Paired with the unregister in doDestroy; the subscription delivers UpdatePersonInfoEvent
        // to onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
        // Reloads the user each time the activity returns to the front, such as after
        // ProfileDetailContainerActivity closes, so later edits start from the latest stored user.
        initData();
    }

    private void initView() {
        // Avatar source sheet; it uses this activity as its item listener, so its choices arrive
        // in onItemClick.
        mAlertView = new AlertView(getString(R.string.profile_pic), null,
                getString(R.string.cancel), null, new String[]{
                getString(R.string.fm_edituser_photo_take),
                getString(R.string.fm_edituser_photo_album)},
                UserProfileActivity.this, AlertView.Style.ActionSheet, this);
        sexAlert = new AlertView(getString(R.string.sex), null,
                getString(R.string.cancel), null, new String[]{
                getString(R.string.male),
                getString(R.string.female)},
                UserProfileActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is male and 1 is female; other positions, such as cancel, change
                // nothing and only close the sheet.
                if (position == 0) {
                    gender = "male";
                    setUserGender(gender);
                } else if (position == 1){
                    gender = "female";
                    setUserGender(gender);
                }
                sexAlert.dismiss();
            }

        });
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvNickName = (TextView) findViewById(R.id.tv_nick_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvAge = (TextView) findViewById(R.id.tv_age);
        tvRegion = (TextView) findViewById(R.id.tv_region);
        tvLanguages = (TextView) findViewById(R.id.tv_language);

        layoutAvatar = (LinearLayout) findViewById(R.id.avartar_layout);
        layoutAvatar.setOnClickListener(this);
        layoutNickName = (RelativeLayout) findViewById(R.id.nickname_layout);
        layoutNickName.setOnClickListener(this);
        layoutSex = (RelativeLayout) findViewById(R.id.gender_layout);
        layoutSex.setOnClickListener(this);
        layoutAge = (RelativeLayout) findViewById(R.id.age_layout);
        layoutAge.setOnClickListener(this);
        layoutRegion = (RelativeLayout) findViewById(R.id.region_layout);
        layoutRegion.setOnClickListener(this);
        layoutLanguages = (RelativeLayout) findViewById(R.id.language_layout);
        layoutLanguages.setOnClickListener(this);
        upDateView();
    }

    /**
     * 更新界面显示
     */
    private void upDateView() {
        // Each empty field shows the goto_prefect prompt in Red; each filled one shows its value
        // in Black.
        tvNickName.setText(user.getUsername());

        String location = getLocation();
        if (TextUtils.isEmpty(location)) {
            tvRegion.setText(R.string.goto_prefect);
            tvRegion.setTextColor(Red);
        } else {
            tvRegion.setText(location);
            tvRegion.setTextColor(Black);
        }

        String languages = getLanguages();
        if (TextUtils.isEmpty(languages)) {
            tvLanguages.setText(R.string.goto_prefect);
            tvLanguages.setTextColor(Red);
        } else {
            tvLanguages.setText(languages);
            tvLanguages.setTextColor(Black);
        }

        gender = user.getSex();
        tvSex.setTextColor(Black);
        // A stored sex that equals either the localized label or the raw token is normalized to
        // the token, so "male" and the translated word for male both display the same.
        if (getString(R.string.male).equals(gender) ||
                "male".equals(gender)) {
            gender = "male";
            tvSex.setText(getString(R.string.male));
        } else if (getString(R.string.female).equals(gender) ||
                "female".equals(gender)) {
            gender = "female";
            tvSex.setText(getString(R.string.female));
        } else {
            gender = "";
            tvSex.setText(R.string.goto_prefect);
            tvSex.setTextColor(Red);
        }

        // Zero or negative ages count as unset.
        if (user.getAge() > 0) {
            tvAge.setText(user.getAge() + "");
            tvAge.setTextColor(Black);
        } else {
            tvAge.setText(R.string.goto_prefect);
            tvAge.setTextColor(Red);
        }

        // With no photo URL the layout's current image stays as it is.
        if (!TextUtils.isEmpty(user.getPhoto())) {
            ImageLoader.show(this, user.getPhoto(),
                    R.drawable.icon_colorful_avatar,
                    R.drawable.icon_colorful_avatar, imgAvatar, false);
        }
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
        uploadManager = KuyuApplication.getUploadManager();
    }

    @Override
    public void onClick(View v) {
        // Built on every click, but only the nickname, region and language cases use it, each
        // picking the editor page through the "page" extra.
        Intent intent = new Intent(UserProfileActivity.this,
                ProfileDetailContainerActivity.class);

        switch (v.getId()) {
            case R.id.avartar_layout: // 点击头像显示对话框
                mAlertView.setCancelable(true);
                mAlertView.show();
                break;
            case R.id.nickname_layout:
                intent.putExtra("page", ProfileDetailContainerActivity.PAGE_NICKNAME);
                startActivity(intent);
                uploadPageAction("昵称");
                break;
            case R.id.gender_layout:
                sexAlert.setCancelable(true);
                sexAlert.show();
                uploadPageAction("性别");
                break;
            case R.id.age_layout:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the stored birthday when there is one, and on today
                // otherwise.
                if(!TextUtils.isEmpty(user.getBirthday())) {
                    calendar.setTime(DateUtils.getDateFormat(user.getBirthday()));
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                showPicker(calendar);
                uploadPageAction("年龄");
                break;
            case R.id.region_layout:
                intent.putExtra("page", ProfileDetailContainerActivity.PAGE_REGION);
                startActivity(intent);
                uploadPageAction("国家地区");
                break;
            case R.id.language_layout:
                intent.putExtra("page", ProfileDetailContainerActivity.PAGE_LANGUAGES);
                startActivity(intent);
                uploadPageAction("母语");
                break;
            case R.id.img_back: // 顶部返回按钮
                finish();
                break;
        }

    }

    /**
     * 时间选择
     */
    private void showPicker(Calendar selectedDate) {
        // The picker is built once and reused; later calls only move its selection to the given
        // date.
        if(pvTime == null) {
            // 正确设置方式 原因：注意年月日和时分秒的值的范围，否则会抛异常
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the range runs from 1 January 1900 to 31 December
            // 2099.
            startDate.set(1900,0,1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2099,11,31);
            //时间选择器
            pvTime = new TimePickerBuilder(this, this)
                    .setDate(selectedDate)
                    .setRangDate(startDate,endDate)
                    .setLayoutRes(R.layout.dialog_select_time, v -> {
                        TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
                        // The custom complete button pushes the selection through returnData,
                        // which calls onTimeSelect on this activity, and then closes the picker.
                        tv_complete.setOnClickListener(v12 -> {
                            pvTime.returnData();
                            pvTime.dismiss();
                        });
                    }).setType(new boolean[]{true, true, true, false, false, false})
                    .isCenterLabel(true)
                    .setOutSideCancelable(true)
                    .setContentTextSize(18)
                    .isDialog(false)
                    .setLineSpacingMultiplier(1.8f)
                    .setDividerColor(ContextCompat.getColor(this, R.color.black_16t))
                    .build();
        } else {
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALBUM:// 相册
                // The crop only starts when app.drr holds fewer than 9 entries and the picker
                // returned a URI.
                if (app.drr.size() < 9 && resultCode == RESULT_OK
                        && data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        startPhotoZoom(uri);
                    }
                }
                break;
            case TAKE_PICTURE:// 拍摄
                if (app.drr.size() < 9
                        && resultCode == RESULT_OK) {
                    // imageUri still holds the camera output URI set in takePicture, so the
                    // captured photo is what gets cropped.
                    startPhotoZoom(imageUri);
                }
                break;
            case CUT_PICTURE:
                if (resultCode == RESULT_OK && data != null) {
                    // coverPath now names the crop output file set in startPhotoZoom.
                    File file = new File(coverPath);
                    // 上传头像
                    updateTextCover(file);
                }
                break;
        }

    }

    /**
     * 更改头像
     *
     * @param file
     */
    private void updateTextCover(File file) {
        // Runs on a new thread because UploadRunnable decodes and re-encodes the bitmap, which is
        // too slow for the main thread.
        new Thread(new UploadRunnable(file)).start();
    }


    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Names the crop output by timestamp plus "_picture.jpeg" in a talkmateCroppedImg folder
        // under the app's external files dir; any file with that name is deleted first.
        String timeStamp = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
        File userAvatarCroppedFile = new File(getExternalFilesDir(null) + "/talkmateCroppedImg/");
        if(!userAvatarCroppedFile.exists())
            userAvatarCroppedFile.mkdirs();
        File userCropFile = new File(userAvatarCroppedFile, timeStamp + "_picture.jpeg");
        if (userCropFile.exists())
            userCropFile.delete();
        Intent intent = new Intent(
                "com.android.camera.action.CROP");
        // The crop output is a file in the app's own external files dir; on API 24+ it is passed
        // as a FileProvider URI. coverPath holds its path so the CUT_PICTURE result can find the file.
        imageUri = Uri.fromFile(userCropFile);
        coverPath =  imageUri.getPath();
        Uri outputUri = imageUri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            outputUri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", userCropFile);
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        try {
            // The source image is the camera or album URI, and the output goes to outputUri.
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            //宽高比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("noFaceDetection", false);
            // With return-data false the cropped image is read from the output file rather than
            // from the result intent, which is why the CUT_PICTURE case only checks for success.
            intent.putExtra("return-data", false);
            startActivityForResult(intent, CUT_PICTURE);
        } catch (Exception e) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 统计时长
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 获取国家地区名称
     */
    private String getLocation() {
        // Returns the country name, or "" when it is null or empty, so callers only need
        // TextUtils.isEmpty.
        String location = "";
        location = user.getCountry_name();
        if (!TextUtils.isEmpty(location))
            return location;
        return "";
    }

    /**
     * Joins the native-language codes with commas, using a localized name wherever
     * StringUtil.getLanguage knows the code and the raw code otherwise. For two unknown codes "a"
     * and "b", the builder holds "a,b," and trimming the last character gives "a,b". An empty list
     * returns "".
     */
    private String getLanguages() {
        List<String> list = user.getMother_tongue();
        if (list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String item : list) {
                if (R.string.empty != StringUtil.getLanguage(item)) {
                    item = getString(StringUtil.getLanguage(item));
                }
                builder.append(item + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }

        return "";
    }

    /**
     * AlertView 菜单选项
     *
     * @param obj
     * @param position
     */
    @Override
    public void onItemClick(Object obj, final int position) {
        // The chosen action runs in a dismiss listener that removes itself first, so it fires once
        // and a later dismissal, such as cancel, does not repeat it.
        mAlertView.dismiss();
        mAlertView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object obj) {
                mAlertView.removeDismissListener();
                switch (position) {
                    // The camera path goes through the permission check; the album path needs no
                    // camera permission and opens the gallery picker directly.
                    case TAKE_PICTURE:
                        checkPermission();
                        break;
                    case ALBUM:
                        try {
                            Intent albumIntent = new Intent(
                                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(albumIntent, ALBUM);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDismiss(Object o) {
        mAlertView.dismiss();
        sexAlert.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press closes whichever action sheet is open and returns without calling the
        // superclass handler; with no sheet open, back is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (mAlertView != null && mAlertView.isShowing()) {
                mAlertView.dismiss();
                return false;
            } else if (sexAlert != null && sexAlert.isShowing()) {
                sexAlert.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 拍摄照片
     */
    public void takePicture() {
        File file;
        String dirName;
        try {
            file = null;
            // The photo goes to a Camera folder under the app's external files dir; if that dir
            // cannot be read the method returns without opening the camera.
            dirName = getExternalFilesDir(null).getAbsolutePath() + "/Camera/";
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            File dir = new File(dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dirName + System.currentTimeMillis() + ".jpeg");
        }
        // file stays null when external storage is not mounted, and then no capture starts.
        if (file == null) {
            return;
        }
        // Records the capture path so the later steps know the photo's file.
        coverPath = file.getPath();
        String authority = getPackageName() + ".provider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on, the camera app gets a FileProvider content URI for the output file,
            // using the package's ".provider" authority, instead of a file URI.
            imageUri = FileProvider.getUriForFile(mContext, authority, file);
        } else {
            imageUri = Uri.fromFile(file);
        }

        // The capture only starts on devices that report a camera.
        if (file != null && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            try {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        imageUri);
                startActivityForResult(intent,
                        TAKE_PICTURE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 更新性别到到本地
     *
     * @param _gender
     */
    private void setUserGender(final String _gender) {
        // Only username and gender are sent; the null arguments leave the other fields out of this
        // update.
        ApiManager.updateUserInfo(user.getDeviceid(), user.getVerify(),
                user.getUserId(), user.getUsername(),
                _gender, null, null,null,null, null, null, new HttpCallback<Value>() {
                    @Override
                    public void onSuccess(final Value value) {
                        if (!isFinishing()) {
                            // The local write runs on the shared executor, off the main thread.
                            // The event it posts is still handled on the main thread because the
                            // subscriber uses ThreadMode.MAIN.
                            executor.execute(() -> {
                                EditUserEngine eng = new EditUserEngine();
                                user = eng.changeSex(user, _gender);
                                // Any coins the server grants for filling in the profile are added
                                // to the local user.
                                int coin = value.getPerfected_coins();
                                if (coin > 0)
                                    user = eng.changeCoins(user, coin);
                                if (user != null)
                                    KuyuApplication.setUser(user);
                                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            });
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 更新年龄到到本地
     *
     * @param age
     */
    private void setUserAge(final int age, final String birthday) {
        // Sends only the birthday; the age itself is worked out and stored locally.
        ApiManager.updateUserInfo(user.getDeviceid(), user.getVerify(),
                user.getUserId(), null,
                null, null, birthday, null,null, null, null, new HttpCallback<Value>() {
                    @Override
                    public void onSuccess(final Value value) {
                        if (!isFinishing()) {
                            executor.execute(() -> {
                                EditUserEngine eng = new EditUserEngine();
                                // These engine calls change the current user object, and their
                                // return values are not used.
                                eng.ChangeBirthday(user, birthday);
                                eng.changeAge(user, age);
                                int coin = value.getPerfected_coins();
                                if (coin > 0)
                                    eng.changeCoins(user, coin);
                                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            });
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    //EvenBus订阅接受方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        upDateView();
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Gives the birthday string in the form the server receives, such as "1990-05-17" for that
        // date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onTimeSelect(Date date, View v) {//选中事件回调
        String birthday = getTime(date);
        // A date in the future or less than a year ago gives an age that is not positive; then
        // only the prompt is shown and nothing is sent.
        int age = DateUtils.getAge(date.getTime());
        if (age > 0) {
            tvAge.setText(String.valueOf(age));
            tvAge.setTextColor(Black);
            setUserAge(age, birthday);
        } else {
            tvAge.setText(R.string.goto_prefect);
            tvAge.setTextColor(Red);
        }
    }

    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any getToken or failure-tip runnables still queued on the handler, so they do not
        // run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 检测拍摄权限
     */
    @AfterPermissionGranted(101)
    public void checkPermission() {
        if (PermissionManager.hasCameraPermission(this)) {
            takePicture();
        } else {
            requestPermissions();
        }
    }

    /**
     * 请求Camera权限
     */
    private void requestPermissions() {
        EasyPermissions.requestPermissions(this,getString(R.string.permission_camera_rationale),
                101, Manifest.permission.CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, UserProfileActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user chose never to be asked again, only the system settings can grant the
        // permission, so a settings dialog is shown; otherwise the request is made again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_camera_rationale)
                    .build()
                    .show();
        } else {
            requestPermissions();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 上传图片,获取七牛token
     */
    private void getToken() {
        // With no network nothing is sent and the progress dialog never opens.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        // The progress dialog opened here is closed by showOpsFailedTip, the failure branch below
        // or modPhoto's callbacks.
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(),
                user.getUserId(), new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean resultWrapper) {
                        if (!isFinishing()) {
                            // An empty token stops the chain here.
                            if (!TextUtils.isEmpty(resultWrapper.getToken())) {
                                uploadPhoto(resultWrapper.getToken());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            ImageToast.falseToast(
                                    getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadPhoto(final String token) {
        // Nothing can be uploaded without a source path, so the user sees the failure tip.
        if (TextUtils.isEmpty(coverPath)) {
            showOpsFailedTip();
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // getUploadFileName gives the storage key; on success the completion
                        // handler gets that key back and modPhoto saves it to the profile.
                        uploadManager.put(coverPath, getUploadFileName(), token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            modPhoto(key);
                                        } else {
                                            showOpsFailedTip();
                                        }
                                    }
                                }, null);
                    } catch (Exception e) {
                        showOpsFailedTip();
                    }
                }
            });
        }
    }

    /**
     * 上传图片失败
     */
    protected void showOpsFailedTip() {
        // Posted to the handler, so the dialog and toast change on the main thread even when the
        // upload callback or executor thread calls it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                if (!isFinishing()) {
                    ImageToast.falseToast(
                            getString(R.string.Failed_v2));
                }
            }
        });
    }


    /**
     * 得到上传文件名
     *
     * @return
     */
    private String getUploadFileName() {
        String suffix = null;
        try {
            // Takes the extension from the last dot, so ".../123_picture.jpeg" gives ".jpeg". A
            // path with no dot makes lastIndexOf return -1, substring throws, the exception is
            // caught, suffix stays null and ".jpg" is used.
            suffix = coverPath.substring(coverPath.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user id followed by the current milliseconds is hashed with MD5, so each upload gets
        // a different name under a per-day folder.
        String times = String.valueOf(user.getUserId()) + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("uploadfiles/avatar/");
        builder.append(DateUtils.getNowDate());
        builder.append("/");
        builder.append(MD5.md5Encode(times));
        if (TextUtils.isEmpty(suffix)) {
            builder.append(".jpg");
        } else {
            builder.append(suffix);
        }

        return builder.toString();
    }

    /**
     * 更新头像信息
     *
     * @param path
     */
    private void modPhoto(String path) {
        // Only the photo argument carries a value; the empty strings and null are passed in the
        // other positions.
        ApiManager.modUserInfo(user.getDeviceid(),
                user.getUserId(), user.getVerify(), StringUtil.wrapString(path), "", "", "", "", "", "", null,
                new HttpCallback<UpdateUserInfoWrapper>() {
                    @Override
                    public void onSuccess(UpdateUserInfoWrapper resultWrapper) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            // A success is only trusted when the returned user record has a
                            // non-empty photo; anything else is shown as a failure.
                            if (resultWrapper.getResult() != null && !TextUtils.isEmpty(resultWrapper.getResult().getPhoto())) {
                                UpdateUserInfoResult result = resultWrapper.getResult();
                                user.setPhoto(result.getPhoto());
                                // Stores the new photo locally so later reloads of the user, such
                                // as in onResume, show it.
                                user.save();

                                // Updates the RongIM cache so chat screens show the new avatar for
                                // this user.
                                if(RongIM.getInstance()!=null){
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getUserId(),user.getUsername(),Uri.parse(user.getPhoto())));
                                }

                                ImageLoader.show(UserProfileActivity.this, result.getPhoto(), R.drawable.icon_colorful_avatar,
                                        R.drawable.icon_colorful_avatar, imgAvatar, false);
                                // Tells other subscribers, and this activity's own upDateView,
                                // that the profile changed.
                                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            } else {
                                WhiteToast.falseToast(getString(R.string.Failed_v2));
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            WhiteToast.falseToast(getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    private void uploadPageAction(String pageName){
        // Records which profile field was opened, under fixed event and page names.
        ZhugeUtils.uploadPageAction(this, "点击头像", "编辑个人信息", pageName);
    }

    /**
     * Reads the crop file at coverPath, downsamples it and writes it back as JPEG to uploadFile,
     * the same crop file, so a smaller image is uploaded. The token request is posted to the main
     * thread.
     */
    class UploadRunnable implements Runnable {
        private File uploadFile;

        public UploadRunnable(File file) {
            uploadFile = file;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void run() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size above 1 decodes a smaller bitmap than the cropped image.
            options.inSampleSize = 3;
            Bitmap bitmap = BitmapFactory.decodeFile(coverPath, options);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        new FileOutputStream(uploadFile));
                // getToken shows dialogs, so it is posted to the main-thread handler rather than
                // called from this worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getToken();
                    }
                });

            } catch (Exception e) {
                // On failure nothing is posted, so no upload starts.
                e.printStackTrace();
            }
        }
    }
}
