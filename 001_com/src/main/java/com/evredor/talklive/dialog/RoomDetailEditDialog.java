/*
 * Centered dialog that shows a room's title, id, today's live duration and avatar, and lets the
 * user edit the room notice. The constructor only sets window attributes and stores the activity
 * and the detail bean. onCreate inflates the layout, loads the current user, wires the close and
 * confirm buttons and fills the views. Confirm sends the trimmed notice to the server. On success
 * it updates the bean and RoomOptionManager and closes; on failure it shows a toast and stays
 * open.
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
import com.evredor.databinding.DialogRoomDetailEditBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;
import com.evredor.view.toast.CustomToast;

public class RoomDetailEditDialog extends Dialog implements View.OnClickListener {

    private TalkRoomActivity activity;
    private DialogRoomDetailEditBinding binding;
    private User user;

    private TalkRoomDetailBean roomDetail;

    public RoomDetailEditDialog(TalkRoomActivity context, TalkRoomDetailBean roomDetailBean) {
        super(context, R.style.ActionSheetDialogStyle);
        // Window attributes are set first, and when no window exists the constructor returns
        // before storing the activity and bean.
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are created here, when the dialog is first shown, so every binding access
        // below depends on onCreate having run.
        binding = DialogRoomDetailEditBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        // initData loads the user that setRoomNotice later reads. initView and updateView need the
        // binding created just above.
        initData();
        initView();
        updateView();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    private void updateView() {
        // With a null bean every view keeps its layout default.
        if (roomDetail != null){
            binding.tvTitle.setText(roomDetail.getTitle());
            binding.tvId.setText(String.format(activity.getResources().getString(R.string.dialog_room_id_xx), roomDetail.getRoomId()));
            // The duration is computed once from the live start time when the dialog is created.
            // It does not update while the dialog stays open.
            binding.tvTime.setText(String.format(activity.getResources().getString(R.string.today_live_duration_xx), TimeUtils.getDurationByTime(roomDetail.getLiveStartTime())));
            ImageLoader.show(activity,roomDetail.getPhoto() , binding.imgAvatar, false);

            // An empty or null notice puts the default notice text into the editor. Confirming
            // without edits therefore saves that default text.
            binding.etNotice.setText(TextUtils.isEmpty(roomDetail.getNotice()) ? activity.getResources().getString(R.string.room_default_notice) : roomDetail.getNotice());
            binding.etNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

    }


    @Override
    public void onClick(View v) {
        // Drops a tap that ClickCheckUtils reports as too soon within 500 ms.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()){
            case R.id.imgClose:
                dismiss();
                break;

            case R.id.tvConfirm:
                setRoomNotice();
                break;

        }
    }



    private void setRoomNotice(){
        // Leading and trailing spaces are removed. The same trimmed string is sent and later
        // stored locally.
        String notice = binding.etNotice.getText().toString().trim();
        // Uses the bean's room id and title together with the user loaded in initData.
        ApiManager.setRoomNotice("0", roomDetail.getRoomId(), roomDetail.getTitle(), user.getUserId(), notice, "", new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                // If the activity is finishing or the dialog was closed before the reply, neither
                // the bean nor RoomOptionManager is updated.
                if (activity == null || activity.isFinishing() || !isShowing()){
                    return;
                }
                // The bean is changed in place, so any other holder of this same object sees the
                // new notice.
                roomDetail.setNotice(notice);
                RoomOptionManager.getInstance().onSaveNotice(notice);
                CustomToast.showBlackToast(activity.getResources().getString(R.string.saved));
                dismiss();
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isShowing()){
                    return;
                }
                CustomToast.showBlackToast(activity.getResources().getString(R.string.save_failed));
            }
        });
    }





}
