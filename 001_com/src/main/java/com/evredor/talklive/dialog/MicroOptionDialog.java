/*
 * Bottom-anchored dialog for acting on one microphone seat in a talk room. Which action panel it
 * shows depends on role and seat state: a role of 0 sees either occupied-seat actions (mute,
 * remove) or empty-seat actions (lock, invite, hold), and any other role sees its own-seat actions
 * (mute, leave). The constructor inflates the binding and then runs initWindow, initData, initView
 * and updateView in that order. The mute, remove, lock and leave actions each call ApiManager. On
 * success they check that the host activity is alive and this dialog is still showing, then send a
 * room message through TalkRoomActivity before dismissing.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.DialogMicroOptionBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.BroadCasterBean;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.toast.CustomToast;

import io.rong.imlib.model.Message;

public class MicroOptionDialog extends Dialog implements View.OnClickListener {

    /**
     * Host activity, used for string resources, for sending room messages and for the fragment
     * manager that hosts the invite list.
     */
    private TalkRoomActivity activity;
    /**
     * Signed-in user fetched in initData; its profile fills the outgoing room messages, and
     * leaveMicroSeat sends its id as the user leaving.
     */
    private User user;

    //dialog controller
    private int role;

    //room detail
    private TalkRoomDetailBean detail;

    //broadcast detail
    private BroadCasterBean bean;
    //seat position
    private int position;
    /**
     * View binding inflated in the constructor; every panel, icon and label below is reached
     * through it.
     */
    private DialogMicroOptionBinding binding;

    /**
     * The fields are assigned before initView and updateView run, because both read role and bean;
     * the binding must exist before setContentView can take its root view.
     */
    public MicroOptionDialog(@NonNull TalkRoomActivity context, int role, TalkRoomDetailBean detail, BroadCasterBean bean, int position) {
        super(context, R.style.dialog_alpha);
        binding = DialogMicroOptionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        this.activity = context;
        this.role = role;
        this.detail = detail;
        this.bean = bean;
        this.position = position;
        initWindow();
        initData();
        initView();
        updateView();
    }

    /**
     * Makes the window a full-width, content-height panel pinned to the bottom with a custom
     * animation, and sets FLAG_ALT_FOCUSABLE_IM, which changes how the window relates to the input
     * method; it does nothing if no window exists.
     */
    private void initWindow() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.dialogWindowsAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    /**
     * Only the panel that matches role and seat state is made visible, and only its buttons get
     * listeners, so onClick receives ids from that panel alone. Example: role 0 on an empty,
     * locked seat shows the empty-seat panel with invite and hold hidden and unregistered, leaving
     * only the lock button.
     */
    private void initView() {
        if (role == 0) {
            if (bean.isOccupied()) {
                binding.ownerSomebodyLayout.setVisibility(View.VISIBLE);
                binding.mutedView.setOnClickListener(this);
                binding.bannedView.setOnClickListener(this);
            } else {
                binding.ownerNobodyLayout.setVisibility(View.VISIBLE);
                binding.lockView.setOnClickListener(this);
                if (bean.isLocked()) {
                    binding.inviteView.setVisibility(View.GONE);
                    binding.imgInviteIcon.setVisibility(View.GONE);
                    binding.tvInviteText.setVisibility(View.GONE);
                    binding.holdView.setVisibility(View.GONE);
                    binding.imgHoldIcon.setVisibility(View.GONE);
                    binding.tvHoldText.setVisibility(View.GONE);
                } else {
                    binding.inviteView.setOnClickListener(this);
                    binding.holdView.setOnClickListener(this);
                }
            }
        } else {
            binding.broadCasterLayout.setVisibility(View.VISIBLE);
            binding.microShutView.setOnClickListener(this);
            binding.microExitView.setOnClickListener(this);
        }
    }

    /**
     * Called only from the constructor. Each toggle shows the reverse of the current state: a
     * muted seat gets a purple background with the unmute icon and label, and an unmuted seat gets
     * the plain background with the mute icon and label. Locking works the same way.
     */
    private void updateView() {
        if (role == 0) {
            //room owner
            if (bean.isOccupied()) {
                //update text and icon
                binding.mutedView.setBackgroundResource(bean.isMuted() ? R.drawable.shape_circle_purple : R.drawable.shape_circle_f7);
                binding.imgMuted.setImageResource(bean.isMuted() ? R.drawable.icon_micro_option_unmute : R.drawable.icon_micro_option_muted);
                binding.tvMuted.setText(bean.isMuted() ? activity.getResources().getString(R.string.room_micro_option_unmute) : activity.getResources().getString(R.string.room_micro_option_muted));
            } else {
                //update text and icon
                binding.lockView.setBackgroundResource(bean.isLocked() ? R.drawable.shape_circle_purple : R.drawable.shape_circle_f7);
                binding.imgLock.setImageResource(bean.isLocked() ? R.drawable.icon_micro_option_unlock : R.drawable.icon_micro_option_lock);
                binding.tvLock.setText(bean.isLocked() ? activity.getResources().getString(R.string.room_micro_option_unlock) : activity.getResources().getString(R.string.room_micro_option_lock));
            }
        } else {
            //speaker
            //update text and icon
            binding.microShutView.setBackgroundResource(bean.isMuted() ? R.drawable.shape_circle_purple : R.drawable.shape_circle_f7);
            binding.imgShut.setImageResource(bean.isMuted() ? R.drawable.icon_micro_option_unmute : R.drawable.icon_micro_option_muted);
            binding.tvShut.setText(bean.isMuted() ? activity.getResources().getString(R.string.room_micro_option_unmute) : activity.getResources().getString(R.string.room_micro_option_muted));
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores the click whenever ClickCheckUtils.isFastClick(500) returns true.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // mutedView (occupied-seat panel) and microShutView (own-seat panel) both call
        // muteMicroSeat, which picks its parameters from role; inviteView and holdView open the
        // same invite list with different type codes.
        switch (v.getId()) {
            case R.id.lockView:
                lockMicroSeat();
                break;
            case R.id.inviteView:
                showInviteDialog(4112);
                break;
            case R.id.holdView:
                showInviteDialog(4113);
                break;
            case R.id.mutedView:
                muteMicroSeat();
                break;
            case R.id.bannedView:
                bannedBroadCast();
                break;
            case R.id.microExitView:
                leaveMicroSeat();
                break;
            case R.id.microShutView:
                muteMicroSeat();
                break;
            default:
                break;
        }
    }

    /**
     * optType is "1" when the seat is currently muted and "0" otherwise, and type is "1" for role
     * 0 and "2" for any other role. Example: role 1 on a muted seat sends optType "1" with type
     * "2". The same optType is passed on to sendMuteMessage, and the dialog closes only after that
     * message is sent.
     */
    private void muteMicroSeat() {
        //call api
        final String optType = bean.isMuted() ? "1" : "0";
        String type = role == 0 ? "1" : "2";
        ApiManager.mutedMicroSeat(bean.getUserId(), optType, type, detail.getRoomId(), detail.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // The response can arrive after the activity began finishing or after the dialog
                // was dismissed; in either case the follow-up message and UI work are skipped.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!isShowing()) {
                    return;
                }
                //send custom message
                activity.sendMuteMessage(optType, bean.getUserId(), new TalkRoomActivity.SendMessageCallBack() {
                    @Override
                    public void onSuccess(Message message) {
                        dismiss();
                    }

                    @Override
                    public void onError(Message message) {

                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Removes the seat's occupant by calling leaveBroadcast with type "6" and the seat user's id.
     * leaveMicroSeat uses type "5" and the current user's own id instead. On success a toast is
     * shown with the occupant's nickname formatted into it, and then the room message is sent.
     */
    private void bannedBroadCast() {
        String type = "6";
        ApiManager.leaveBroadcast(detail.getRoomId(), bean.getUserId(), type, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!isShowing()) {
                    return;
                }
                String tipText = String.format(activity.getResources().getString(R.string.owner_remove_xx_micro_tip), bean.getNickName());
                CustomToast.showSmallToast(tipText);
                sendBannedMicroSeatMessage();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Builds a type "19" message carrying the current user's photo, name, id and age as text,
     * addressed to the removed seat user through setToUserId. The dialog dismisses only when
     * sending succeeds and stays open on error.
     */
    private void sendBannedMicroSeatMessage() {
        TalkRoomMessage roomMessage = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(),
                String.valueOf(user.getAge()));
        roomMessage.setType("19");
        roomMessage.setToUserId(bean.getUserId());
        activity.sendMessage(roomMessage, new TalkRoomActivity.SendMessageCallBack() {
            @Override
            public void onSuccess(Message message) {
                dismiss();
            }

            @Override
            public void onError(Message message) {

            }
        });
    }

    /**
     * Opens MicroInviteListDialog with the given type code, the room id, the position this dialog
     * was built with and the role. This dialog dismisses at once, without any server request of
     * its own.
     */
    private void showInviteDialog(int type) {
        MicroInviteListDialog
                .newInstance(type, detail.getRoomId(), position, role)
                .show(activity.getSupportFragmentManager(), "microInviteListDialog");
        dismiss();
    }

    /**
     * The optType mapping is the reverse of muteMicroSeat: "0" when the seat is currently locked
     * and "1" when it is unlocked. The seat number sent comes from bean.getPosition(), not from
     * the position field.
     */
    private void lockMicroSeat() {
        final String optType = bean.isLocked() ? "0" : "1";
        ApiManager.lockMicroSeat(optType, bean.getPosition(), detail.getRoomId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!isShowing()) {
                    return;
                }
                sendLockMicroSeatMessage();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Sends a type "16" room message with the current user's profile and no target user, and
     * dismisses after a successful send.
     */
    private void sendLockMicroSeatMessage() {
        TalkRoomMessage roomMessage = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(),
                String.valueOf(user.getAge()));
        roomMessage.setType("16");
        activity.sendMessage(roomMessage, new TalkRoomActivity.SendMessageCallBack() {
            @Override
            public void onSuccess(Message message) {
                dismiss();
            }

            @Override
            public void onError(Message message) {

            }
        });
    }

    /**
     * On success this sends the custom message and dismisses straight away, without waiting for
     * the message result, unlike the other actions.
     */
    private void leaveMicroSeat() {
        String type = "5";
        ApiManager.leaveBroadcast(detail.getRoomId(), user.getUserId(), type, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!isShowing()) {
                    return;
                }
                sendLeaveMicroSeatMessage();
                dismiss();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Delegates to the activity's sendCustomMessage with code "20"; no callback is attached.
     */
    private void sendLeaveMicroSeatMessage() {
        activity.sendCustomMessage("20");
    }
}
