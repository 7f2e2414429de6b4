/*
 * Shows a bottom-anchored, full-width dialog that lets the user pick a course level from a list
 * while a partner image is displayed. `setData` fills the shared `levelInfo`, `selectedLevel` and
 * `currentLevelId` state and scrolls to the chosen row. Row taps in `onItemClick` update that
 * state, and `onClick` on the next button reports it through `CallBack`. The `isForce` flag blocks
 * every way of closing the dialog except confirming a level.
 */
package com.evredor.login.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogSelectCourseLevelBinding;
import com.evredor.login.model.LevelInfoItem;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.login.ui.adapter.SelectLevelAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class SelectLevelDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

    private List<LevelInfoItem> levelInfo = new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * This initializer runs after the `Dialog` super constructor returns, so `getLayoutInflater()`
     * already has a window to inflate against.
     */
    private DialogSelectCourseLevelBinding binding = DialogSelectCourseLevelBinding.inflate(getLayoutInflater());
    private Context context;
    private SelectLevelAdapter adapter;
    private String courseCode;           // 当前选择课程
    private int selectedLevel;           // 当前选择级别
    private String currentLevelId;
    private MinePartnerBean partner;
    private CallBack callBack;
    private boolean isForce;

    public SelectLevelDialog(Context context) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());
        Window win = getWindow();
        if (win == null)
            return;
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogstyle);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // `context` must be assigned before `initView()`, which builds the layout manager from it.
        this.context = context;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        binding.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvNext.setTypeface(KuyuApplication.mediumTypeface);
        binding.llPartner.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        manager = new LinearLayoutManager(context);
        binding.rvLevel.setLayoutManager(manager);
        // The adapter starts on the empty initial list; `setData` later hands it the real list
        // through `setList`.
        adapter = new SelectLevelAdapter(levelInfo);
        binding.rvLevel.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Call this after construction and before showing the dialog. An out-of-range `selectedLevel`
     * falls back to row 0; for example, 5 with three levels selects the first level. With
     * `isForce` true, touching outside the dialog or pressing back does not cancel it.
     */
    public void setData(List<LevelInfoItem> levelInfo, int selectedLevel, String courseCode, MinePartnerBean partner, boolean isForce) {
        this.levelInfo = levelInfo;
        this.courseCode = courseCode;
        this.partner = partner;
        this.isForce = isForce;
        if (!CommonUtils.isListPositionValid(levelInfo, selectedLevel)) selectedLevel = 0;
        currentLevelId = levelInfo.get(selectedLevel).getId();
        adapter.setCurrentLevelId(currentLevelId);
        this.selectedLevel = selectedLevel;
        adapter.setList(levelInfo);
        smoothToPosition(selectedLevel);
        // 显示伴侣图片
        ImageLoader.show(context, partner.getV2BodyImgUrl(), binding.imgPartner, false);
        setCanceledOnTouchOutside(!isForce);
        setCancelable(!isForce);
    }

    @Override
    public void onClick(View v) {
        // 防止快速点击
        if (ClickCheckUtils.isFastClick(500)) return;
        switch (v.getId()) {
            case R.id.llPartner:     //  伴侣
                // In forced mode, tapping the partner area leaves the dialog open.
                if (!isForce) dismiss();
                break;
            case R.id.tvNext:        // 选择、下一步
                // Without a network, the toast is shown and the dialog stays open with no
                // callback.
                if (!NetUtil.isNetworkOk(context)) {
                    CustomToast.showNetworkFailed(context);
                    return;
                }
                if (callBack != null) {
                    // Builds the key from course code, level id and a fixed `C1` suffix; course
                    // "X" and level id "7" give "X-7-C1".
                    String selectedKey = courseCode + "-" + currentLevelId + "-C1";
                    callBack.onLevelSelected(selectedKey, selectedLevel);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!CommonUtils.isListPositionValid(levelInfo, position)) return;
        LevelInfoItem levelInfoItem = levelInfo.get(position);
        // Levels whose `hasShow()` is false only raise a tip. The row is still selected below.
        if (!levelInfoItem.hasShow()) {
            String tips = context.getResources().getString(R.string.unsupport_level_tip);
            CustomToast.showBlackToast(tips);
        }
        currentLevelId = levelInfoItem.getId();
        selectedLevel = position;
        this.adapter.setCurrentLevelId(currentLevelId);
        // A full refresh is needed so the previously highlighted row also redraws with the new
        // `currentLevelId`.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 滚动到指定的position
     *
     * @param positon
     */
    private void smoothToPosition(int positon) {
        try {
            // An offset of 0 puts the target row at the top of the list. If this throws, a smooth
            // scroll is used instead.
            manager.scrollToPositionWithOffset(positon, 0);
        } catch (Exception e) {
            // 失败时改用平滑滚动
            binding.rvLevel.smoothScrollToPosition(positon);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onLevelSelected(String code, int selectItem);
    }
}
