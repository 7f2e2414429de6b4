/*
 * Shows another user's profile in a full-width dialog anchored to the bottom of the screen. The
 * dialog works inside a live room, or in a reduced layout when no room id is given. The
 * constructor sets up the window and then starts two independent requests: one loads the viewed
 * user's profile into otherInfo and fills the views, and the other asks whether the signed-in user
 * follows them and restyles the follow button. Both callbacks drop their result once the dialog is
 * not showing. Click actions that need the profile check otherInfo first. Following updates the
 * signed-in user's stored following count and announces the change through EventBus and
 * FeedManager.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.ShowGiftEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.DialogUserProfileBinding;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.talklive.bean.FollowStateBean;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class UserProfileDialog extends Dialog implements View.OnClickListener {

    private DialogUserProfileBinding binding;
    private Context context;
    private String roomId;
    private String userId;
    /**
     * The signed-in user, taken from the application. Its id is the follower id in requests, and
     * its following count is adjusted after a follow.
     */
    private User user;
    private boolean isOwner;
    /**
     * True when roomId is empty. It selects the reduced layout, which hides the mention and gift
     * actions.
     */
    private boolean isDaka;
    /**
     * Stays false until the follow-state request answers. While it is false, the follow button
     * sends a follow request.
     */
    private boolean hasFollowedUser = false;
    /**
     * Profile of the viewed user. It is null until getData succeeds, and several click actions do
     * nothing or only dismiss while it is null.
     */
    private UserInfo otherInfo;

    public UserProfileDialog(Context context, String roomId, String userId, boolean isOwner) {
        super(context, R.style.dialog_alpha);
        binding = DialogUserProfileBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window getWindow = getWindow();
        // Without a window the constructor stops here, so no fields are stored and no requests
        // start.
        if (getWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = getWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow.setAttributes(params);
        getWindow.setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow.setGravity(Gravity.BOTTOM);
        // On a focusable window this flag makes it behave as one that needs no input method, so it
        // can be shown over the soft keyboard.
        getWindow.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.roomId = roomId;
        this.userId = userId;
        this.isOwner = isOwner;
        this.isDaka = TextUtils.isEmpty(roomId);
        // getUserFollowState, called below, and followUser both dereference this user, so a
        // signed-in user must exist when the dialog is built.
        user = KuyuApplication.getUser_2();
        initView();
        getData();
        getUserFollowState();
    }

    private void initView() {
        binding.imgMore.setOnClickListener(this);
        binding.tvFollow.setOnClickListener(this);
        binding.tvHomePage.setOnClickListener(this);
        binding.tvChatNotify.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvSendGift.setOnClickListener(this);
        // Lets a long description scroll within the TextView instead of being cut off.
        binding.tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (isDaka) {
            binding.flChatNotify.setVisibility(View.GONE);
            binding.flSendGift.setVisibility(View.GONE);
            binding.viewFlag.setVisibility(View.VISIBLE);
        } else {
            binding.flChatNotify.setVisibility(View.VISIBLE);
            binding.flSendGift.setVisibility(View.VISIBLE);
            binding.viewFlag.setVisibility(View.GONE);
        }
    }

    private void getData() {
        ApiManager.getUserInfo(userId, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The request starts in the constructor, so a response that arrives before show()
                // or after dismissal is discarded and otherInfo stays null.
                if (!isShowing()) {
                    return;
                }
                otherInfo = userInfo.getData();
                updateView();
            }

            // On failure otherInfo stays null, so the more, chat, mention and gift actions cannot
            // use profile data.
            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView() {
        if (otherInfo == null) {
            return;
        }
        ImageLoader.show(context, otherInfo.getPhoto(), binding.imgAvatar, false);
        binding.tvName.setText(otherInfo.getNickname());
        String gender;
        // Any value other than "female", including an empty one, shows the male label.
        if (!TextUtils.isEmpty(otherInfo.getGender()) && otherInfo.getGender().equals("female")) {
            gender = context.getResources().getString(R.string.female);
        } else {
            gender = context.getResources().getString(R.string.male);
        }
        // The format string takes four values in order: talkmate id, gender label, age and
        // followed count.
        binding.tvProfile.setText(String.format(context.getResources().getString(R.string.user_profile_xx),
                otherInfo.getTalkmate_id(), gender, otherInfo.getAge(), otherInfo.getFollowed_count()));

        if (!TextUtils.isEmpty(otherInfo.getDescription())) {
            binding.tvDesc.setText(otherInfo.getDescription());
            binding.tvDescEmpty.setVisibility(View.GONE);
        } else {
            // With no description, only the placeholder is shown and tvDesc is left as it was.
            binding.tvDescEmpty.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(otherInfo.getVoice_description())) {
            binding.rlpPlay.setSoundUrl(otherInfo.getVoice_description());
            binding.rlpPlay.setVisibility(View.VISIBLE);
        } else {
            binding.rlpPlay.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(otherInfo.getVoice_description_len())) {
            // A non-numeric length throws NumberFormatException out of updateView, and the views
            // after this point are not updated.
            int len = Integer.parseInt(otherInfo.getVoice_description_len());
            binding.rlpPlay.setTime(len);
        }

        // Only member type 1 shows the VIP badge; missing member info or any other type hides it.
        if (otherInfo.getUserMemberInfo() != null && otherInfo.getUserMemberInfo().getMemberType() == 1) {
            binding.flVip.setVisibility(View.VISIBLE);
        } else {
            binding.flVip.setVisibility(View.GONE);
        }

        String current_course_code = otherInfo.getCurrent_course_code();
        if (!TextUtils.isEmpty(current_course_code)) {
            // Codes with either marker keep only their first three characters, so "ENG-Basic"
            // shows as "ENG". Any code that contains a marker is longer than three characters.
            if (current_course_code.contains("-Basic") || current_course_code.contains("-TextbookVersion")) {
                current_course_code = current_course_code.substring(0, 3);
            }
            binding.flLanguage.setVisibility(View.VISIBLE);
            binding.tvLanguage.setText(current_course_code);
        } else {
            binding.flLanguage.setVisibility(View.GONE);
        }
    }

    //获取用户关注状态
    private void getUserFollowState() {
        // Sends the viewed user's id followed by the signed-in user's id.
        ApiManager.getUserFollowState(userId, user.getUserId(), new HttpCallback<FollowStateBean>() {
            @Override
            public void onSuccess(FollowStateBean getFollowStateBean) {
                if (!isShowing()) {
                    return;
                }
                FollowStateBean data = getFollowStateBean.getData();
                // A null payload leaves the button in its default, not-followed look.
                if (data != null) {
                    hasFollowedUser = data.isFollowed();
                    updateFollowState();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateFollowState() {
        binding.tvFollow.setText(context.getResources().getString(hasFollowedUser ? R.string.has_followed : R.string.broadcaster_follow));
        binding.tvFollow.setBackgroundResource(hasFollowedUser ? R.drawable.shape_has_followed_bg : R.drawable.shape_purple_10dp);
    }

    @Override
    public void onClick(View v) {
        //快速点击校验
        if (ClickCheckUtils.isFastClick(500)) return;

        switch (v.getId()) {
            case R.id.imgMore:
                showMoreOptionDialog();
                break;
            case R.id.tvFollow:
                // Once the user is followed, the button does nothing, so this dialog never
                // unfollows even though followUser accepts other states.
                if (!hasFollowedUser) {
                    followUser("1");
                }
                break;
            case R.id.tvHomePage:
                UserHomeDetailActivity.start(context, userId);
                break;
            case R.id.tvChatNotify:
                if (otherInfo != null) {
                    // Hands the nickname to RoomOptionManager. The dialog dismisses even when the
                    // profile has not loaded.
                    RoomOptionManager.getInstance().onReferToUser(otherInfo.getNickname());
                }
                dismiss();
                break;
            case R.id.tvChat:
                sendMessage();
                break;
            case R.id.tvSendGift:
                if (otherInfo != null) {
                    // This local TalkUser shadows the user field inside this case. The event
                    // carries the gift recipient's id, nickname and photo.
                    TalkUser user = new TalkUser(otherInfo.getUser_id(),
                            otherInfo.getNickname(),
                            otherInfo.getPhoto());
                    EventBus.getDefault().post(new ShowGiftEvent(user));
                }
                dismiss();
                break;
        }
    }

    //follow_state: 1表示加关注，其他表示取消关注
    private void followUser(String followState) {
        // Blocks following oneself, using the same id comparison as the follower id sent below.
        if (followState.equals("1") && userId.equals(user.getUserId())) {
            CustomToast.showBlackToast(context.getResources().getString(R.string.can_not_follow_myself));
            return;
        }
        ApiManager.followUser(followState, userId, "1", roomId, user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (!isShowing()) {
                    return;
                }
                // The new state comes from the requested followState, not from the response body.
                hasFollowedUser = followState.equals("1");
                // Keeps the local count in step with the server. For example, 5 becomes 6 on
                // follow, and on unfollow 0 stays 0 instead of going negative.
                int followCount = user.getFollowing_count();
                if (hasFollowedUser) {
                    followCount++;
                } else {
                    if (followCount > 0) {
                        followCount--;
                    }
                }
                user.setFollowing_count(followCount);
                // The changed user is saved and put back on the application before
                // UpdatePersonInfoEvent is posted, so listeners read the new count.
                user.save();
                KuyuApplication.setUser(user);

                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                // The feed is told only when there is a target id, with true for followed and
                // false otherwise.
                if (!TextUtils.isEmpty(userId)) {
                    if (hasFollowedUser) {
                        FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(userId, true));
                    } else {
                        FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(userId, false));
                    }
                }
                updateFollowState();
            }

            // A failed request leaves the button and the stored count unchanged.
            @Override
            public void onFailure() {
            }
        });
    }

    //发起聊天
    private void sendMessage() {
        // Without network or a loaded profile, nothing happens and the dialog stays open.
        if (NetUtil.isNetworkOk(context) && otherInfo != null) {
            String nickName;
            if (!TextUtils.isEmpty(otherInfo.getNickname())) {
                nickName = otherInfo.getNickname();
            } else {
                // Falls back to the default nickname pattern filled with the talkmate id.
                nickName = String.format(context.getResources().getString(R.string.default_user_nickname), otherInfo.getTalkmate_id());
            }
            // Refreshes RongIM's cached name and avatar for this user id before the private chat
            // opens.
            RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(userId,
                    nickName, Uri.parse(otherInfo.getPhoto())));
            RongIM.getInstance().startPrivateChat(context, userId, nickName);
        }
    }

    private void showMoreOptionDialog() {
        if (otherInfo != null) {
            // The options dialog gets the room id, the loaded profile and the owner flag.
            new ProfileOptionDialog(context, roomId, otherInfo, isOwner).show();
        }
    }
}
