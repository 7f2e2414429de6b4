/*
 * Shows a bottom sheet for a coin reward tied to progress. It contains the coin count, a sentence
 * built from the item's current and condition values, and a receive button whose label and action
 * depend on item.enableReceive() and on that progress. Taps on the description icon or the receive
 * button go to the CallBack set with setCallBack and then close the dialog.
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

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogStudyCoinsBinding;
import com.evredor.mine.model.DailyPrizeItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.SpannableStringUtils;

/**
 * 每日学习领取金币的dialog
 */

public class StudyCoinsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogStudyCoinsBinding binding;
    private DailyPrizeItem item;
    private CallBack callBack;
    private User user;

    public StudyCoinsDialog(@NonNull Context context, DailyPrizeItem item) {
        super(context, R.style.dialog_alpha);

        binding = DialogStudyCoinsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // When there is no window, item is never stored and initView does not run.
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = context.getResources().getDimensionPixelOffset(R.dimen.dp338);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_fragment_anim);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.item = item;
        user = KuyuApplication.getUser_2();

        initView();
    }

    private void initView() {
        binding.tvCoinNum.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDesc.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCoin.setTypeface(KuyuApplication.boldTypeface);
        binding.tvReceive.setTypeface(KuyuApplication.normalTypeface);

        binding.imgDesc.setOnClickListener(this);
        binding.tvReceive.setOnClickListener(this);
        binding.tvCoinNum.setText(item.getShowCoinCount());
        // The progress text is current and condition joined by a slash. For current 2 and
        // condition 3 it is "2/3", which String.format then puts into the resource sentence.
        String current = item.getCurrent() + "/" + item.getCondition();
        // The same progress string is passed again along with color_ee3357, so getColorAndBoldSpan
        // receives both the full sentence and the part to style.
        binding.tvDesc.setText(SpannableStringUtils.getColorAndBoldSpan(String.format(context.getResources().getString(R.string.daily_study_receive_coins_desc_xx), current),
                current, context.getResources().getColor(R.color.color_ee3357)));

        // There are three labels. A receivable item shows receive_coins. An item that is not
        // receivable and has current below condition, such as 2 of 3, shows the chapter text.
        // Otherwise, such as 3 of 3, it shows already received.
        if(item.enableReceive()) {
            binding.tvReceive.setClickable(true);
            binding.tvReceive.setText(context.getResources().getString(R.string.receive_coins));
        } else {
            if(item.getCurrent() < item.getCondition()) {
                binding.tvReceive.setText(context.getResources().getString(R.string.study_system_chapter_to_learn));
            } else {
                binding.tvReceive.setText(context.getResources().getString(R.string.daily_already_received));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps flagged by isFastClick(500) do nothing.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.imgDesc:
                if(callBack != null) callBack.onViewDescClick();
                dismiss();
                break;
            case R.id.tvReceive:
                // Receive reports onCompleted only while the item is receivable. In the other two
                // label states the tap just closes the dialog.
                if(item.enableReceive()) {
                    if (callBack != null) callBack.onCompleted();
                }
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
