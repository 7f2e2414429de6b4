/*
 * Bottom-sheet settings menu for a talk room, built as a grid of icon-and-label options that
 * depends on the caller's role. Arguments passed through newInstance are read in onCreate, and
 * onCreateDialog builds the option list before the grid that needs it, then sizes the sheet and
 * clears its background. A tap is matched by its label to an action: clearing all seats, showing
 * room info, or opening the whiteboard, billing or package screens, after which the sheet closes.
 * Clearing all seats asks for confirmation, calls the server, then refreshes local state and has
 * the host activity send the change.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.BillingDetailActivity;
import com.evredor.talklive.activity.PackageActivity;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.activity.WhiteBoardActivity;
import com.evredor.talklive.adapter.RoomOptionsAdapter;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.WhiteBoardBean;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.DensityUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
设置弹窗
 */
public class RoomSettingFragment extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Set in onAttach by casting the host context, so this fragment can only be attached to a
     * TalkRoomActivity.
     */
    private TalkRoomActivity activity;   //所在宿主

    private String roomId;

    /**
     * Menu entries, each a map with an "img" drawable id and a "text" label; onItemClick
     * dispatches on the label.
     */
    private List<Map<String, Object>> list;

    /**
     * Read from the arguments, and Bundle.getInt returns 0 for a missing key, so an absent role
     * yields the owner menu.
     */
    private int role ; //角色 0-房主

    private User user;

    private TalkRoomDetailBean roomDetail;     //房间信息

    private WhiteBoardBean writeBoard;      //白板信息

    /**
     * @param roomId 房间ID
     * @param role 角色：0-房主
     * @param roomDetail 房间信息
     * @param writeBoardBean 白板信息
     */
    public static RoomSettingFragment newInstance(String roomId, int role, TalkRoomDetailBean roomDetail, WhiteBoardBean writeBoardBean){
        // The inputs go into the argument bundle so the fragment manager can restore them if it
        // recreates the fragment. Both beans are stored as Serializable.
        RoomSettingFragment fragment = new RoomSettingFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putInt("role", role);
        args.putSerializable("data", roomDetail);
        args.putSerializable("writeBoardBean", writeBoardBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (TalkRoomActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
            role = bundle.getInt("role");
            roomDetail = (TalkRoomDetailBean) bundle.getSerializable("data");
            writeBoard = (WhiteBoardBean) bundle.getSerializable("writeBoardBean");
        }
        // user is read here and again in initView, so the later value is the one used.
        user = KuyuApplication.getUser_2();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_room_setting, null);
        bottomSheetDialog.setContentView(view);
        // initData must run before initView, because the adapter is built from list.
        initData();
        initView(view);
        setDialogHeight(view);
        setDialogBackground(bottomSheetDialog);
        return bottomSheetDialog;
    }

    private void initView(View view) {
        user = KuyuApplication.getUser_2();
        GridView gvOption = view.findViewById(R.id.gvOption);
        // Owners get five entries in four columns; others get three entries in three columns,
        // which fit in a single row.
        gvOption.setNumColumns(role == 0 ? 4 : 3);
        RoomOptionsAdapter adapter = new RoomOptionsAdapter(getContext(), list);
        gvOption.setAdapter(adapter);
        gvOption.setOnItemClickListener(this);

    }

    // 设置高度
    private void setDialogHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Full screen width and a fixed height taken from the width_250 dimension.
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.width_250);
        view.setLayoutParams(layoutParams);
    }

    // 设置透明背景
    private void setDialogBackground(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the Material container that wraps the content. Making it
        // transparent leaves only the layout's own background visible.
        FrameLayout bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 初始化列表数据
     */
    private void initData() {
        AppCommonConfig.getInstance();
        list = new ArrayList<>();
        Map<String, Object> userIdMap;
        // Owner entries, in order: clear all seats, room info, whiteboard, earnings and package.
        if(role == 0){    // 房主
            userIdMap = new HashMap<>();
            userIdMap.put("img",R.drawable.icon_room_option_remove);
            userIdMap.put("text", getResources().getString(R.string.room_option_remove));
            list.add(userIdMap);

            userIdMap = new HashMap<>();
            userIdMap.put("img",R.drawable.icon_room_option_info);
            userIdMap.put("text", getResources().getString(R.string.room_option_info));
            list.add(userIdMap);

            userIdMap = new HashMap<>();
            userIdMap.put("img",R.drawable.icon_room_option_wordpad);
            userIdMap.put("text", getResources().getString(R.string.room_option_wordpad));
            list.add(userIdMap);

            userIdMap = new HashMap<>();
            userIdMap.put("img",R.drawable.icon_room_option_earning);
            userIdMap.put("text", getResources().getString(R.string.room_option_earning));
            list.add(userIdMap);

            userIdMap = new HashMap<>();
            userIdMap.put("img",R.drawable.room_option_package_selector);
            userIdMap.put("text", getResources().getString(R.string.type_package));
            list.add(userIdMap);
        }else {
            // Non-owners get room info, a gift entry that reuses the earnings icon, and package.
            userIdMap = new HashMap<>();
            userIdMap.put("img",R.drawable.icon_room_option_info);
            userIdMap.put("text", getResources().getString(R.string.room_option_info));
            list.add(userIdMap);
            userIdMap = new HashMap<>();
            userIdMap.put("img",R.drawable.icon_room_option_earning);
            userIdMap.put("text", getResources().getString(R.string.room_option_gift));
            list.add(userIdMap);
            userIdMap = new HashMap<>();
            userIdMap.put("img",R.drawable.room_option_package_selector);
            userIdMap.put("text", getResources().getString(R.string.type_package));
            list.add(userIdMap);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips taps once the host is finishing, and taps that ClickCheckUtils.isFastClick(500)
        // flags.
        if(activity ==null || activity.isFinishing()){
            return;
        }
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        Map<String, Object> map = list.get(position);
        String value = (String)map.get("text");
        // Dispatch is by label text, so each entry's label must differ from the others. Earnings
        // and gift both open BillingDetailActivity, which receives the role.
        if(value.equals(activity.getResources().getString(R.string.room_option_remove))){
            showRemoveDialog();
        }else if(value.equals(activity.getResources().getString(R.string.room_option_info))){
            showRoomInfoDialog();
        }else if(value.equals(activity.getResources().getString(R.string.room_option_wordpad))){
            WhiteBoardActivity.newInstance(activity,writeBoard,roomId);
        } else if(value.equals(activity.getResources().getString(R.string.room_option_earning))){
            BillingDetailActivity.newInstance(activity, roomId, role);
        }else if(value.equals(activity.getResources().getString(R.string.room_option_gift))){
            BillingDetailActivity.newInstance(activity,roomId,role);
        }else if(value.equals(activity.getResources().getString(R.string.type_package))){
            PackageActivity.newInstance(activity, roomId);
        }
        // The sheet closes after every tap. The clear-all confirmation is a separate dialog
        // created on the activity.
        dismiss();
    }

    /**
     * 全员下麦提示
     */
    private void showRemoveDialog(){
        // Only the confirm button acts; the cancel button runs an empty handler.
        AlertContentDialog alertDialog = new AlertContentDialog(activity, 4113) .builder();
        alertDialog.setMsg(activity.getResources().getString(R.string.remove_all_broadcaster_tip))
                .setNegativeButton((V)->{})
                .setPositiveButton((V)->{
                    removeAllBroadcaster();});
        alertDialog.show();
    }

    /**
     * 查看房间信息
     */
    private void showRoomInfoDialog(){  // 房主
        // Owners get the editable dialog, which loads its own data from the server. Others get the
        // read-only dialog built from the roomDetail passed in.
        if (role == 0){
            new RoomInfoEditDialog(activity).show();
        }else {
            new RoomInfoViewDialog(activity, roomDetail).show();
        }
    }

    /**
     * 全员下麦
     */
    private void removeAllBroadcaster() {
        // On success the local seat list is refreshed first, then the host sends the message to
        // other clients, then a toast confirms. A failure does nothing.
        ApiManager.allOffSeat(roomId, user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                //刷新本地下麦人列表
                RoomOptionManager.getInstance().onRefreshBroadCaster();
                //通知客户端下麦
                sendRemoveMessage();
                //提示
                CustomToast.showSmallToast(activity.getResources().getString(R.string.removed_all_broadcaster_tip));
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 发送全员下麦消息
     */
    private void sendRemoveMessage(){
        // Uses the host TalkRoomActivity captured in onAttach to send the clear-all message.
        activity.sendBannedAllMicroMessage(false);
    }
}
