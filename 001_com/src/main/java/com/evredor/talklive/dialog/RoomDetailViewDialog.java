/*
 * Centered dialog that shows a room's title, id, avatar and notice, with a follow button whose
 * text and background follow hasFollowed. Views are built in onCreate. Tapping follow while not
 * followed sends a follow request. On success it raises the local following count, saves and
 * broadcasts the user, then queries the owner's follow state; if that reports not followed,
 * followUser sends a further request and raises the count again. Tapping while followed asks for
 * confirmation, then sends an unfollow request. Each successful change refreshes the button and is
 * reported to RoomOptionManager.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.os.Bundle;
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
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.DialogRoomDetailViewBinding;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.FollowStateBean;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;

import org.greenrobot.eventbus.EventBus;

public class RoomDetailViewDialog extends Dialog implements View.OnClickListener {

    private TalkRoomActivity activity;
    private DialogRoomDetailViewBinding binding;
    private User user;

    /**
     * Starts from the caller's isFollowed and changes only on a successful follow or unfollow
     * reply. It drives both the button's look and which action a tap takes.
     */
    private boolean hasFollowed ;
    private TalkRoomDetailBean roomDetail;

    public RoomDetailViewDialog(TalkRoomActivity context, TalkRoomDetailBean roomDetailBean, boolean isFollowed) {
        super(context, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);

        activity = context;
        this.roomDetail = roomDetailBean ;
        // isFollowed only sets the starting button state. The dialog does not fetch the room's
        // follow state itself.
        this.hasFollowed = isFollowed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRoomDetailViewBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        initData();
        initView();
        updateView();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.tvFollowRoom.setOnClickListener(this);
    }

    private void updateView() {
        if (roomDetail != null){
            binding.tvTitle.setText(roomDetail.getTitle());
            binding.tvId.setText(String.format(activity.getResources().getString(R.string.dialog_room_id_xx), roomDetail.getRoomId()));
            ImageLoader.show(activity,roomDetail.getPhoto() , binding.imgAvatar, false);
            binding.tvNotice.setText(TextUtils.isEmpty(roomDetail.getNotice()) ? activity.getResources().getString(R.string.room_default_notice):roomDetail.getNotice());
            binding.tvNotice.setMovementMethod(ScrollingMovementMethod.getInstance());

            // Called here and again after each successful follow change, so the button keeps
            // matching hasFollowed.
            updateRoomFollowState();
        }

    }


    private void updateRoomFollowState(){
        // Example: true shows the has_followed text on the shape_has_followed_bg background, and
        // false shows the follow text on the purple gradient.
        binding.tvFollowRoom.setText(activity.getResources().getString(hasFollowed ? R.string.has_followed : R.string.talk_room_follow));
        binding.tvFollowRoom.setBackgroundResource(hasFollowed ? R.drawable.shape_has_followed_bg : R.drawable.shape_gradient_purple_radius_10);
    }


    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()){
            case R.id.imgClose:
                dismiss();
                break;

            case R.id.tvFollowRoom:
                if (hasFollowed){
                    showUnFollowRoomDialog();
                }else {
                    // Follows the room ("1"); once that succeeds, followRoom checks whether the
                    // owner is followed as a user and follows them too if not.
                    followRoom("1");
                }
                break;

        }
    }


    private void showUnFollowRoomDialog(){
        // Unfollow is sent only from the positive button, because the negative handler has an
        // empty body.
        AlertContentDialog dialog = new AlertContentDialog(activity, 4113).builder()
                .setMsg(activity.getResources().getString(R.string.cancel_follow_user_tip))
                .setNegativeButton(view -> {
                })
                .setPositiveButton(view -> {
                    followRoom("0");
                });
        dialog.show();
    }


    private void followRoom(String optType){

        // The self-follow check applies only to following; an unfollow ("0") skips it.
        if (optType.equals("1")){
            if (roomDetail.getUserId().equals(user.getUserId())){
                CustomToast.showBlackToast(activity.getResources().getString(R.string.can_not_follow_myself));
                return;
            }
        }

        // Both directions go through this one call, with optType as the first argument and the
        // room owner id and room id naming the target.
        ApiManager.followUser(optType, roomDetail.getUserId(),"1", roomDetail.getRoomId(), user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                // If the reply lands after the activity is finishing or the dialog was dismissed,
                // hasFollowed and the button stay unchanged.
                if (activity == null || activity.isFinishing() || !isShowing()){
                    return;
                }
                // Example: optType "0" gives false, so the unfollow toast shows and the local
                // count is not changed.
                hasFollowed = optType.equals("1");
                if (hasFollowed){
                    CustomToast.showBlackToast(getContext().getString(R.string.user_home_detail_followed));
                    saveFollowState();
                    // Runs after saveFollowState, so the owner check starts only once the local
                    // count has already gone up by one.
                    getUserFollowState();
                }else {
                    CustomToast.showBlackToast(getContext().getString(R.string.user_home_detail_unfollowed_tips));
                }

                updateRoomFollowState();
                // Passes the new state and the room id to the shared RoomOptionManager instance.
                RoomOptionManager.getInstance().onFollowRoomChanged(hasFollowed, roomDetail.getRoomId());

            }

            @Override
            public void onFailure() {

            }
        });
    }



    /**
     * Raises the cached following count by one and persists the user. It then replaces the
     * application's copy and posts UpdatePersonInfoEvent on the default EventBus. FeedManager is
     * told about the owner only when the owner id is non-empty.
     */
    private void saveFollowState() {
        int followNum = user.getFollowing_count();
        followNum++;
        user.setFollowing_count(followNum);
        user.save();
        KuyuApplication.setUser(user);
        EventBus.getDefault().post(new UpdatePersonInfoEvent());
        if (!TextUtils.isEmpty(roomDetail.getUserId()))
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(roomDetail.getUserId(), true));
    }



    /**
     * 获取关注状态
     */
    private void getUserFollowState() {

        ApiManager.getUserFollowState(roomDetail.getUserId(), user.getUserId(), new HttpCallback<FollowStateBean>() {

            @Override
            public void onSuccess(FollowStateBean bean) {

                // Only isShowing is checked here, so a dismissed dialog ends the chain before
                // followUser runs.
                if (!isShowing()) return;

                // The payload comes from getData(). A null payload ends the chain without sending
                // another request.
                FollowStateBean entity = bean.getData();
                if (entity == null) return;
                if(!entity.isFollowed())
                    followUser();
            }

            @Override
            public void onFailure() {

            }
        });
    }




    private void followUser() {
        // Guard repeated here since this path runs from getUserFollowState's reply.
        if (roomDetail.getUserId().equals(user.getUserId())) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.can_not_follow_myself));
            return;
        }

        // Sends the same arguments that followRoom("1") sends. On success it repeats
        // saveFollowState's bookkeeping inline but leaves hasFollowed and the button untouched.
        ApiManager.followUser("1", roomDetail.getUserId(),"1", roomDetail.getRoomId(), user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                // The count goes up by one here, on top of the increment saveFollowState already
                // made earlier in this chain.
                int followNum = user.getFollowing_count();
                followNum++;
                user.setFollowing_count(followNum);
                user.save();
                KuyuApplication.setUser(user);
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                if (!TextUtils.isEmpty(roomDetail.getUserId()))
                    FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(roomDetail.getUserId(), true));
            }

            @Override
            public void onFailure() {

            }
        });
    }





}
