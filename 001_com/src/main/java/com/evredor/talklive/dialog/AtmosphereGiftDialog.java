/*
 * Lets the current user send an "atmosphere" gift message in a talk room by choosing a gift, a
 * sender and a receiver from the room's users. The gift grid has two slots: the first gift
 * returned by the server, and a second entry that is replaced by whatever is picked in
 * SelectGiftPageFragment. The receiver starts as the current user and the sender starts unset. On
 * confirm, a type "18" TalkRoomMessage goes out through TalkRoomActivity.sendMessage. In onCreate,
 * initView must run before initData because initData reads the user that initView loads.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogAtmosphereGiftBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.adapter.SelectGiftListAdapter;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.talklive.bean.GiftResultBean;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.talklive.fragment.SelectGiftPageFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送气氛礼物弹框
 */
public class AtmosphereGiftDialog extends Dialog implements View.OnClickListener {

    private TalkRoomActivity context;
    private DialogAtmosphereGiftBinding binding;

    private User user;
    private TalkUser sender; // 送礼人
    private TalkUser receiver; // 收礼人

    /**
     * Sender chosen in the popup. While it stays null, the message carries "0", the same id used
     * by the "all users" entry.
     */
    private boolean selectDefault = true;
    private GiftItem giftItem;
    private SelectGiftListAdapter adapter;
    /**
     * This same list instance is handed to the adapter and later mutated and re-set, so slot 0 and
     * slot 1 are shared between the dialog and the adapter.
     */
    private List<GiftItem> giftList = new ArrayList<>();

    /**
     * Room users offered in both the sender and receiver popups, after the current user or the
     * all-users entry is added.
     */
    private List<TalkUser> users;

    public AtmosphereGiftDialog(TalkRoomActivity context, List<TalkUser> users) {
        // Only window attributes are set here. The binding and content view are created in
        // onCreate, so binding is null until the dialog is first shown.
        super(context, R.style.ActionSheetDialogStyle);

        Window dialogWindow = getWindow();

        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        dialogWindow.setAttributes(lp);

        //设置点击dialog之外的位置
        this.setCanceledOnTouchOutside(true);

        this.context = context;
        this.users = users;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAtmosphereGiftBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initData() {
        ApiManager.getGiftList(user.getUserId(), new HttpCallback<GiftResultBean>() {
            @Override
            public void onSuccess(GiftResultBean returnData) {
                GiftResultBean bean = returnData.getData();
                if (bean != null) {
                    updateView(bean.getGiftList());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Only the first server gift is kept, followed by a fresh GiftItem as the second slot. A null
     * or empty list leaves the grid empty.
     */
    private void updateView(List<GiftItem> list) {
        if (CommonUtils.isListValid(list)) {
            giftList.add(list.get(0));
            giftList.add(new GiftItem());
            adapter.setList(giftList);
        }
    }

    private void initView() {
        user = KuyuApplication.getUser_2();
        // The receiver defaults to the current user, matching the name and avatar shown below.
        receiver = new TalkUser(user.getUserId(), user.getUsername(), user.getPhoto());
        binding.imgClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvSenderName.setOnClickListener(this);
        binding.tvReceiverName.setOnClickListener(this);
        binding.tvReceiverName.setText(user.getUsername());
        ImageLoader.show(getContext(), user.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, binding.imgReceiverAvatar, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SelectGiftListAdapter(giftList);
        adapter.addChildClickViewIds(R.id.tvChangeGift);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // An item with an empty title opens the gift selector. Any other item becomes the
                // selected index and the grid redraws to show the selection.
                if (TextUtils.isEmpty(AtmosphereGiftDialog.this.adapter.getItem(position).getTitle())) {
                    showSelectGiftDialog();
                } else {
                    AtmosphereGiftDialog.this.adapter.setIndex(position);
                    AtmosphereGiftDialog.this.adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showSelectGiftDialog();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgClose: {
                AtmosphereGiftDialog.this.dismiss();
                break;
            }
            case R.id.tvConfirm: {
                // An index of -1 means no gift is selected yet, so confirming only shows a toast.
                if (adapter.getIndex() == -1) {
                    CustomToast.showBlackToast(context.getResources().getString(R.string.choose_gift));
                } else {
                    sendAtmosphereGiftMessage();
                }
                break;
            }
            case R.id.tvSenderName: {
                selectSendUser();
                break;
            }
            case R.id.tvReceiverName: {
                selectReceiveUser();
                break;
            }
        }
    }

    /**
     * 发送气氛礼物消息
     */
    private void sendAtmosphereGiftMessage() {
        TalkRoomMessage message = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
        message.setType("18"); // 气氛礼物消息
        message.setToUserId(receiver.getUserId());
        // With no sender picked, "0" is sent, the same id as the all-users entry.
        message.setSendUserId(sender == null ? "0" : sender.getUserId());
        // The gift id is read from the selected slot, which is 0 or 1 after a selection.
        message.setZhuboGiftId(String.valueOf(adapter.getData().get(adapter.getIndex()).getId()));
        context.sendMessage(message, null);
        CustomToast.showBlackToast(context.getResources().getString(R.string.atmosphere_gift_sent));
        dismiss();
    }

    /**
     * 展示礼物选择弹框
     */
    private void showSelectGiftDialog() {
        SelectGiftPageFragment dialog = SelectGiftPageFragment.newInstance(new SelectGiftPageFragment.GetGiftInfoListener() {
            @Override
            public void onGetGift(GiftItem item) {
                // Slot 1 is replaced by the picked gift and selected. For example, [A,
                // placeholder] becomes [A, B] with index 1. This assumes the list already has two
                // entries, which updateView provides.
                giftList.remove(1);
                item.setShowEdit(true);
                giftList.add(item);
                adapter.setIndex(1);
                adapter.setList(giftList);
            }
        });
        dialog.show(context.getSupportFragmentManager(), "SelectGiftPageFragment");
    }

    /**
     * 选择发送人
     */
    private void selectSendUser() {
        final ArrayList<TalkUser> tempList = new ArrayList<>();
        // The popup list is an "all users" entry with id "0", followed by the room users. The
        // current receiver is removed so the same person cannot be both sender and receiver. For
        // example, with receiver B and users [A, B], the list becomes [all, A].
        tempList.add(new TalkUser("0", context.getResources().getString(R.string.room_all_user), ""));
        tempList.addAll(users);
        if (receiver != null) {
            for (int i = 0; i < tempList.size(); i++) {
                if (!TextUtils.isEmpty(receiver.getUserId()) && TextUtils.equals(receiver.getUserId(), tempList.get(i).getUserId())) {
                    tempList.remove(i);
                }
            }
        }
        AtmosphereGiftPopupWindow popupWindow = new AtmosphereGiftPopupWindow(context, tempList);
        popupWindow.showPopupWindow(binding.viewSender);
        popupWindow.setCallBack(new AtmosphereGiftPopupWindow.CallBack() {
            @Override
            public void onItemClick(TalkUser user) {
                // Here user is the popup's chosen entry, which shadows the dialog's user field.
                sender = user;
                // The tips text is visible only while the all-users entry ("0") is the sender.
                if (TextUtils.equals(sender.getUserId(), "0")) {
                    binding.tvTips.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTips.setVisibility(View.INVISIBLE);
                }
                binding.tvSenderName.setText(user.getNickName());
                ImageLoader.show(getContext(), user.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, binding.imgSenderAvatar, false);
            }
        });
    }

    /**
     * 选择收礼人
     */
    private void selectReceiveUser() {
        ArrayList<TalkUser> tempList = new ArrayList<>();
        // The receiver choices are the current user followed by the room users. The current
        // sender, if any, is removed.
        tempList.add(new TalkUser(user.getUserId(), user.getUsername(), user.getPhoto()));
        tempList.addAll(users);
        if (sender != null) {
            for (int i = 0; i < tempList.size(); i++) {
                if (!TextUtils.isEmpty(sender.getUserId()) && TextUtils.equals(sender.getUserId(), tempList.get(i).getUserId())) {
                    tempList.remove(i);
                }
            }
        }
        AtmosphereGiftPopupWindow popupWindow = new AtmosphereGiftPopupWindow(context, tempList);
        popupWindow.showPopupWindow(binding.viewReceiver);
        popupWindow.setCallBack(new AtmosphereGiftPopupWindow.CallBack() {
            @Override
            public void onItemClick(TalkUser user) {
                // The new receiver is used for the message's target id, and it also decides who is
                // hidden the next time the sender popup opens.
                receiver = user;
                binding.tvReceiverName.setText(user.getNickName());
                ImageLoader.show(getContext(), user.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, binding.imgReceiverAvatar, false);
            }
        });
    }
}
