/*
 * Shows a read-only bottom sheet with the title and text of the coin description carried by a
 * DailyPrizeItem, plus a back button. It has no callback, and its only action is closing, either
 * by back or by touching outside.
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
import com.evredor.databinding.DialogTalkCoinDescBinding;
import com.evredor.mine.model.CoinDescBean;
import com.evredor.mine.model.DailyPrizeItem;
import com.evredor.utils.ClickCheckUtils;

/**
 * 金币说明的dialog
 */

public class TalkCoinDescDialog extends Dialog implements View.OnClickListener {
    private DialogTalkCoinDescBinding binding;
    /**
     * This field is read only in initView, to get the description bean.
     */
    private DailyPrizeItem item;

    public TalkCoinDescDialog(@NonNull Context context, DailyPrizeItem item) {
        super(context, R.style.dialog_alpha);

        binding = DialogTalkCoinDescBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // Without a window the item is not stored and the title and text are never filled.
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = context.getResources().getDimensionPixelOffset(R.dimen.dp338);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_fragment_anim);
        setCanceledOnTouchOutside(true);

        this.item = item;

        initView();
    }

    private void initView() {
        binding.tvDesc.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvBack.setTypeface(KuyuApplication.normalTypeface);
        binding.tvBack.setOnClickListener(this);

        CoinDescBean showCoinDesc = item.getShowCoinDesc();
        // When getShowCoinDesc returns null, the title and text keep whatever the layout defines.
        if(showCoinDesc != null) {
            binding.tvTitle.setText(showCoinDesc.getTitle());
            binding.tvDesc.setText(showCoinDesc.getContent());
        }
    }

    @Override
    public void onClick(View v) {
        // A back tap flagged by isFastClick(500) leaves the dialog open.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            // tvBack is the only view given this listener, so this is the only case that acts.
            case R.id.tvBack:
                dismiss();
                break;
            default:
                break;
        }
    }
}
