/*
 * Bottom-sheet dialog for sending gifts to one or more users in a live room. The recipient row is
 * userList, which starts with the user passed in and, for the room-list type, is extended with the
 * fetched member and audience lists; taps toggle each user's selected flag, and every recipient
 * count, id string and message is built from those flags. Two GiftPageFragment pages report gift
 * taps through getGiftInfoListener, which bumps giftNum and either sends at once or restarts a
 * 1.5-second timer so quick taps go out as one request. On success, coin gifts reduce and save the
 * local balance, the listener gets one summary message and giftNum is cleared.
 */
package com.evredor.talklive.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.mine.GradeTasksActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.DialogGiftFragmentBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.CoinsRechargeDialogActivity;
import com.evredor.talklive.adapter.GiftDialogTopUserAdapter;
import com.evredor.talklive.bean.AudienceListBean;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.talklive.fragment.GiftPageFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MathUtil;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 送礼弹窗
 */
public class GiftDialogFragment extends DialogFragment implements View.OnClickListener {
    private int type; //进入礼物弹窗的类型
    private int role; // 1观众，2连麦者，其他为主播 (用于个人信息弹窗的统计)
    private String roomId;
    private TalkUser topUser; // 传入弹窗中，rv头部选中用户
    private User user;

    /**
     * Entry types read from the "type" argument: the list type shows the reward-all button and
     * loads the room's users, the other two show only the passed-in user, and GIFT_DAKA_SINGLE
     * also sends every tap at once instead of batching.
     */
    public static final int GIFT_ROOM_LIST = 1;
    public static final int GIFT_ROOM_SINGLE = 2;
    public static final int GIFT_DAKA_SINGLE = 3;

    /**
     * Handed to both gift pages: onGetGift reports a tapped gift, onGetGiftUserNum lets a page
     * read how many recipients are currently selected.
     */
    public interface GetGiftInfoListener {
        void onGetGift(GiftItem giftItem, boolean isCoinType);
        int onGetGiftUserNum();
    }

    /**
     * onGift receives one message per selected recipient for each tap, onGiftEnd one combined
     * message after the server accepts a send.
     */
    public interface OnActionListener {
        void onGift(List<TalkRoomMessage> userList);
        void onGiftEnd(TalkRoomMessage talkRoomMessage);
    }

    /**
     * Set only by newInstance and not stored in the arguments Bundle; when it is null, taps on
     * affordable gifts are not counted or sent.
     */
    private OnActionListener listener;

    private DialogGiftFragmentBinding binding;
    private GiftDialogTopUserAdapter userListAdapter;
    private CountDownTimer countDownTimer;
    private String[] titles;
    private List<Fragment> fragments;
    /**
     * Index 0 is always the passed-in user; loaded members and audience are appended after it and
     * the current user's own entries are removed.
     */
    private List<TalkUser> userList = new ArrayList<>();
    /**
     * Taps counted for the gift combo not yet sent; sendGift sends this many and then resets it.
     */
    private int giftNum;
    /**
     * Recipient count cached by getSendUserId and read by hasEnoughCoins and refreshCoins, so it
     * reflects the selection at the last getSendUserId call.
     */
    private int giftUserNum;
    private AudienceListBean bean;
    /**
     * Passed on to GradeTasksActivity; only the role overload of newInstance sets it to true,
     * otherwise the Bundle default false is read.
     */
    private boolean forbidSkip;

    private GetGiftInfoListener getGiftInfoListener = new GetGiftInfoListener() {
        @Override
        public void onGetGift(GiftItem item, boolean isCoinType) {
            // getSendUserId also refreshes giftUserNum, which hasEnoughCoins below needs, so this
            // call has to come first; an empty id string means nobody is selected.
            if (TextUtils.isEmpty(getSendUserId())) {
                CustomToast.showBlackToast(getString(R.string.please_select_the_recipient));
                return;
            }
            // Gifts with isCoinType false skip the balance check. When the check fails,
            // hasEnoughCoins has already opened a top-up or task screen, and sendGift below
            // flushes any taps already counted (it returns at once if there are none).
            if (!isCoinType || hasEnoughCoins(item)) {
                if (listener != null) {
                    giftNum += 1;
                    listener.onGift(getComboMessageList(item));
                    // Cancelling the pending timer before restarting it means a burst of taps
                    // sends once, 1.5 s after the last one; e.g. three quick taps send a count of
                    // 3.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (type == GIFT_DAKA_SINGLE) {
                        sendGift(item, isCoinType);
                    } else {
                        startCountDown(item, isCoinType);
                    }
                }
            } else {
                sendGift(item, isCoinType);
            }
        }

        @Override
        public int onGetGiftUserNum() {
            return getSelectNum();
        }
    };

    @Override
    public void onClick(View v) {
        // binding.setOnClick(this) in initView routes these ids here; other ids fall through with
        // no effect.
        switch (v.getId()) {
            case R.id.tv_get_peach:
                // Leaving for the task screen closes this dialog, while the recharge button below
                // leaves it open so onResume can show the new balance on return.
                GradeTasksActivity.newIntence(getLifecycleActivity(), forbidSkip);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_recharge_show_coins:
                CoinsRechargeDialogActivity.newIntence(getLifecycleActivity());
                break;
            case R.id.tvProfile:
                String userId;
                // In list mode the profile shown is the first selected user, or the first in the
                // row if none is selected; other types always show the passed-in user.
                if (type == GIFT_ROOM_LIST){
                    userId = getFirstSelectId();
                } else {
                    userId = topUser.getUserId();
                }
                new UserProfileDialog(getLifecycleActivity(), roomId, userId,false).show();
                dismissAllowingStateLoss();
                HashMap<String, String> map = new HashMap<>();
                map.put("user_card_entertrance", "礼物弹窗点击");
                // role is 0 when the first newInstance overload was used, so such dialogs are
                // tracked as the anchor identity.
                if (role == 1){
                    map.put("user_card_identity", "观众");
                } else if (role == 2) {
                    map.put("user_card_identity", "连麦者");
                } else {
                    map.put("user_card_identity", "主播");
                }
                map.put("live_roomId", roomId);
                AppTrackUtils.uploadPageAction(getContext(), AppTrackConstants.LIVE_SHOW_USER_CARD, map);
                break;
            case R.id.tvRewardAll:
                selectAll();
                break;
        }
    }

    /**
     * Returns null only when userList is empty; otherwise it falls back to index 0 when no one is
     * selected.
     */
    private String getFirstSelectId(){
        if (CommonUtils.isListValid(userList)){
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).isSelected()){
                    return userList.get(i).getUserId();
                }
            }
            return userList.get(0).getUserId();
        }
        return null;
    }

    /**
     * Despite the name, only the passed-in user and users found in the member list end up
     * selected; audience entries are cleared and stay unselected.
     */
    private void selectAll(){
        // bean is set only after the audience list loads; until then only the top user is kept.
        List<TalkUser> memberList = bean == null ? null : bean.getMemberList();
        if (CommonUtils.isListValid(userList)){
            for (int i = 0; i < userList.size(); i++) {
                userList.get(i).setSelected(false);
            }
            // Re-selects index 0 only if it is still the passed-in user, which updateAudience may
            // have removed when that user is the current user.
            if (TextUtils.equals(userList.get(0).getUserId(), topUser.getUserId())){
                userList.get(0).setSelected(true);
            }
        }
        if (CommonUtils.isListValid(memberList)){
            // Matches by user id in a nested loop, so a member listed twice in userList has both
            // copies selected.
            for (int i = 0; i < userList.size(); i++) {
                for (int j = 0; j < memberList.size(); j++) {
                    if (TextUtils.equals(userList.get(i).getUserId(), memberList.get(j).getUserId())){
                        userList.get(i).setSelected(true);
                    }
                }
            }
        }
        userListAdapter.setList(userList);
    }

    /**
     * Leaves role and forbidSkip unset, so initView reads their defaults 0 and false.
     */
    public static GiftDialogFragment newInstance(TalkUser user, int type, String roomId, OnActionListener listener) {
        GiftDialogFragment dialog = new GiftDialogFragment();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("roomId", roomId);
        args.putSerializable("user", user);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Same as the other factory but also records the role for profile tracking and always sets
     * forbidSkip to true.
     */
    public static GiftDialogFragment newInstance(TalkUser user, int type, String roomId, int role, OnActionListener listener) {
        GiftDialogFragment dialog = new GiftDialogFragment();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("roomId", roomId);
        args.putInt("role", role);
        args.putSerializable("user", user);
        args.putBoolean("forbidSkip", true);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: user must be loaded before initView starts getUserInfo, and initWindow's
        // requestFeature has to run before the dialog window gets its content.
        binding = DialogGiftFragmentBinding.inflate(getLayoutInflater());
        user = KuyuApplication.getUser_2();
        initWindow();
        initData();
        initView();
        return binding.getRoot();
    }


    private void initWindow() {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null){
            return;
        }
        // 去掉标题栏和Dialog默认的padding
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // 设置Dialog的背景色为透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 380 dp converted to pixels, so the sheet does not grow with its content.
        lp.height = DensityUtils.dip2px(getContext(), 380);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowsAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void initData() {
        // Two titles matching the two pages built in initFragment; getPageTitle indexes this array
        // by page position.
        titles = new String[]{getResources().getString(R.string.type_gift), getString(R.string.clock_in_gift)};
    }

    private void initView() {
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        role = bundle.getInt("role");
        roomId = bundle.getString("roomId");
        forbidSkip = bundle.getBoolean("forbidSkip");
        // The "user" argument is required; initView marks it selected so a single tap can send
        // without choosing anyone first.
        topUser = (TalkUser) bundle.getSerializable("user");
        topUser.setSelected(true);
        userList.add(topUser);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvUser.setLayoutManager(linearLayoutManager);
        userListAdapter = new GiftDialogTopUserAdapter();
        userListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TalkUser user = (TalkUser) adapter.getData().get(position);
                // Tapping a recipient toggles its flag in place; the next send reads these flags,
                // so no separate selection list is kept.
                user.setSelected(!user.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        binding.rvUser.setAdapter(userListAdapter);
        initFragment();
        binding.viewPager.setAdapter(getPagerAdapter());
        binding.tabLayout.setViewPager(binding.viewPager, titles);
        // In list mode the adapter is filled only after getGiftUserList answers; other types show
        // the single passed-in user at once.
        if (type == GIFT_ROOM_LIST) {
            binding.tvRewardAll.setVisibility(View.VISIBLE);
            getGiftUserList();
        } else {
            binding.tvRewardAll.setVisibility(View.GONE);
            userListAdapter.setList(userList);
        }
        getUserInfo();
        binding.setOnClick(this);
    }

    private void getUserInfo() {
        // Both balances are displayed whether the request succeeds or fails; failure shows the
        // values already cached in user.
        ApiManager.getUserInfo(user.getUserId(), new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                UserInfo resultUser = response.getData();
                if (resultUser != null) {
                    // The show-coin balance comes as a string and is parsed (a non-numeric value
                    // would throw here); both balances are cached locally.
                    user.setShowCoinNum(Integer.parseInt(resultUser.getShowcoin_num()));
                    user.setCoins(resultUser.getCoins());
                    user.save();
                }
                binding.tvShowCoins.setText(MathUtil.getWFormat(user.getShowCoinNum()));
                binding.tvPeach.setText(MathUtil.getWFormat(user.getCoins()));
            }

            @Override
            public void onFailure() {
                binding.tvShowCoins.setText(MathUtil.getWFormat(user.getShowCoinNum()));
                binding.tvPeach.setText(MathUtil.getWFormat(user.getCoins()));
            }
        });
    }

    private void getGiftUserList(){
        // Asks for page "1" with a size of "1000", so the row holds at most what a single page
        // returns.
        ApiManager.getAudienceList(roomId, user.getUserId(), "1", "1000", new HttpCallback<AudienceListBean>() {
            @Override
            public void onSuccess(AudienceListBean response) {
                bean = response.getData();
                if (bean != null){
                    updateAudience(bean);
                }
            }

            @Override
            public void onFailure() {
                // On failure the row still shows the passed-in user so a gift can be sent to them.
                userListAdapter.setList(userList);
            }
        });
    }

    /**
     * Appends members, then audience, after the passed-in user, then drops every entry whose id is
     * the current user's.
     */
    private void updateAudience(AudienceListBean response){
        List<TalkUser> memberList = response.getMemberList();
        List<TalkUser> audienceList = response.getAudienceList();
        if (CommonUtils.isListValid(memberList)){
            userList.addAll(memberList);
        }
        if (CommonUtils.isListValid(audienceList)){
            userList.addAll(audienceList);
        }
        if (!CommonUtils.isListValid(userList)){
            return;
        }
        for (int i = 0; i < userList.size(); i++) {
            if (TextUtils.equals(userList.get(i).getUserId(), KuyuApplication.getUserId_2())){
                // If the passed-in user at index 0 is the current user, the next entry is selected
                // before removal so one recipient stays selected; e.g. [me, A, B] becomes [A, B]
                // with A selected.
                if (i == 0 && userList.size() > 1){
                    userList.get(i + 1).setSelected(true);
                }
                userList.remove(i);
                // Stepping back keeps the loop on the index that just received the shifted
                // element, so consecutive matches are all removed.
                i--;
            }
        }
        userListAdapter.setList(userList);
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Both pages share the same listener; the second argument distinguishes page 0 from page
        // 1.
        fragments.add(GiftPageFragment.newInstance(getGiftInfoListener, 0));
        fragments.add(GiftPageFragment.newInstance(getGiftInfoListener, 1));
    }

    private boolean hasEnoughCoins(GiftItem item) {
        if (item.isCoinType()) {
            int userCoins = user.getShowCoinNum();
            // The check includes the tap in progress: e.g. cost 10, 2 recipients and 2 taps
            // already counted need 10 × 2 × 3 = 60, so with 50 show coins the recharge screen is
            // opened with the 10 shortfall.
            if (userCoins < item.getCost() * giftUserNum * (giftNum + 1)) {
                CoinsRechargeDialogActivity.newIntence(getLifecycleActivity(), item.getCost() * giftUserNum * (giftNum + 1) - userCoins);
                return false;
            }
            return true;
        } else {
            // The non-coin branch compares the other balance with the same formula and opens the
            // task screen instead of recharge.
            if (user.getCoins() < item.getCost() * giftUserNum * (giftNum + 1)) {
                GradeTasksActivity.newIntence(getLifecycleActivity(), forbidSkip);
                return false;
            }
            return true;
        }
    }

    /**
     * Runs after sendGift has restored giftNum to the sent count, so it deducts the whole batch;
     * e.g. cost 10 × 2 recipients × 3 taps removes 60 and saves it.
     */
    private void refreshCoins(GiftItem item) {
        if (item.isCoinType()) {
            int coins = user.getShowCoinNum();
            coins -= item.getCost() * giftUserNum * giftNum;
            user.setShowCoinNum(coins);
            user.save();
            binding.tvShowCoins.setText(MathUtil.getWFormat(coins));
        } else {
            int coins = user.getCoins();
            coins -= item.getCost() * giftUserNum * giftNum;
            user.setCoins(coins);
            user.save();
            binding.tvPeach.setText(MathUtil.getWFormat(coins));
            // Only this balance change is also broadcast on EventBus, for other screens showing
            // it.
            EventBus.getDefault().post(new UpdatePeachEvent());
        }
    }

    /**
     * One message per selected recipient with count "1", built on every tap for combo display
     * before anything is sent.
     */
    private List<TalkRoomMessage> getComboMessageList(GiftItem giftItem) {
        List<TalkRoomMessage> list = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).isSelected()){
                list.add(new TalkRoomMessage(user, userList.get(i), giftItem, "1"));
            }
        }
        return list;
    }

    /**
     * Joins the selected recipients into one TalkUser whose id, photo and nickname are
     * comma-separated lists in the same order; e.g. A and B give "A,B". The three buffers grow
     * together, so one length check trims all three trailing commas.
     */
    private TalkRoomMessage getSendGiftMessageList(GiftItem giftItem) {
        StringBuffer userIds = new StringBuffer();
        StringBuffer photos = new StringBuffer();
        StringBuffer nickNames = new StringBuffer();
        if (CommonUtils.isListValid(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).isSelected()){
                    userIds.append(userList.get(i).getUserId() + ",");
                    photos.append(userList.get(i).getPhoto() + ",");
                    nickNames.append(userList.get(i).getNickName() + ",");
                }
            }
        }
        if (userIds.length() > 0) {
            userIds.deleteCharAt(userIds.length() - 1);
            photos.deleteCharAt(photos.length() - 1);
            nickNames.deleteCharAt(nickNames.length() - 1);
        }
        TalkUser user = new TalkUser(userIds.toString(), nickNames.toString(), photos.toString());
        // The count is the current giftNum, which callers restore to the sent count first.
        return new TalkRoomMessage(this.user, user, giftItem, String.valueOf(giftNum));
    }

    /**
     * Batched types reach here from the timer; the daka type reaches it directly per tap, and a
     * failed balance check also calls it to flush taps already counted.
     */
    private void sendGift(GiftItem item, boolean isCoinType) {
        if (giftNum == 0) return;
        // Kept in a final copy so the callbacks can restore giftNum after the daka type has zeroed
        // it below.
        final int sendNum = giftNum;
        // This type sends each tap on its own, so the next tap counts from zero.
        if (type == GIFT_DAKA_SINGLE) giftNum = 0;
        // "1" marks sends from the daka type.
        String autoSend = type == GIFT_DAKA_SINGLE ? "1" : "0";
        if (isCoinType) {
            // Coin gifts use sendGift; the recipient string is rebuilt here, which also recounts
            // giftUserNum for refreshCoins.
            ApiManager.sendGift(getSendUserId(), String.valueOf(item.getId()), String.valueOf(sendNum), user.getUserId(), autoSend, roomId, new HttpCallback<GeneralEntity>() {
                @Override
                public void onSuccess(GeneralEntity response) {
                    giftNum = sendNum;
                    refreshCoins(item);
                    if (null != listener) {
                        listener.onGiftEnd(getSendGiftMessageList(item));
                        // giftNum is reset only when a listener exists. Without one the count
                        // would keep growing. Failure resets it as well.
                        giftNum = 0;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("gift_type", "礼物列表");
                        map.put("gift_name", item.getTitle());
                        map.put("gift_id", String.valueOf(item.getId()));
                        map.put("gift_price_interval", String.valueOf(item.getCost()));
                        map.put("live_roomId", roomId);
                        AppTrackUtils.uploadPageAction(getContext(), AppTrackConstants.SEND_GIFT, map);
                    }
                }

                @Override
                public void onFailure() {
                    giftNum = 0;
                }
            });
        } else {
            // Gifts with isCoinType false use the backpack endpoint, which also takes the item's
            // cost type, cost and uid; this path does not change the local balance.
            ApiManager.sendBackpackGift(item.getCostType(), String.valueOf(item.getId()), String.valueOf(sendNum),
                    String.valueOf(item.getCost()), getSendUserId(), autoSend, item.getUid(), user.getUserId(), roomId, new HttpCallback<GeneralEntity>() {
                        @Override
                        public void onSuccess(GeneralEntity responese) {
                            giftNum = sendNum;
                            if (null != listener) {
                                listener.onGiftEnd(getSendGiftMessageList(item));
                                giftNum = 0;
                                HashMap<String, String> map = new HashMap<>();
                                map.put("gift_type", "背包礼物");
                                map.put("gift_name", item.getTitle());
                                map.put("gift_id", String.valueOf(item.getId()));
                                map.put("gift_price_interval", String.valueOf(item.getCost()));
                                map.put("live_roomId", roomId);
                                AppTrackUtils.uploadPageAction(getContext(), AppTrackConstants.SEND_GIFT, map);
                            }
                        }

                        @Override
                        public void onFailure() {
                            giftNum = 0;
                        }
                    });
        }
    }

    private void startCountDown(GiftItem item, boolean isCoinType) {
        // Fires once after 1.5 s; the 1 s tick interval is unused because onTick is empty.
        countDownTimer = new CountDownTimer(1500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                sendGift(item, isCoinType);
            }
        };
        countDownTimer.start();
    }

    private FragmentPagerAdapter getPagerAdapter() {
        return new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Left empty, so pages leaving the adapter's range are not torn down.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };
    }

    /**
     * Builds the comma-separated ids of selected users and, as a side effect, resets and recounts
     * giftUserNum; returns an empty string when none are selected.
     */
    private String getSendUserId() {
        StringBuffer sb = new StringBuffer();
        giftUserNum = 0;
        if (CommonUtils.isListValid(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).isSelected()){
                    giftUserNum += 1;
                    sb.append(userList.get(i).getUserId() + ",");
                }
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Counts like getSendUserId but without touching giftUserNum.
     */
    private int getSelectNum(){
        if (CommonUtils.isListValid(userList)) {
            int num = 0;
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).isSelected()){
                    num += 1;
                }
            }
            return num;
        } else {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取用户最新秀币并显示
        user = KuyuApplication.getUser_2();
        binding.tvShowCoins.setText(MathUtil.getWFormat(user.getShowCoinNum()));
    }

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // getActivity returns null while the fragment is not attached.
        return getActivity();
    }
}
