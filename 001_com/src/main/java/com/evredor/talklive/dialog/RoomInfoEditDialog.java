/*
 * Shows the owner's room details in a centered dialog and lets the owner rename the room, edit its
 * description, pick a play type or open renewal. On create it fetches the room by the current
 * user's id, caches the name and description, and fills the views. Each edit button's label
 * doubles as its state: text watchers switch it between save and modify, and a click uploads only
 * when the label reads save. A successful update re-caches the changed values, redraws the views,
 * notifies RoomOptionManager and locks both text fields again.
 */
package com.evredor.talklive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogRoomInfoEditBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;
import com.evredor.talklive.bean.FoundRoomEntity;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;

public class RoomInfoEditDialog extends Dialog implements View.OnClickListener {

    private DialogRoomInfoEditBinding binding;

    private Activity activity;

    /**
     * Captured once at construction and used only to load the room; uploads read the current user
     * again.
     */
    private User user;

    /**
     * Room loaded from getRoomInfo; null until the first successful response, and onClick ignores
     * every click while it is null.
     */
    private FoundRoomBeforeEntity data;

    /**
     * Last name known to the server, set on load and after a successful rename; the name watcher
     * compares typed text against it.
     */
    private String roomName;        //房间名称（编辑用）

    /**
     * Last description known to the server, set on load and after a successful edit; the
     * description watcher compares against it.
     */
    private String roomDesc;        //房间描述（编辑用）

    /**
     * Centers the dialog, attaches it to the activity's window and lets a touch outside close it;
     * the layout is inflated later in onCreate.
     */
    public RoomInfoEditDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        this.activity = activity;
        user = KuyuApplication.getUser_2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRoomInfoEditBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        initView();
        // The views stay empty until this request returns; nothing is filled from local data.
        getRoomDetail();
    }

    private void initView() {
        // 关闭图标
        binding.imgClose.setOnClickListener((v) -> {
            dismiss();
        });
        // 修改/保存房名
        binding.tvEditName.setOnClickListener(this);
        // 修改/保存房间描述
        binding.tvEditDesc.setOnClickListener(this);
        // 续费
        binding.tvRenew.setOnClickListener(this);
        // 选择房间玩法
        binding.imgPlayType.setOnClickListener(this);
        binding.tvPlayContent.setOnClickListener(this);

        // 房间名称编辑监听
        binding.etNameContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows save only when the field holds text that differs from the saved name. For
                // example, with roomName "Cafe", typing "Cafe2" shows save, while deleting back to
                // "Cafe" or clearing the field shows modify. Because updateView sets the field to
                // roomName, every reload also resets the label to modify.
                String nameStr = s.toString();
                if(!TextUtils.isEmpty(nameStr) && (TextUtils.isEmpty(roomName) || !nameStr.equals(roomName))){
                    binding.tvEditName.setText(activity.getResources().getString(R.string.save));
                }else{
                    binding.tvEditName.setText(activity.getResources().getString(R.string.study_system_ec_modify));
                }
            }
        });

        // 房间描述编辑监听
        binding.etDescContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String descStr = s.toString();
                // Same rule as the name. The placeholder for an empty description is shown as a
                // hint, so it does not count as text and leaves the button on "modify".
                if(!TextUtils.isEmpty(descStr) && (TextUtils.isEmpty(roomDesc) || !descStr.equals(roomDesc))){
                    binding.tvEditDesc.setText(activity.getResources().getString(R.string.save));
                }else{
                    binding.tvEditDesc.setText(activity.getResources().getString(R.string.study_system_ec_modify));
                }
            }
        });
    }

    private void getRoomDetail() {
        String user_id = user.getUserId();
        ApiManager.getRoomInfo(user_id, new HttpCallback<FoundRoomBeforeEntity>() {
            @Override
            public void onSuccess(FoundRoomBeforeEntity foundRoomEntity) {
                // A reply that arrives after the activity finishes or the dialog closes is
                // dropped, so it never touches the views of a dismissed dialog.
                if(activity == null || activity.isFinishing() || !isShowing()){
                    return;
                }
                data = foundRoomEntity.getData();
                if(data != null){
                    // The name and description are cached before updateView, so the watchers fired
                    // by its setText calls see matching text and leave both buttons on modify.
                    roomName = data.getRoom_name();
                    roomDesc = data.getSelfintroduction();
                    updateView();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Copies the cached room into the views. Callers must have set data, because every field is
     * read from it without a null check.
     */
    private void updateView() {
        // 我的房间ID
        binding.tvIdContent.setText(data.getRoomId());
        // 房间名称
        binding.etNameContent.setText(roomName);
        // 房间玩法
        binding.tvPlayContent.setText(data.getWanfangxiang());
        // 续费
        binding.tvRenewContent.setText(data.getSurplusTime());
        // 房间描述
        if(!TextUtils.isEmpty(roomDesc)){
            binding.etDescContent.setText(roomDesc);
        }else{
            // Clearing the text first makes the hint visible even when the field held an earlier
            // description.
            binding.etDescContent.setText("");
            binding.etDescContent.setHint(activity.getResources().getString(R.string.room_owner_desc_empty));
        }
        // 版本号
        binding.tvVersion.setText(String.format(activity.getResources().getString(R.string.version_code_xx), getVersionName()));
    }

    /**
     * Reads the app's version name from the package manager; any exception yields an empty string.
     */
    public String getVersionName() {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickCheckUtils.isFastClick(500) flags are dropped, and all buttons stay
        // inert until the room has loaded.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvEditName:       // 编辑房名
                // The first click on modify only unlocks the field and opens the keyboard. The
                // upload happens on a later click, once the watcher has turned the label into
                // save. A name that is blank after trimming is not sent.
                requestFocus(binding.etNameContent);
                if(binding.tvEditName.getText().equals(activity.getResources().getString(R.string.save))){
                    String newName = binding.etNameContent.getText().toString().trim();
                    if(!TextUtils.isEmpty(newName)){
                        // Only the name is passed; the description and play type go as empty
                        // strings.
                        uploadRoomInfo(newName, "", "");
                    }
                }
                break;
            case R.id.tvEditDesc:       // 编辑房间描述
                requestFocus(binding.etDescContent);
                // Same two-step flow as the name: unlock on the first click, upload the trimmed
                // text on a click while the label reads save.
                if(binding.tvEditDesc.getText().equals(activity.getResources().getString(R.string.save))){
                    String newDesc = binding.etDescContent.getText().toString().trim();
                    if(!TextUtils.isEmpty(newDesc)){
                        uploadRoomInfo("", newDesc, "");
                    }
                }
                break;
            case R.id.tvRenew:          // 续费
                showRenewDialog();
                break;
            case R.id.imgPlayType:      // 下拉选择类型
            case R.id.tvPlayContent:
                selectPlayType();
                break;
        }
    }

    /**
     * Acts only on a locked field: it unlocks the field, focuses it, moves the cursor to the end
     * and opens the keyboard. A field that is already editable is left as it is, so repeated
     * clicks do not reopen the keyboard.
     */
    private void requestFocus(EditText editText) {
        if(editText.getFocusable() == View.NOT_FOCUSABLE){
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());

            showSoftKeyboard(editText);
        }
    }

    /**
     * Opens renewal only when the room has room cards to offer. After a renewal the detail is
     * fetched again so the remaining time updates.
     */
    private void showRenewDialog() {  // 续费弹窗
        if (CommonUtils.isListValid(data.getRoomcardList())) {
            RenewTimeDialog dialog = new RenewTimeDialog(activity, data.getRoomcardList(), data.getRoomCardNum(), data.getRoomId());
            dialog.show();
            dialog.setCallBack(() -> {
                getRoomDetail();
            });
        }
    }

    private void selectPlayType() { // 下拉选择类型
        if (CommonUtils.isListValid(data.getWangfaxiangList())) {
            PlayTypePopupWindow popWin = new PlayTypePopupWindow(activity, data.getWangfaxiangList());
            popWin.showPopupWindow(binding.tvPlayContent);
            popWin.setCallBack(dataDictionaryDTO -> {
                // The new play name is written into data at once, so the updateView that runs
                // after the upload succeeds shows it; only the play type id is sent.
                data.setWanfangxiang(dataDictionaryDTO.getDatadictionary_name());
                uploadRoomInfo("", "", dataDictionaryDTO.getWangfaxiaId());
            });
        }
    }

    /**
     * Sends one change at a time, with the fields that are not changing passed as empty strings.
     * On success, only non-empty values overwrite the cached name or description.
     */
    private void uploadRoomInfo(String newRoomName, String newRoomDesc, String play_type_id) {
        if (data == null) {
            return;
        }
        User user = KuyuApplication.getUser_2();

        ApiManager.updateRoom(data.getRoomId(),
                newRoomName,
                newRoomDesc,
                "",
                user.getUserId(),
                play_type_id, "", "","",
                new HttpCallback<FoundRoomEntity>() {
                    @Override
                    public void onSuccess(FoundRoomEntity foundRoomEntity) {
                        if(activity == null || activity.isFinishing() || !isShowing()){
                            return;
                        }
                        CustomToast.showSmallToast(activity.getResources().getString(R.string.modification_success_tip));
                        // 收起软键盘
                        hideSoftKeyboard();

                        // Updating the cache before updateView keeps the name watcher from turning
                        // the label back to save when the field is reset.
                        if(!TextUtils.isEmpty(newRoomName)){
                            roomName = newRoomName;
                        }
                        if(!TextUtils.isEmpty(newRoomDesc)){
                            roomDesc = newRoomDesc;
                        }
                        updateView();
                        RoomOptionManager.getInstance().onRefreshRoomInfo();

                        // Edittext不可聚焦
                        binding.etNameContent.setFocusableInTouchMode(false);
                        binding.etNameContent.setFocusable(false);
                        binding.etDescContent.setFocusableInTouchMode(false);
                        binding.etDescContent.setFocusable(false);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    // 显示软键盘
    public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted to the view's queue so the keyboard request runs after the focus change has been
        // processed.
        view.post(() -> imm.showSoftInput(view, 0));
    }

    // 关闭软键盘
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view in this dialog holds focus and is attached to a
        // window.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
