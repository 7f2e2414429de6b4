/*
 * Bottom sheet that lists mute durations for one room member and is opened from
 * ProfileOptionDialog. The constructor sets up the window and binds a list adapter to a field
 * list, then fetches the room's durations and refills that same list. Tapping a row sends the mute
 * request with that duration's id. Only when the request succeeds does the dialog call the
 * ProhibitCallBack with the duration text, show a toast and close.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.DialogProhibitTimeBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.adapter.ProhibitTimeAdapter;
import com.evredor.talklive.bean.ProhibitTimeBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：禁言时间选择弹窗
 */
public class ProhibitTimeDialog extends Dialog {

    private DialogProhibitTimeBinding binding;

    private Context context;
    private String roomId;//禁言用
    private UserInfo otherInfo;//用户数据
    private ProhibitCallBack callBack;//禁言成功回调
    /**
     * The same instance backs the adapter, so it is refilled in place rather than replaced, and
     * the adapter sees each change once notifyDataSetChanged runs.
     */
    private List<ProhibitTimeBean.ProhibitTime> list = new ArrayList<>();
    private ProhibitTimeAdapter adapter;
    private User user;//自己数据

    /**
     * initView must run before getData so the adapter exists when the reply calls
     * notifyDataSetChanged. The request starts before show() is called.
     */
    public ProhibitTimeDialog(@NonNull Context context, String roomId, UserInfo otherInfo, ProhibitCallBack callBack) {
        super(context, R.style.dialog_alpha);
        binding = DialogProhibitTimeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.roomId = roomId;
        this.otherInfo = otherInfo;
        this.callBack = callBack;
        initWindow();
        initData();
        initView();
        getData();
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置window属性
        window.setWindowAnimations(R.style.dialogWindowsAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Cancel just closes the sheet, so the callback never runs.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.rvTime.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ProhibitTimeAdapter(list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickCheckUtils.isFastClick(500)) {//限制快速点击
                return;
            }
            // The tapped position is checked against the list bounds before use; an out-of-range
            // index does nothing.
            if (CommonUtils.isListPositionValid(list, position)) {
                prohibitUser(list.get(position));
            }
        });
        binding.rvTime.setAdapter(adapter);
    }

    /**
     * 获取数据
     */
    private void getData() {
        ApiManager.getProhibitTimeList(roomId, new HttpCallback<ProhibitTimeBean>() {
            @Override
            public void onSuccess(ProhibitTimeBean data) {
                // A reply that arrives after dismissal, or before show(), is dropped.
                if (!isShowing()) {//窗口不显示
                    return;
                }

                ProhibitTimeBean prohibitTimeBean = data.getData();
                if (prohibitTimeBean == null) {
                    return;
                }
                // A null or empty duration list leaves the current rows as they are instead of
                // clearing them.
                if (!CommonUtils.isListValid(prohibitTimeBean.getTabooList())) {
                    return;
                }
                list.clear();
                list.addAll(prohibitTimeBean.getTabooList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 禁言
     */
    private void prohibitUser(ProhibitTimeBean.ProhibitTime item) {
        // Sends the target id, the chosen duration's id and two fixed "1" arguments. The
        // duration's id, not its display text, is what the request carries.
        ApiManager.prohibitUser(roomId, otherInfo.getUser_id(), item.getId(), "1", "1", new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {
                if (callBack != null) {
                    // The callback receives the duration's display text, which the opener forwards
                    // to the room. The toast is built from the target's nickname and the same
                    // text.
                    callBack.onProhibitSuccess(item.getTime());
                }
                CustomToast.showSmallToast(String.format(context.getResources().getString(R.string.mute_user_xx),
                        otherInfo.getNickname(), item.getTime()));
                dismiss();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Implemented by the opener. It is called only after the mute request succeeds, not on failure
     * or cancel.
     */
    public interface ProhibitCallBack {
        void onProhibitSuccess(String time);
    }

}
