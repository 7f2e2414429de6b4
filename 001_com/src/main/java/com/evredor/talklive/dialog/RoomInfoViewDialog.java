/*
 * Read-only counterpart of the room info dialog: a centered dialog that shows the id, title, play
 * type, description and app version from a TalkRoomDetailBean supplied by the caller. Nothing is
 * fetched; the views are filled once in onCreate and the dialog closes from its icon or a touch
 * outside.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.databinding.DialogRoomInfoViewBinding;
import com.evredor.talklive.bean.TalkRoomDetailBean;

public class RoomInfoViewDialog extends Dialog{

    private DialogRoomInfoViewBinding binding;

    private Context context;

    private TalkRoomDetailBean roomDetail;

    public RoomInfoViewDialog(Context context, TalkRoomDetailBean roomDetail) {
        super(context, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.roomDetail = roomDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRoomInfoViewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        initView();
        updateView();
    }

    private void initView() {
        // 关闭图标
        binding.imgClose.setOnClickListener((v) -> {
            dismiss();
        });
    }

    /**
     * When roomDetail is null the room fields keep whatever the layout gives them, but the version
     * line is still set.
     */
    private void updateView() {
        if(roomDetail != null){
            // 房间ID
            binding.tvIdContent.setText(roomDetail.getRoomId());
            // 房间名称
            binding.tvNameContent.setText(roomDetail.getTitle());
            // 房间玩法
            binding.tvPlayContent.setText(roomDetail.getPlayType());
            // 房间描述
            String description = roomDetail.getIntroduction();
            if(!TextUtils.isEmpty(description)){
                binding.tvDescContent.setText(description);
            }else{
                // Unlike the edit dialog, the placeholder here is set as the text itself, because
                // this view only displays.
                binding.tvDescContent.setText(context.getResources().getString(R.string.room_owner_desc_empty));
            }
            // Lets the user scroll a description that is longer than the view's height.
            binding.tvDescContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // 版本号
        binding.tvVersion.setText(String.format(context.getResources().getString(R.string.version_code_xx), getVersionName()));
    }

    /**
     * Returns the package's version name, or an empty string if reading it throws.
     */
    public String getVersionName() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
