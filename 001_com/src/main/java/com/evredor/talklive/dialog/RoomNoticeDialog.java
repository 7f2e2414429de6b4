/*
 * Shows the room's notice in a dialog pinned to the top end of the screen. The dialog is filled
 * once from the room detail passed in and is closed by its icon or a touch outside.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.databinding.DialogRoomNoticeBinding;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.TalkRoomDetailBean;

public class RoomNoticeDialog extends Dialog{

    private DialogRoomNoticeBinding binding;

    private TalkRoomActivity activity;

    private TalkRoomDetailBean roomDetail;

    public RoomNoticeDialog(TalkRoomActivity activity, TalkRoomDetailBean roomDetail) {
        super(activity, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Top plus end gravity places the dialog in the top corner on the layout-direction end
        // side instead of centering it.
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        this.activity = activity;
        this.roomDetail = roomDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRoomNoticeBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        initView();
        updateView();
    }

    private void initView() {
        // 关闭图标
        binding.imgClose.setOnClickListener(view -> dismiss());
    }

    private void updateView() {
        // With no room detail the notice view keeps its layout text. Otherwise the notice is set
        // and made scrollable for text longer than the view.
        if(roomDetail != null){
            binding.tvNotice.setText(roomDetail.getNotice());
            binding.tvNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }
}
