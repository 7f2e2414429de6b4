/*
 * Shows a bottom sheet for extending a room's time with room cards. The constructor inflates the
 * layout and stores the card plans, the balance text and the room id. It then wires three check
 * buttons and fills their labels from the first three plans. Tapping renew picks the plan that
 * matches the checked button and compares its card cost with the balance. If the balance covers
 * it, the continuation API is called. On success the dialog shows a toast, notifies the optional
 * CallBack and dismisses itself.
 */
package com.evredor.talklive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogRenewTimeBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;
import com.evredor.talklive.bean.FoundRoomEntity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;

import java.util.List;

public class RenewTimeDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {

    /**
     * Receives one notification after the server accepts a renewal, just before the dialog
     * dismisses itself.
     */
    public interface CallBack{
        void onRenewSuccess();
    }

    private Activity activity;
    private DialogRenewTimeBinding binding;
    /**
     * Plans are read by fixed position: index 0 for the week button, 1 for half month and 2 for
     * month. Both checkSelect and updateView rely on this order.
     */
    private List<FoundRoomBeforeEntity.RoomcardListDTO> roomCards;
    /**
     * Balance kept as text. It is shown as-is in tvBalance and parsed as an int only when renew is
     * tapped.
     */
    private String roomCardNum = "";
    private String roomId = "";
    private CallBack callBack;

    public RenewTimeDialog(Activity context, List<FoundRoomBeforeEntity.RoomcardListDTO> roomCards, String roomCardNum, String roomId) {
        super(context, R.style.dialog_alpha);
        binding = DialogRenewTimeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // Stretches the window to full width at the bottom of the screen, with its height
        // following the content.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowsAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);

        this.activity = context;
        this.roomCards = roomCards;
        this.roomCardNum = roomCardNum;
        this.roomId = roomId;

        // The fields must be assigned before these calls, because updateView reads roomCards and
        // roomCardNum.
        initView();
        updateView();

    }


    private void initView(){

        binding.rbWeek.setOnCheckedChangeListener(this);
        binding.rbHalfMonth.setOnCheckedChangeListener(this);
        binding.rbMonth.setOnCheckedChangeListener(this);

        binding.tvRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSelect();
            }
        });
    }

    private void checkSelect(){
        // Returns early when ClickCheckUtils reports a repeat tap within its 500 ms window.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        FoundRoomBeforeEntity.RoomcardListDTO entity = null;
        // Index 0..2 is read only when roomCards holds that position; otherwise the tap is
        // ignored, matching updateView, which only skips filling labels when the list is short.
        if (binding.rbWeek.isChecked() && CommonUtils.isListPositionValid(roomCards, 0)){
            entity = roomCards.get(0);
        }else if (binding.rbHalfMonth.isChecked() && CommonUtils.isListPositionValid(roomCards, 1)){
            entity = roomCards.get(1);
        }else if (binding.rbMonth.isChecked() && CommonUtils.isListPositionValid(roomCards, 2)){
            entity = roomCards.get(2);
        }else {
            return;
        }
        // Example: a balance of "10" and a plan costing 7 gives 10 >= 7, so the request is sent. A
        // cost of 12 shows the insufficient-balance toast instead. Equal values count as
        // affordable.
        try {
            if (Integer.parseInt(roomCardNum) >= entity.getRoomcord_num()){
                renewRoom(entity.getRoomCordId());
            }else {
                CustomToast.showSmallToast(activity.getResources().getString(R.string.room_card_balance_insufficient));
            }
        }catch (Exception e){
            // balance is not a number: do nothing
        }
    }


    private void updateView(){

        // Reads indices 0 to 2 only when position 2 is accepted by CommonUtils. Otherwise the
        // three rows keep their layout defaults.
        if (CommonUtils.isListPositionValid(roomCards, 2)){

            FoundRoomBeforeEntity.RoomcardListDTO weekEntity = roomCards.get(0);
            binding.tvWeekCard.setText(String.format(activity.getResources().getString(R.string.need_room_card_xx), String.valueOf(weekEntity.getRoomcord_num())));
            binding.tvWeekdayNum.setText(String.valueOf(weekEntity.getDays()));

            FoundRoomBeforeEntity.RoomcardListDTO halfMonthEntity = roomCards.get(1);
            binding.tvHalfMonthCard.setText(String.format(activity.getResources().getString(R.string.need_room_card_xx), String.valueOf(halfMonthEntity.getRoomcord_num())));
            binding.tvHalfMonthNum.setText(String.valueOf(halfMonthEntity.getDays()));

            FoundRoomBeforeEntity.RoomcardListDTO monthEntity = roomCards.get(2);
            binding.tvMonthCard.setText(String.format(activity.getResources().getString(R.string.need_room_card_xx), String.valueOf(monthEntity.getRoomcord_num())));
            binding.tvMonthNum.setText(String.valueOf(monthEntity.getDays()));
        }

        // Written outside the check, so the balance appears even when the plan rows are not
        // filled.
        binding.tvBalance.setText(this.roomCardNum);

    }


    /**
     * Acts like a radio group: when one button becomes checked, the other two are cleared. Each
     * setChecked(false) calls this listener again with isChecked false, which the outer check
     * ignores, so no loop follows. Having none checked is possible, and checkSelect then does
     * nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            if (buttonView == binding.rbWeek){
                binding.rbHalfMonth.setChecked(false);
                binding.rbMonth.setChecked(false);
            }else if (buttonView == binding.rbHalfMonth){
                binding.rbWeek.setChecked(false);
                binding.rbMonth.setChecked(false);
            }else if (buttonView == binding.rbMonth){
                binding.rbWeek.setChecked(false);
                binding.rbHalfMonth.setChecked(false);
            }
        }
    }




    /**
     * Sends the chosen plan id together with the room id and the current user's id. onFailure is
     * empty, so a failed request leaves the dialog open with no message.
     */
    private void renewRoom(String cordId){
        User user = KuyuApplication.getUser_2();
        ApiManager.roomContinuation(cordId, roomId, user.getUserId(), new HttpCallback<FoundRoomEntity>() {
            @Override
            public void onSuccess(FoundRoomEntity bean) {
                // The reply arrives asynchronously. Returning here avoids reading resources or
                // dismissing after the activity has started finishing.
                if (activity == null || activity.isFinishing()){
                    return;
                }
                CustomToast.showSmallToast(activity.getResources().getString(R.string.renew_success));
                if (callBack != null){
                    callBack.onRenewSuccess();
                }
                dismiss();
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * Optional. It is read only when a success reply arrives, so when it is unset the notification
     * is simply skipped.
     */
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

}
