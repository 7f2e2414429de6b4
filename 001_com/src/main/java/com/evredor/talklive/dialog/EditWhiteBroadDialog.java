/*
 * Shows a bottom-anchored, full-width dialog with one text field whose confirm button saves the
 * typed text as a room whiteboard through ApiManager.saveUpdRoomTablet. The title, tablet text and
 * id of the WhiteBoardBean passed in are sent unchanged alongside the new text. When no bean is
 * given, empty strings are sent instead. A successful save refreshes the whiteboard list through
 * RoomOptionManager, shows a toast and closes the dialog; a failed save leaves it open with no
 * message.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.DialogEditWhiteBroadBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.WhiteBoardBean;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.view.toast.CustomToast;

/**
 * 编辑白板对话框
 */

public class EditWhiteBroadDialog extends Dialog {

    private DialogEditWhiteBroadBinding binding;
    private WhiteBoardBean whiteBoard;
    private Context context;
    private String roomId;

    /**
     * initView runs before roomId is assigned, but its listener reads roomId only when clicked, so
     * it sees the value set at the end of this constructor.
     */
    public EditWhiteBroadDialog(Context context, WhiteBoardBean whiteBoard, String roomId) {
        super(context, R.style.dialog_alpha);
        binding = DialogEditWhiteBroadBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
        Window dialogWindow = getWindow();
        // Without a window the layout settings, outside-touch cancel and the three fields below
        // are all skipped.
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowsAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);
        this.context = context;
        this.whiteBoard = whiteBoard;
        this.roomId = roomId;
    }

    private void initView() {
        binding.etText.requestFocus();
        binding.tvConfirm.setOnClickListener(view -> {
            String text = binding.etText.getText().toString().trim();
            // A blank entry (only whitespace, since it is trimmed) or a missing room id makes the
            // tap do nothing, with no message shown.
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(roomId)) {
                return;
            }
            setWriteBroadInfo(text);
        });
    }

    /**
     * The typed text goes in the second argument; everything else comes from the existing bean or
     * the logged-in user id, so editing keeps the bean's title and tablet text as they were.
     */
    private void setWriteBroadInfo(String text) {
        String mainTitle = "";
        String tabletText = "";
        if (whiteBoard != null) {
            mainTitle = whiteBoard.getMainTitle();
            tabletText = whiteBoard.getTabletText();
        }
        String updateId = KuyuApplication.getUserId_2();
        String id = "";
        if (whiteBoard != null) {
            id = whiteBoard.getId();
        }
        ApiManager.saveUpdRoomTablet(mainTitle, text, roomId, tabletText, updateId, id, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                //保存白板成功后，刷新白板列表
                RoomOptionManager.getInstance().onRefreshWordpad();
                CustomToast.showBlackToast(context.getString(R.string.modification_success_tip));
                EditWhiteBroadDialog.this.dismiss();
            }

            @Override
            public void onFailure() {

            }
        });
    }

}
