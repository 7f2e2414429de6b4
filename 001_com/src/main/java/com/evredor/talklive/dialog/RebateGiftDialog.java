/*
 * Centered dialog for sending a gift back to a member who sent one, opened from TalkRoomActivity.
 * onCreate inflates the layout and wires the grid adapter, then fetches the gift catalog and the
 * sender's profile. The catalog fills the grid with its first gift plus an empty slot that opens
 * SelectGiftPageFragment, and the profile fills the header. Confirm checks the selected gift
 * against the user's balance and sends it. It then deducts the cost locally, saves the user and
 * posts a gift message to the room through the activity. The adapter's selection index is shared
 * state, read by both confirm and the room message.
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

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.mine.GradeTasksActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.login.LanguageItem;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.DialogRebateGiftBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.CoinsRechargeDialogActivity;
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
import com.evredor.utils.MathUtil;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能介绍：回赠礼物框
 */
public class RebateGiftDialog extends Dialog implements View.OnClickListener {

    private DialogRebateGiftBinding binding;

    private TalkRoomActivity context;
    /**
     * Title of the received gift, matched against catalog titles to build the header text.
     */
    private String giftName;
    /**
     * Id of the member who sent the original gift; that member also receives the gift sent back
     * once otherInfo has loaded.
     */
    private String senderUsersId;
    private User user;
    /**
     * Null until the profile request returns; sendGift does nothing while it is null.
     */
    private UserInfo otherInfo;
    /**
     * Backs the adapter. After a catalog load it holds the catalog's first gift, followed in last
     * place by either the blank picker slot or the gift the user picked.
     */
    private List<GiftItem> giftList = new ArrayList<>();
    private SelectGiftListAdapter adapter;
    private String roomId;

    /**
     * Only window placement and fields are set here. The views are built in onCreate, which the
     * platform runs when the dialog is first shown.
     */
    public RebateGiftDialog(TalkRoomActivity context, String giftName, String senderUsersId, String roomId) {
        super(context, R.style.ActionSheetDialogStyle);

        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        this.context = context;
        this.giftName = giftName;
        this.senderUsersId = senderUsersId;
        this.roomId = roomId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRebateGiftBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // initView must come before initData: it assigns user, whose id the catalog request uses,
        // and creates the adapter that updateView fills.
        initView();
        initData();
    }

    private void initData() {
        // The catalog request is keyed by the signed-in user's id.
        ApiManager.getGiftList(user.getUserId(), new HttpCallback<GiftResultBean>() {
            @Override
            public void onSuccess(GiftResultBean data) {
                GiftResultBean resultBean = data.getData();
                if (resultBean != null) {
                    updateView(resultBean.getGiftList());
                }
            }

            @Override
            public void onFailure() {

            }
        });

        ApiManager.getUserInfo(senderUsersId, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The profile reply is dropped if the dialog is no longer showing; otherwise it
                // becomes the recipient record.
                if (!isShowing()) {
                    return;
                }
                otherInfo = data.getData();
                updateViewUserInfo();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 更新对方信息视图
     */
    private void updateViewUserInfo() {
        // Only the first skill language is shown, with one badge background when gender is "male"
        // and the other otherwise. With no languages the badge is hidden.
        List<LanguageItem> languageItems = otherInfo.getSkill_langs();
        if (CommonUtils.isListValid(languageItems)) {
            binding.tvCode.setText(languageItems.get(0).getLan_code());
            binding.tvCode.setBackgroundResource(TextUtils.equals(otherInfo.getGender(), "male") ? R.drawable.shape_oval_84d4ff_bg : R.drawable.shape_oval_ff84b5_bg);
            binding.tvCode.setVisibility(View.VISIBLE);
        } else {
            binding.tvCode.setVisibility(View.GONE);
        }
        ImageLoader.show(getContext(), otherInfo.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, binding.imgAvatar, false);
        binding.tvName.setText(otherInfo.getNickname());
        // Balances come from the locally stored user, not from this reply.
        binding.tvShowCoins.setText(MathUtil.getWFormat(user.getShowCoinNum()));
        binding.tvPeach.setText(MathUtil.getWFormat(user.getCoins()));
    }

    /**
     * 更新视图
     */
    private void updateView(List<GiftItem> data) {
        // A null or empty catalog leaves the grid unchanged.
        if (!CommonUtils.isListValid(data)) {
            return;
        }
        // Only the catalog's first gift is offered directly. For example, catalog [Rose, Cake,
        // Ring] with giftName "Cake" gives grid [Rose, blank] and a header built from Cake's
        // title, cost and currency label.
        giftList.add(data.get(0));
        for (int i = 0; i < data.size(); i++) {
            // Titles are compared as text, so a null title becomes "null". Each match overwrites
            // the header, so the last match wins.
            if (TextUtils.equals(giftName, String.valueOf(data.get(i).getTitle()))) {
                binding.tvTitle.setText(getContext().getString(R.string.receive_xx_price_xx, data.get(i).getTitle(),
                        data.get(i).getCost(), data.get(i).isCoinType() ? "说说币" : "金桃花"));
            }
        }
        // The blank GiftItem is the picker slot: its empty title makes a tap open the gift picker
        // instead of selecting it.
        giftList.add(new GiftItem());
        adapter.setList(giftList);
    }

    private void initView() {
        user = KuyuApplication.getUser_2();
        binding.imgClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvGetPeach.setOnClickListener(this);
        binding.tvRechargeShowCoins.setOnClickListener(this);

        // Six-column grid: with three items each one spans 2 columns (three per row), otherwise
        // each spans 3 (two per row). The usual two-item grid therefore fills exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getData().size() == 3) {//三项时各占2格
                    return 2;
                } else {
                    return 3;
                }
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SelectGiftListAdapter(giftList);
        // Tapping tvChangeGift inside an item also opens the picker, so a chosen gift can be
        // swapped.
        adapter.addChildClickViewIds(R.id.tvChangeGift);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selection is kept in the adapter's index, which confirm and refreshCoins
                // read later.
                if (TextUtils.isEmpty(RebateGiftDialog.this.adapter.getItem(position).getTitle())) {
                    showSelectGiftDialog();
                    return;
                }
                RebateGiftDialog.this.adapter.setIndex(position);
                RebateGiftDialog.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showSelectGiftDialog();
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 显示礼物选择弹窗
     */
    private void showSelectGiftDialog() {
        SelectGiftPageFragment fragment = SelectGiftPageFragment.newInstance(new SelectGiftPageFragment.GetGiftInfoListener() {
            @Override
            public void onGetGift(GiftItem giftItem) {
                // The picked gift replaces the last slot, whether that is the blank one or an
                // earlier pick. It is marked with showEdit and becomes the selection.
                giftList.remove(giftList.size() - 1);
                giftItem.setShowEdit(true);
                giftList.add(giftItem);
                adapter.setIndex(giftList.size() - 1);
                adapter.setList(giftList);
            }
        });
        // context is a TalkRoomActivity, so its fragment manager hosts the picker.
        fragment.show(context.getSupportFragmentManager(), "SelectGiftPageFragment");
    }

    @Override
    public void onClick(View view) {
        if (ClickCheckUtils.isFastClick(500)) {//限制快速点击
            return;
        }
        switch (view.getId()) {
            case R.id.imgClose://关闭
                dismiss();
                break;
            case R.id.tvConfirm://确定
                // An index of -1 means no gift is selected, so confirm only shows a prompt.
                if (adapter.getIndex() == -1) {
                    CustomToast.showBlackToast(context.getResources().getString(R.string.choose_gift));
                    return;
                }
                // hasEnoughCoins also opens a recharge or task screen when the balance falls
                // short.
                if (hasEnoughCoins(adapter.getItem(adapter.getIndex()))) {
                    sendGift(adapter.getItem(adapter.getIndex()));
                }
                break;
            case R.id.tv_get_peach://去赚桃花
                // The earn screen closes this dialog, while the recharge button below leaves it
                // open.
                GradeTasksActivity.newIntence(context, true);
                dismiss();
                break;
            case R.id.tv_recharge_show_coins://去充值说说币
                CoinsRechargeDialogActivity.newIntence(context);
                break;
            default:
                break;
        }
    }

    /**
     * 发送礼物
     */
    private void sendGift(GiftItem item) {
        // No request is made until the recipient's profile has loaded.
        if (otherInfo == null) {
            return;
        }
        // Sends the recipient id, the gift id, the sender's id and the room id, along with fixed
        // "1" and "0" arguments. Balances change only after success.
        ApiManager.sendGift(otherInfo.getUser_id(), String.valueOf(item.getId()), "1", user.getUserId(), "0", roomId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {
                refreshCoins(item);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 是否有足够的币
     */
    private boolean hasEnoughCoins(GiftItem item) {
        // isCoinType picks the balance checked: show coins or coins. For example, a cost of 100
        // against 30 show coins opens the recharge screen with the 70 shortfall and returns false.
        if (item.isCoinType()) {
            int showCoin = user.getShowCoinNum();
            if (showCoin < item.getCost()) {
                CoinsRechargeDialogActivity.newIntence(context, item.getCost() - showCoin);
                CustomToast.showBlackToast("说说币不足");
                return false;
            }
            return true;
        } else {
            int peach = user.getCoins();
            if (peach < item.getCost()) {
                GradeTasksActivity.newIntence(context, true);
                CustomToast.showBlackToast(getContext().getString(R.string.Insufficient_gold));
                return false;
            }
            return true;
        }
    }

    /**
     * 刷新金币数值
     */
    private void refreshCoins(GiftItem item) {
        // The balance is reduced locally by the cost and saved instead of being reloaded; for
        // example, 500 minus a 120-cost gift stores 380. Only the coins branch posts
        // UpdatePeachEvent.
        if (item.isCoinType()) {
            int coins = user.getShowCoinNum() - item.getCost();
            user.setShowCoinNum(coins);
            user.save();
            binding.tvShowCoins.setText(MathUtil.getWFormat(coins));
        } else {
            int coins = user.getCoins() - item.getCost();
            user.setCoins(coins);
            user.save();
            binding.tvPeach.setText(MathUtil.getWFormat(coins));
            EventBus.getDefault().post(new UpdatePeachEvent());
        }

        //向群发送礼物信息
        TalkUser talkUser = new TalkUser(otherInfo.getUser_id(), otherInfo.getNickname(), otherInfo.getPhoto());
        // The message uses the adapter's current selection. It is sent through the activity and
        // also added to the local message list, so the sender sees it right away.
        TalkRoomMessage talkRoomMessage = new TalkRoomMessage(user, talkUser, adapter.getItem(adapter.getIndex()), "1");
        context.sendMessage(talkRoomMessage, null);
        context.messageLayoutHelper.addMessage(talkRoomMessage);

        dismiss();
    }

}
