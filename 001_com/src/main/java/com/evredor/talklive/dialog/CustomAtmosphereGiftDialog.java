/*
 * Lets a room user pick a gift for one receiver and send it. When the dialog is created it asks
 * the server for the gift list and for the receiver's profile. The grid shows the first gift, the
 * gift whose id matches giftId, and a trailing empty slot that opens a gift picker. On confirm,
 * the chosen gift's cost is checked against the matching balance, and the gift is sent. After the
 * server accepts it, the balance is lowered and saved locally, and the host activity posts a room
 * message before the dialog closes.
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
import com.evredor.activity.mine.GradeTasksActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.login.LanguageItem;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.DialogCustomAtmosphereGiftBinding;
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
 * 房间内 氛围礼物自定义view 选择礼物后需要提交服务端
 */
public class CustomAtmosphereGiftDialog extends Dialog implements View.OnClickListener {
    private TalkRoomActivity context;
    private User user;
    private SelectGiftListAdapter adapter;
    private UserInfo otherInfo;
    private String receiveUsersId;
    private String roomId;
    private String giftId;
    private DialogCustomAtmosphereGiftBinding binding;
    /**
     * Backing list of the grid. The last element is either the empty picker slot or the gift
     * chosen through the picker.
     */
    private List<GiftItem> giftList = new ArrayList<>();

    public CustomAtmosphereGiftDialog(TalkRoomActivity context, String giftId, String receiveUsersId, String roomId) {
        super(context, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is centered as an attached-dialog window and closes on a touch outside it.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);


        this.context = context;
        this.giftId = giftId;
        this.receiveUsersId = receiveUsersId;
        this.roomId = roomId;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCustomAtmosphereGiftBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // initView must come first: it loads user, which initData reads at once for the gift-list
        // request, and it creates the adapter that updateView fills.
        initView();
        initData();
    }

    private void initData() {
        ApiManager.getGiftList(user.getUserId(), new HttpCallback<GiftResultBean>() {
            @Override
            public void onSuccess(GiftResultBean result) {
                GiftResultBean data = result.getData();
                // With no data in the response, the grid stays empty and nothing can be chosen.
                if (data != null) {
                    updateView(data.getGiftList());
                }
            }

            @Override
            public void onFailure() {

            }
        });


        ApiManager.getUserInfo(receiveUsersId, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // otherInfo stays null until this succeeds, and sendGift quietly does nothing
                // while it is null.
                if (!isShowing()) return;
                otherInfo = result.getData();
                updateViewUserInfo();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateViewUserInfo() {
        List<LanguageItem> skill_langs = otherInfo.getSkill_langs();
        // The first skill language's code is shown on a badge whose background depends on whether
        // the gender is "male". If there are no skill languages, the badge is hidden.
        if (CommonUtils.isListValid(skill_langs)) {
            binding.tvCode.setText(skill_langs.get(0).getLan_code());
            binding.tvCode.setBackgroundResource(TextUtils.equals(otherInfo.getGender(), "male") ? R.drawable.shape_oval_84d4ff_bg : R.drawable.shape_oval_ff84b5_bg);
            binding.tvCode.setVisibility(View.VISIBLE);
        } else {
            binding.tvCode.setVisibility(View.GONE);
        }
        ImageLoader.show(getContext(), otherInfo.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, binding.imgAvatar, false);
        binding.tvName.setText(otherInfo.getNickname());
        // Both balances come from the locally held user, not from this response.
        binding.tvShowCoins.setText(MathUtil.getWFormat(user.getShowCoinNum()));
        binding.tvPeach.setText(MathUtil.getWFormat(user.getCoins()));
    }

    /**
     * Builds the grid list from the server's gifts. Given gifts with ids [5, 9, 12] and giftId
     * "9", the list becomes [gift 5, gift 9, empty slot]. With giftId "5" it becomes [gift 5,
     * empty slot], because a match at index 0 is skipped so the first gift is not added twice.
     */
    private void updateView(List<GiftItem> giftListMore) {
        if (CommonUtils.isListValid(giftListMore)) {
            giftList.add(giftListMore.get(0));
            for (int i = 0; i < giftListMore.size(); i++) {
                if (TextUtils.equals(giftId, String.valueOf(giftListMore.get(i).getId()))) {
                    if (i > 0) {
                        giftList.add(giftListMore.get(i));
                    }
                }
            }
            GiftItem item = new GiftItem();
            // A GiftItem with no title stands for the picker slot; the item-click handler tells it
            // apart by its empty title.
            giftList.add(item);
            adapter.setList(giftList);
        }
    }

    private void initView() {
        user = KuyuApplication.getUser_2();
        binding.imgClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvGetPeach.setOnClickListener(this);
        binding.tvRechargeShowCoins.setOnClickListener(this);
        // The grid has 6 spans. With exactly 3 items, each takes 2 spans and they fit on one row;
        // with any other count, each takes 3 spans, two to a row, so 2 items fill one row and 4
        // fill two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //three items share one row, otherwise two per row
                if (adapter.getData().size() == 3) {
                    return 2;
                } else {
                    return 3;
                }
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SelectGiftListAdapter(giftList);
        adapter.addChildClickViewIds(R.id.tvChangeGift);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // An untitled item is the picker slot and opens the picker. A real gift becomes
                // the selection, and the whole grid is redrawn so the old highlight clears.
                if (TextUtils.isEmpty(((GiftItem) CustomAtmosphereGiftDialog.this.adapter.getItem(position)).getTitle())) {
                    showSelectGiftDialog();
                } else {
                    CustomAtmosphereGiftDialog.this.adapter.setIndex(position);
                    CustomAtmosphereGiftDialog.this.adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The change-gift view on a row always reopens the picker, whichever row it is on.
                showSelectGiftDialog();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) return;

        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.tvConfirm:
                // An index of -1 means nothing has been selected yet.
                if (adapter.getIndex() == -1) {
                    CustomToast.showBlackToast(context.getResources().getString(R.string.choose_gift));
                    return;
                }
                if (hasEnoughCoins(adapter.getItem(adapter.getIndex()))) {
                    sendGift(adapter.getItem(adapter.getIndex()));
                }
                break;
            // View binding names these views tvGetPeach and tvRechargeShowCoins, while the switch
            // matches their underscored resource ids.
            case R.id.tv_get_peach:
                GradeTasksActivity.newIntence(context, true);
                dismiss();
                break;
            case R.id.tv_recharge_show_coins:
                CoinsRechargeDialogActivity.newIntence(context);
                break;
        }
    }

    /**
     * Coin-type gifts are paid from the show-coin balance, and all others from the coins balance.
     * If show coins are 30 and the gift costs 100, the recharge screen opens asking for the 70
     * short, and the gift is not sent.
     */
    private boolean hasEnoughCoins(GiftItem item) {
        if (item.isCoinType()) {
            int showCoinNum = user.getShowCoinNum();
            if (showCoinNum < item.getCost()) {
                CoinsRechargeDialogActivity.newIntence(context, item.getCost() - showCoinNum);
                CustomToast.showBlackToast("说说币不足");
                return false;
            }
        } else {
            int number = user.getCoins();
            if (number < item.getCost()) {
                GradeTasksActivity.newIntence(context, true);
                CustomToast.showBlackToast(getContext().getString(R.string.Insufficient_gold));
                return false;
            }
        }
        return true;
    }


    private void sendGift(GiftItem item) {
        if (otherInfo == null) return;

        // Only the receiver whose profile was loaded gets the gift, and the room id ties it to
        // this room.
        ApiManager.sendGift(otherInfo.getUser_id(), String.valueOf(item.getId()), "1", user.getUserId(), "0", roomId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                refreshCoins(item);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * The balance is lowered locally only after the server accepted the gift. For example, 500
     * coins minus a 120 cost saves and shows 380. Only the coins branch posts UpdatePeachEvent.
     */
    private void refreshCoins(GiftItem item) {
        if (item.isCoinType()) {
            int showCoinNum = user.getShowCoinNum() - item.getCost();
            user.setShowCoinNum(showCoinNum);
            user.save();
            binding.tvShowCoins.setText(MathUtil.getWFormat(showCoinNum));
        } else {
            int number = user.getCoins() - item.getCost();
            user.setCoins(number);
            user.save();
            binding.tvPeach.setText(MathUtil.getWFormat(number));
            EventBus.getDefault().post(new UpdatePeachEvent());
        }
        TalkUser talkUser = new TalkUser(otherInfo.getUser_id(), otherInfo.getNickname(), otherInfo.getPhoto());
        // The message uses the adapter's current selection, which is the gift that was just
        // checked and sent.
        TalkRoomMessage talkRoomMessage = new TalkRoomMessage(user, talkUser, adapter.getItem(adapter.getIndex()), "1");
        context.sendMessage(talkRoomMessage, null);
        dismiss();
    }

    private void showSelectGiftDialog() {
        SelectGiftPageFragment fragment = SelectGiftPageFragment.newInstance(new SelectGiftPageFragment.GetGiftInfoListener() {
            @Override
            public void onGetGift(GiftItem item) {
                // The new pick replaces the last slot, whether that is the empty picker slot or an
                // earlier pick. It is then marked editable and selected, so the grid keeps the
                // same length.
                int index = giftList.size() - 1;
                giftList.remove(index);
                item.setShowEdit(true);
                giftList.add(item);
                adapter.setIndex(index);
                adapter.setList(giftList);
            }
        });
        fragment.show(context.getSupportFragmentManager(), "SelectGiftPageFragment");
    }
}
