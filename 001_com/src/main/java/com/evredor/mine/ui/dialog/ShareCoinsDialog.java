/*
 * Shows a bottom sheet with the coin count from a DailyPrizeItem, which is the only item field it
 * displays. It handles two taps, each reported through the CallBack set with setCallBack: the
 * description icon reports onViewDescClick and the receive button reports onCompleted. Both taps
 * then close the dialog.
 */
package com.evredor.mine.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogShareCoinsBinding;
import com.evredor.mine.model.DailyPrizeItem;
import com.evredor.utils.ClickCheckUtils;

/**
 * 分享领取金币的dialog
 */

public class ShareCoinsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogShareCoinsBinding binding;
    private DailyPrizeItem item;
    private CallBack callBack;

    public ShareCoinsDialog(@NonNull Context context, DailyPrizeItem item) {
        super(context, R.style.dialog_alpha);

        binding = DialogShareCoinsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // Without a window the constructor returns early, so item is never stored and initView is
        // skipped.
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog uses the same fixed dp338 height, bottom gravity and window animation style
        // as the daily and study coin dialogs.
        params.height = context.getResources().getDimensionPixelOffset(R.dimen.dp338);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_fragment_anim);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.item = item;

        initView();
    }

    private void initView() {
        binding.tvDesc.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCoinNum.setTypeface(KuyuApplication.boldTypeface);
        binding.tvCoin.setTypeface(KuyuApplication.boldTypeface);
        binding.tvReceive.setTypeface(KuyuApplication.normalTypeface);

        binding.imgDesc.setOnClickListener(this);
        binding.tvReceive.setOnClickListener(this);
        binding.tvCoinNum.setText(item.getShowCoinCount());
    }

    @Override
    public void onClick(View v) {
        // A click flagged by isFastClick(500) is ignored and the dialog stays open.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.imgDesc:
                if(callBack != null) callBack.onViewDescClick();
                dismiss();
                break;
            case R.id.tvReceive:
                // The receive button calls onCompleted whatever the item's state, because this
                // dialog has no enableReceive check.
                if (callBack != null) callBack.onCompleted();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCompleted();
        void onViewDescClick();
    }
}
