/*
 * Lets the signed-in user choose up to three ordered preferred languages and submit them to the
 * server. On start it parses the user's stored JSON list into three parallel slot lists: original
 * codes, currently checked codes and checked items. Picks arrive through the profile-update
 * observer callbacks. Each pick fills one slot, recomputes whether any checked code differs from
 * its original, and enables or disables the confirm button to match. Confirm, or "save" in the
 * leave prompt, sends the checked codes; on success the local user record is saved and listeners
 * are notified. The activity registers as an observer in initData and unregisters in doDestroy.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.login.LanguageItem;
import com.evredor.component.view.sheet.BottomOperationListFragment;
import com.evredor.component.view.sheet.IOperationController;
import com.evredor.component.view.sheet.OperationItem;
import com.evredor.course.utils.GsonUtils;
import com.evredor.databinding.ActivityMyLanguageBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.utils.UpdateProfileManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyLanguageActivity extends BaseActivity implements IOperationController, UpdateProfileManager.Observer {

    /**
     * Slot indices 0 to 2, passed to the picker and used to index the three per-slot lists.
     */
    public static final int SEQUENCE_1 = 0;
    public static final int SEQUENCE_2 = 1;
    public static final int SEQUENCE_3 = 2;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyLanguageActivity.class));
    }

    private ActivityMyLanguageBinding binding;
    private User user;

    /**
     * After fetchPreferList each of these three lists holds exactly three entries; an empty string
     * or null marks an unset slot.
     */
    private ArrayList<String> originalPreferCodeList = new ArrayList<>();
    private List<LanguageItem> checkedLanguageList = new ArrayList<>();
    private ArrayList<String> checkedCodeList = new ArrayList<>();

    /**
     * The per-slot flags latch true once a slot that started filled receives a pick; changed
     * caches the result of changed() and drives both the confirm button and the leave prompt.
     */
    private boolean firstChanged, secondChanged, thirdChanged, changed;
    /**
     * setTimes is sent with the update request and written to the user record after a successful
     * submit.
     */
    private int maxSetTimes, setTimes;

    @Override
    public void doInit() {
        binding = ActivityMyLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        fetchPreferList();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // Registers for the manager's update callbacks, which deliver picks to updateFirstPrefer
        // and its siblings; doDestroy removes the registration.
        UpdateProfileManager.getInstance().addObserver(this);
    }

    private void fetchPreferList() {
        // Pads every list to three entries first, so later get and set calls on indices 0 to 2 are
        // valid even with no stored list. For example, one stored item leaves slots 1 and 2 as ""
        // and null.
        for (int i = 0; i < 3; i++) {
            originalPreferCodeList.add("");
            checkedCodeList.add("");
            checkedLanguageList.add(null);
        }
        if (!TextUtils.isEmpty(user.getPreferLanguageList())) {
            List<LanguageItem> preferLanguageList = GsonUtils.jsonToList(user.getPreferLanguageList(), LanguageItem.class);
            if (CommonUtils.isListValid(preferLanguageList)) {
                int size = preferLanguageList.size();
                // Copies by position, and an item with an empty code leaves its slot unset. The
                // stored list must hold at most three items, because the padded lists have no
                // index 3.
                for (int i = 0; i < size; i++) {
                    LanguageItem item = preferLanguageList.get(i);
                    if (!TextUtils.isEmpty(item.getLan_code())) {
                        originalPreferCodeList.set(i, item.getLan_code());
                        checkedCodeList.set(i, item.getLan_code());
                        checkedLanguageList.set(i, item);
                    }
                }
            }
        }
    }

    private void initView() {
        binding.title.imgBack.setOnClickListener(v -> close());
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(R.string.confirm);
        binding.title.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Confirm starts styled as disabled and unclickable until a pick makes changed true.
        binding.title.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_modify_nickname_confirm_bg_disabled));
        binding.title.tvRight.setOnClickListener(v -> checkInput());
        binding.title.tvRight.setClickable(false);
        binding.title.tvTitle.setText(R.string.my_profile_my_language);

        // An unset slot shows empty text.
        binding.tvFirstSelected.setText(checkedLanguageList.get(0) != null ? checkedLanguageList.get(0).format() : "");
        binding.tvSecondSelected.setText(checkedLanguageList.get(1) != null ? checkedLanguageList.get(1).format() : "");
        binding.tvThirdSelected.setText(checkedLanguageList.get(2) != null ? checkedLanguageList.get(2).format() : "");

        // Each row opens the picker for its own slot index.
        binding.rlFirstLanguage.setOnClickListener(v -> setLanguage(SEQUENCE_1));
        binding.rlSecondLanguage.setOnClickListener(v -> setLanguage(SEQUENCE_2));
        binding.rlThirdLanguage.setOnClickListener(v -> setLanguage(SEQUENCE_3));

        updateLeftSetTimes();
    }

    @Override
    public void updatePreferLanguage() {

    }

    @Override
    public void updateNativeLanguage() {

    }

    @Override
    public void updateName(String name) {

    }

    @Override
    public void updatePhoto(String photo) {

    }

    @Override
    public void updateIntroduction(String introduction) {

    }

    @Override
    public void updateProfilePrivacy() {

    }

    @Override
    public void updateFirstPrefer(LanguageItem item) {
        // 若第一更新前是否非空
        if (!TextUtils.isEmpty(originalPreferCodeList.get(0)) && !firstChanged) {
            firstChanged = true;
        }
        // Writes the pick into slot 0 of both checked lists, then recomputes changed. For example,
        // if the original is "en", picking "fr" enables confirm, and picking "en" again disables
        // it when no other slot differs. firstChanged stays latched either way.
        checkedLanguageList.set(0, item);
        checkedCodeList.set(0, item.getLan_code());
        binding.tvFirstSelected.setText(item.format());
        changed = changed();
        updateView();
    }

    @Override
    public void updateSecondPrefer(LanguageItem item) {
        // 若第二更新前是否非空
        if (!TextUtils.isEmpty(originalPreferCodeList.get(1)) && !secondChanged) {
            secondChanged = true;
        }
        // Same flow as updateFirstPrefer, for slot 1.
        checkedLanguageList.set(1, item);
        checkedCodeList.set(1, item.getLan_code());
        binding.tvSecondSelected.setText(item.format());
        changed = changed();
        updateView();
    }

    @Override
    public void updateThirdPrefer(LanguageItem item) {
        // 若第三更新前是否非空
        if (!TextUtils.isEmpty(originalPreferCodeList.get(2)) && !thirdChanged) {
            thirdChanged = true;
        }
        // Same flow as updateFirstPrefer, for slot 2.
        checkedLanguageList.set(2, item);
        checkedCodeList.set(2, item.getLan_code());
        binding.tvThirdSelected.setText(item.format());
        changed = changed();
        updateView();
    }

    /**
     * Compares the codes slot by slot with equals and stops at the first mismatch. Two unset slots
     * compare "" with "" and count as unchanged.
     */
    private boolean changed() {
        boolean changed = false;
        for (int i = 0; i < 3; i++) {
            if (!originalPreferCodeList.get(i).equals(checkedCodeList.get(i))) {
                changed = true;
                break;
            }
        }
        return changed;
    }

    private int getTimesColor(int leftTimes) {
        // A positive count picks the first color resource; zero or a negative count picks the
        // second.
        return leftTimes > 0 ? R.color.color_A3A8B8 : R.color.color_EA1515;
    }

    private void updateLeftSetTimes() {
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through close, so unsaved changes raise the prompt.
        close();
    }

    @Override
    public void doDestroy() {
        UpdateProfileManager.getInstance().removeObserver(this);
    }

    @Override
    public void genLogJson() {

    }

    private void updateView() {
        updateLeftSetTimes();
        updateSubmitButtonState();
    }

    private void updateSubmitButtonState() {
        // The background and clickability both follow changed, so the button never looks enabled
        // while it is inert.
        binding.title.tvRight.setBackgroundResource(changed ?
                R.drawable.shape_modify_nickname_confirm_bg : R.drawable.shape_modify_nickname_confirm_bg_disabled);
        binding.title.tvRight.setClickable(changed);
    }

    private void close() {
        // The tap is ignored when ClickCheckUtils reports another click within 500 ms.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // With unsaved changes, a bottom sheet asks what to do; otherwise the screen closes at
        // once.
        if (changed) {
            showSaveTip();
        } else {
            finish();
        }
    }

    private void checkInput() {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        submitInfo();
    }

    @Override
    public void operate(OperationItem item) {
        EditLanguageOperation operation = (EditLanguageOperation) item.getOperation();
        switch (operation) {
            case QUIT:
                finish();
                break;
            case SAVE:
                handler.postDelayed(this::checkInput, 500);
                break;
            default:
                break;
        }
    }

    public enum EditLanguageOperation {
        QUIT,
        SAVE,
        CANCEL
    }

    private void showSaveTip() {
        // Builds the sheet entries in this order: quit, an entry with only a color and a number
        // and no operation, save, then cancel.
        List<OperationItem<EditLanguageOperation>> list = new ArrayList<>();
        list.add(new OperationItem(EditLanguageOperation.QUIT, R.color.color_EA1515, getString(R.string.edit_language_operation_quit), 1));
        list.add(new OperationItem(R.color.color_F2F4F7, 2));
        list.add(new OperationItem(EditLanguageOperation.SAVE, R.color.color_20203C, getString(R.string.edit_language_operation_save), 1));
        list.add(new OperationItem(EditLanguageOperation.CANCEL, R.color.color_A3A8B8, getString(R.string.cancel), 3));
        BottomOperationListFragment<EditLanguageOperation> fragment = new BottomOperationListFragment<>();
        // The sheet can be dismissed by a touch outside it or by the back key.
        fragment.setSupportCancelFormOutside(true);
        fragment.setSupportCancelFromBack(true);
        fragment.setOperationList(list);
        fragment.setController(this);
        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), "editSaveTipFragment");
        }
    }

    private void submitInfo() {
        // The payload serializes all three codes, unset ones included; for example, slots en,
        // unset, fr are sent as ["en","","fr"].
        showProgressDialog();
        ApiManager.updateUserPreferLanguage(user.getVerify(), user.getUserId(),
                GsonUtils.toJson(checkedCodeList), String.valueOf(System.currentTimeMillis()), setTimes, new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity entity) {
                        // If the activity is already finishing, the callback returns before
                        // touching the dialog or any views.
                        if (isFinishing()) {
                            return;
                        }
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.modification_success_tip));
                        // The local record and the set count are saved before observers are
                        // notified and the screen closes.
                        saveLanguageList();
                        setPreferSetTimes();
                        UpdateProfileManager.getInstance().notifyUpdatePreferLanguage();
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.modification_failure_tip));
                    }
                });
    }

    private void saveLanguageList() {
        // Unlike the server payload, the local record keeps only the filled slots. For example,
        // [en, null, fr] is stored as [en, fr], so on the next load fr occupies slot 1.
        ArrayList<LanguageItem> languageItems = filterCheckedList();
        user.setPreferLanguageList(GsonUtils.toJson(languageItems));
        user.save();
        // Tells EventBus subscribers that profile data changed.
        EventBus.getDefault().post(new UpdatePersonInfoEvent());
    }

    private ArrayList<LanguageItem> filterCheckedList() {
        ArrayList<LanguageItem> list = new ArrayList<>();
        for (LanguageItem item : checkedLanguageList) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    private void setPreferSetTimes() {
        user.setPreferSetTimes(setTimes);
        user.save();
    }

    private void setLanguage(int sequence) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Hands the picker the slot index and the current codes of all three slots.
        PickMyLanguageActivity.start(this, sequence, checkedCodeList);
    }

    private boolean isModifyAgain(int sequence) {
        // Reports whether the given slot has latched a change; any index other than 0 to 2 gives
        // false.
        if (sequence == 0 && firstChanged) {
            return true;
        }
        if (sequence == 1 && secondChanged) {
            return true;
        }
        return sequence == 2 && thirdChanged;
    }
}
