/*
 * Collects the first profile step: avatar, nickname, birthday and gender. When every value is
 * present it hands them to the host CompleteProfileActivity. Values live in fields, prefilled from
 * the application's user when userType is 4112, and updateView copies them into the views. Each
 * edit path (name watcher, gender radio group, date picker, crop result) updates a field and calls
 * checkInput to toggle the next button. The avatar path runs bottom sheet, then permission check,
 * then camera or gallery, then crop, with imageUri carried across those activity results and kept
 * in saved instance state.
 */
package com.evredor.profile.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.view.sheet.BottomOperationListFragment;
import com.evredor.component.view.sheet.IOperationController;
import com.evredor.component.view.sheet.OperationItem;
import com.evredor.databinding.FragmentCompleteProfileBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.profile.ui.activity.CompleteProfileActivity;
import com.evredor.profile.ui.activity.MyProfileActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.uilalertview.AlertContentDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 完善个人信息 第一步
 */
public class CompleteProfileFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, OnTimeSelectListener, TextWatcher, RadioGroup.OnCheckedChangeListener,IOperationController {
    /**
     * Set in onCreateView; every method that touches views assumes it has already run.
     */
    private FragmentCompleteProfileBinding binding;

    /**
     * 拍照
     */
    private static final int TAKE_PICTURE = 0;

    /**
     * 选取相册
     */
    private static final int ALBUM = 1;
    /**
     * 裁剪后的图片
     */
    private static final int CUT_PICTURE = 2;

    /**
     * Path of the image cropped in this session; updateView prefers it over avatarPath, and it is
     * the only avatar value passed to the activity by showLanguageFragment.
     */
    private String localAvatarPath;
    /**
     * Photo taken from the user record by initData; it counts toward enabling the next button but
     * is not forwarded by showLanguageFragment.
     */
    private String avatarPath;
    private String nickName;
    private String birthday;
    /**
     * Holds "male" or "female" once set by the radio group; a prefilled value other than "male"
     * checks the woman button in updateView.
     */
    private String gender;

    /**
     * Assigned by a cast in onAttach, so a host that is not a CompleteProfileActivity fails there
     * with ClassCastException.
     */
    private CompleteProfileActivity activity;
    private int userType;
    private TimePickerView timePicker;
    /**
     * First the camera's output target, then overwritten by startPhotoZoom with the crop output
     * file, whose path the CUT_PICTURE result reads; it is saved and restored so it survives the
     * fragment being recreated while another activity is in front.
     */
    private Uri imageUri;

    /**
     * userType travels in the arguments bundle and is read back in onCreate.
     */
    public static CompleteProfileFragment newInstance(int userType) {
        Bundle args = new Bundle();
        args.putInt("userType", userType);
        CompleteProfileFragment fragment = new CompleteProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CompleteProfileActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any onActivityResult can read it for the crop step.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }

        Bundle bundle = getArguments();
        if (null != bundle) {
            userType = bundle.getInt("userType");
        }
        // Prefill happens only for userType 4112; for any other value the fields start null and
        // the next button stays disabled until the user supplies everything.
        if (userType == 4112) {
            initData();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Listeners are attached before updateView, so its setText and setChecked calls already go
        // through afterTextChanged and onCheckedChanged, which rerun checkInput.
        binding = FragmentCompleteProfileBinding.inflate(getLayoutInflater());
        initListener();
        updateView();
        return binding.getRoot();
    }

    private void initData() {
        // Each field is overwritten only when the user's value is non-empty, so an empty value
        // leaves the field null.
        User user = KuyuApplication.getUser_2();
        if (!TextUtils.isEmpty(user.getUsername())) {
            nickName = user.getUsername();
        }
        if (!TextUtils.isEmpty(user.getBirthday())) {
            birthday = user.getBirthday();
        }
        if (!TextUtils.isEmpty(user.getSex())) {
            gender = user.getSex();
        }
        if (!TextUtils.isEmpty(user.getPhoto())) {
            avatarPath = user.getPhoto();
        }
    }

    private void initListener() {
        // A tap on the container matches no case in onClick but still hides the soft keyboard
        // there.
        binding.llContainer.setOnClickListener(this);
        binding.imgAvatar.setOnClickListener(this);
        binding.tvBirthday.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.etName.addTextChangedListener(this);
        binding.rgGender.setOnCheckedChangeListener(this);
        // Replaces the EditText's filter array with this single filter; name length is checked
        // only later in showLanguageFragment.
        binding.etName.setFilters(new InputFilter[]{getEditTextInputSpace()});
    }

    private void updateView() {
        if (!TextUtils.isEmpty(localAvatarPath)) {
            ImageLoader.show(activity, localAvatarPath, binding.imgAvatar, false);
        } else if (!TextUtils.isEmpty(avatarPath)) {
            ImageLoader.show(activity, avatarPath, binding.imgAvatar, false);
        }

        if (!TextUtils.isEmpty(nickName)) {
            binding.etName.setText(nickName);
        }
        if (!TextUtils.isEmpty(birthday)) {
            // The color switch shows the text as a chosen value rather than a placeholder;
            // onTimeSelect applies the same color.
            binding.tvBirthday.setTextColor(ContextCompat.getColor(activity, R.color.color_20203c));
            binding.tvBirthday.setText(birthday);
        }

        if (!TextUtils.isEmpty(gender)) {
            if(gender.equals("male")){
                binding.rbMan.setChecked(true);
            } else {
                binding.rbWoman.setChecked(true);
            }
        }
        // Recomputes the next button state from the values just shown.
        checkInput();
    }

    /**
     * 设置头像
     */
    private void setAvatar() {
        // Builds the sheet entries in display order: camera, an entry made only from a color and 2
        // with no operation, album, then cancel; the tapped entry comes back through operate.
        List<OperationItem> items = new ArrayList<>();
        items.add(new OperationItem(MyProfileActivity.AvatarOperation.CAMERA, R.color.color_2E61DB, getString(R.string.select_photo_from_camera), 1));
        items.add(new OperationItem(R.color.color_F2F4F7, 2));
        items.add(new OperationItem(MyProfileActivity.AvatarOperation.ALBUM, R.color.color_2E61DB, getString(R.string.select_photo_from_album), 1));
        items.add(new OperationItem(MyProfileActivity.AvatarOperation.CANCEL, R.color.color_A3A8B8, getString(R.string.cancel), 3));
        BottomOperationListFragment selectAvatarFragment = new BottomOperationListFragment();
        selectAvatarFragment.setSupportCancelFormOutside(true);
        selectAvatarFragment.setSupportCancelFromBack(true);
        selectAvatarFragment.setOperationList(items);
        selectAvatarFragment.setController(this);
        if (!selectAvatarFragment.isAdded()) {
            selectAvatarFragment.show(activity.getSupportFragmentManager(), "selectAvatarFragment");
        }
    }

    /**
     * 拍照、相册、裁剪及权限设置页的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera wrote to imageUri, so that file is cropped; this result and the album
            // result are ignored unless the application's drr list holds fewer than 9 entries and
            // the result is RESULT_OK.
            case TAKE_PICTURE:
                if (KuyuApplication.application.drr.size() < 9 && resultCode == Activity.RESULT_OK) {
                    startPhotoZoom(imageUri);
                }
                break;
            case ALBUM:
                // 选择相册图片，对选完图片进行裁剪
                if (KuyuApplication.application.drr.size() < 9 && resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startPhotoZoom(uri);
                        }
                    }
                }
                break;
            // The crop wrote its output to the file Uri stored in imageUri by startPhotoZoom, so
            // its path becomes the local avatar; a null data intent leaves the avatar unchanged.
            case CUT_PICTURE:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    localAvatarPath = imageUri.getPath();

                    ImageLoader.show(activity, localAvatarPath, binding.imgAvatar, false);
                    checkInput();
                }
                break;
            // 101 and 103 are the codes used for the camera and storage permission requests and
            // handed to AppSettingsDialog, so returning from the settings screen re-checks the
            // permission and continues the chosen flow.
            case 101:
                if (PermissionManager.hasCameraPermission(activity)) {
                    takePicture();
                }
                break;
            case 103:
                if (PermissionManager.hasStoragePermission(activity)) {
                    pickPhoto();
                }
                break;
            default:
                break;
        }
    }

    private void startPhotoZoom(Uri uri) {
        // The timestamp names the crop output file, and a file already at that name is deleted
        // first.
        String timeStamp = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
        File externalFilesDir;
        // On Q and later the output goes to the public Pictures directory; below that, to a
        // subfolder of the app's external files directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            externalFilesDir = new File(activity.getExternalFilesDir(null) + "/talkmateCroppedImg/");
        }

        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        File fileCropOutputPath = new File(externalFilesDir, timeStamp + "_picture.jpeg");
        if (fileCropOutputPath.exists()) {
            fileCropOutputPath.delete();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop output is kept as a file Uri in imageUri so the CUT_PICTURE branch can take its
        // path with getPath.
        imageUri = Uri.fromFile(fileCropOutputPath);
        // These grant flags cover the intent's data Uri, which is the source image being cropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        try {
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("noFaceDetection", false);
            intent.putExtra("return-data", false);
            startActivityForResult(intent, CUT_PICTURE);
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * The button is enabled only with an avatar (local or existing), a birthday, a gender and a
     * non-empty name; length is not checked here, so a one-character name enables it and
     * showLanguageFragment rejects it.
     */
    private void checkInput() {
        if ((TextUtils.isEmpty(localAvatarPath) && TextUtils.isEmpty(avatarPath)) ||
                TextUtils.isEmpty(birthday) || TextUtils.isEmpty(gender) ||
                TextUtils.isEmpty(binding.etName.getText().toString())) {
            binding.tvNext.setClickable(false);
            binding.tvNext.setBackgroundResource(R.drawable.shape_solid_d5dff8);
        } else {
            binding.tvNext.setClickable(true);
            binding.tvNext.setBackgroundResource(R.drawable.shape_solid_2e61db);
        }
    }

    /**
     * EditText输入过滤：空格、换行、表情及特殊字符
     */
    public InputFilter getEditTextInputSpace() {
        // The first pattern feeds emojiMatcher; the second, built per call, matches ASCII and
        // full-width punctuation.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = pattern.matcher(source);
                Pattern searchNumberPattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher m = searchNumberPattern.matcher(source.toString());
                // Returning "" drops the inserted text and null keeps it. Each test runs on the
                // whole inserted source, so pasting "ab!" drops all three characters. The space
                // and newline checks match only a source that is exactly one space or one newline.
                if (source.equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                } else if (emojiMatcher.find()) {
                    return "";
                } else if (m.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        return inputFilter;
    }

    @Override
    public void operate(OperationItem item) {
        MyProfileActivity.AvatarOperation operation = (MyProfileActivity.AvatarOperation) item.getOperation();
        switch (operation) {
            case CAMERA:
                // The permission check is posted to the handler to run 500 ms later instead of at
                // once.
                handler.postDelayed(() -> checkPermission(), 500);
                break;
            case ALBUM:
                handler.postDelayed(() -> checkStoragePermission(), 500);
                break;
            case CANCEL:
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Returns without acting when ClickCheckUtils.isFastClick(500) reports true.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Runs for every click that passes the fast-click check, including taps on the container.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.tv_next:
                showLanguageFragment();
                break;
            case R.id.tv_birthday:
                showTimePicker();
                break;
            case R.id.img_avatar:
                setAvatar();
                break;
        }
    }

    private void showTimePicker() {
        // Each time the picker opens it starts on the current date, not on a birthday already
        // chosen.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        if (timePicker == null) {
            Calendar start = Calendar.getInstance();
            // The range runs from 1 January 1900 to the moment the picker is first built; later
            // openings reuse that end date.
            start.set(1900, 0, 1);

            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(System.currentTimeMillis());

            // The custom layout's complete button calls returnData, which delivers the date to
            // onTimeSelect, then dismisses; the type array shows only year, month and day.
            timePicker = new TimePickerBuilder(activity, this)
                    .setDate(selectedDate).setRangDate(start, end)
                    .setLayoutRes(R.layout.dialog_select_birthday,
                            v -> {
                                TextView tvComplete = v.findViewById(R.id.tv_complete);
                                tvComplete.setOnClickListener(view1 -> {
                                    timePicker.returnData();
                                    timePicker.dismiss();
                                });

                            }).setType(new boolean[]{true, true, true, false, false, false})
                    .isCenterLabel(true)
                    .setOutSideCancelable(true)
                    .setContentTextSize(18)
                    .isDialog(false)
                    .isCyclic(true)
                    .setLineSpacingMultiplier(1.8f)
                    .setDividerColor(ContextCompat.getColor(activity, R.color.black_16t)).build();
        } else {
            timePicker.setDate(selectedDate);
        }
        timePicker.show();
    }

    private void showLanguageFragment() {
        // The trimmed name must be 2 to 24 characters inclusive; for example " a " trims to "a",
        // length 1, and shows the rule dialog instead.
        String name = binding.etName.getText().toString().trim();
        if (name.length() < 2 || name.length() > 24) {
            showIllegalNameDialog();
        } else {
            nickName = name;
            // localAvatarPath is null here when the user kept the existing avatar.
            activity.showLanguageFragment(localAvatarPath, name, birthday, gender);
        }
    }

    private void showIllegalNameDialog(){
        new AlertContentDialog(activity).builder().setMsg(getString(R.string.my_profile_name_rule), 15, Color.BLACK).setPositiveButton(getString(R.string.know), ContextCompat.getColor(activity,R.color.color_2e61db), v -> {})
                .show();
    }

    /**
     * 使用DatePicker，不需要再处理日期有效性
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        // The formatted string becomes both the stored birthday and the displayed text, then the
        // button state is rechecked.
        birthday = DateUtils.getTimeWithDate(date);
        binding.tvBirthday.setText(birthday);
        binding.tvBirthday.setTextColor(ContextCompat.getColor(activity, R.color.color_20203c));
        checkInput();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanent denials lead to the settings dialog; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionsDeniedDialog(requestCode, perms);
        }
    }

    private void showPermissionsDeniedDialog(int requestCode, List<String> perms) {
        String rationale;
        // Code 101 is the camera request, whose text depends on which permissions were denied; any
        // other code gets the storage text.
        if (requestCode == 101) {
            rationale = getCameraAndStorageTips(perms);
        } else {
            rationale = String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_storage));
        }
        new AppSettingsDialog.Builder(this)
                .setPositiveButton(R.string.setting_now)
                .setRequestCode(requestCode)
                .setRationale(rationale)
                .build()
                .show();
    }


    private String getCameraAndStorageTips(List<String> perms) {
        String rationale;
        // More than one denied permission gives the combined text; a single one gives the camera
        // text if it is CAMERA, otherwise the storage text.
        if (perms.size() > 1) {
            rationale = String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_camera_and_storage));
        } else if (perms.contains(Manifest.permission.CAMERA)) {
            rationale = String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_camera));
        } else {
            rationale = String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_storage));
        }
        return rationale;
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * Annotated with 101, the same code that requestCameraPermissions uses.
     */
    @AfterPermissionGranted(101)
    public void checkPermission() {
        if (PermissionManager.hasCameraPermission(activity)) {
            takePicture();
        } else {
            requestCameraPermissions();
        }
    }

    private void requestCameraPermissions() {
        String rationale = getString(R.string.permission_storage_and_microphone);
        // Requests the camera-and-storage permission set under code 101, matching the code handled
        // in onActivityResult and showPermissionsDeniedDialog.
        EasyPermissions.requestPermissions(this, rationale, 101, PermissionConstants.CAMERA_AND_STORAGE_PERMISSION);
    }

    /**
     * Annotated with 103, the same code that requestStoragePermissions uses.
     */
    @AfterPermissionGranted(103)
    public void checkStoragePermission() {
        if (PermissionManager.hasStoragePermission(activity)) {
            pickPhoto();
        } else {
            requestStoragePermissions();
        }
    }

    private void requestStoragePermissions() {
        String rationale = getResources().getString(R.string.permission_storage_and_microphone);
        // Asks only for WRITE_EXTERNAL_STORAGE, under code 103.
        EasyPermissions.requestPermissions(this, rationale, 103, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * permissions回调代码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions, which reports it back to this fragment through
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 调用照相机返回图片文件
     */
    public void takePicture() {
        File imageFile = null;
        String PATH_IMAGE_FILE;
        try {
            // getExternalFilesDir can return null; the resulting exception is caught and no
            // capture starts.
            PATH_IMAGE_FILE = activity.getExternalFilesDir(null).getAbsolutePath() + "/Camera/";
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }

        Intent picIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The output file is created only when external storage is mounted; otherwise imageFile
        // stays null and the method returns.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File storageDir = new File(PATH_IMAGE_FILE);

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            // 建立文件路径: 图片路径/时间戳.jpeg
            imageFile = new File(PATH_IMAGE_FILE + System.currentTimeMillis() + ".jpeg");
        }
        if (imageFile == null) {
            return;
        }
        // From N on, a FileProvider content Uri with authority "<package>.provider" is used;
        // getUriForFile throws if no provider is set up for that authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = activity.getPackageName() + ".provider";
            imageUri = FileProvider.getUriForFile(activity, authority, imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }

        // Without a camera feature nothing starts, though imageUri has already been replaced.
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            try {
                picIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(picIntent, TAKE_PICTURE);
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkInput();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the man button yields "female".
        gender = checkedId == binding.rbMan.getId() ? "male" : "female";
        checkInput();
    }

    private void pickPhoto() {
        try {
            // The picked image's Uri comes back as data in the ALBUM branch of onActivityResult
            // and is sent to the crop step.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, ALBUM);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
